/*
 * Binds each CircleEntity post to an item_circle row: avatar and frame, level, SVIP, noble and
 * official badges, up to five medals, text, like and gender icons, and an image grid. Rows are
 * recycled, so convert first hides the medal and comment-avatar views and clears missing level
 * icons before showing only what the current post has. It ends by calling loadComments, which
 * requests the post's comments and fills the comment list, count and avatars when the response
 * arrives. The comment view is tagged with the post id before the request, and both callbacks
 * check that tag so a late response cannot write into a row that now shows another post.
 */
package com.talvono.voice.hibo.page.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import api2.RoomApi
import app.billing.clickWithTrigger
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.CircleCommentEntity
import com.talvono.common.entity.CircleEntity
import com.talvono.common.page.activity.ImagePreviewActivity
import com.talvono.common.page.adapter.NinePicJustShowAdapter
import com.talvono.common.widget.CommentListTextView
import com.talvono.common.widget.GridSpaceItemDecoration
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import app.room.RoomConfig
import com.chad.library.adapter.base.module.LoadMoreModule
import api.ApiCallback
import rx.RxHelper
import log.Logger
import app.billing.DateUtils
import app.billing.clickWithTrigger as singleClick

/**
 * LoadMoreModule lets the list page in more posts; because holders are reused, every view this
 * adapter toggles must be set on both branches in convert.
 */
class CircleAdapter : BaseQuickAdapter<CircleEntity, BaseViewHolder>(R.layout.item_circle),
    LoadMoreModule {

    /**
     * Called for each bind of a holder; it must reset any view state a previous post could have
     * left before applying this item's values.
     */
    override fun convert(holder: BaseViewHolder, item: CircleEntity) {

        //initial
        var ivTopIcon = holder.getView<ImageView>(R.id.ivTopIcon)

        var ivTopNoble = holder.getView<ImageView>(R.id.ivTopNoble)
        var ivSVipIcon = holder.getView<ImageView>(R.id.ivSVipIcon)
        var ivTopIconBg = holder.getView<SVGAImageView>(R.id.ivTopIconBg)


        var tvLikeBtn = holder.getView<ImageView>(R.id.tvLikeBtn)
        var tvName = holder.getView<TextView>(R.id.tvName)
        var tvTime = holder.getView<TextView>(R.id.tvTime)
        var tvLikeNum = holder.getView<TextView>(R.id.tvLikeNum)
        var tvContent = holder.getView<TextView>(R.id.tvContent)

        var tvCommentNum = holder.getView<TextView>(R.id.tvCommentNum)

        var ivGender = holder.getView<ImageView>(R.id.ivGender)
        var ivLevelBg = holder.getView<ImageView>(R.id.ivLevelBg)
        var ivLevel2Bg = holder.getView<ImageView>(R.id.ivLevel2Bg)
        var ivVipLevelBg = holder.getView<ImageView>(R.id.ivVipLevelBg)


        var llMedal = holder.getView<LinearLayout>(R.id.llMedal)

        var medalView = holder.getView<ImageView>(R.id.medalView)
        var medalView2 = holder.getView<ImageView>(R.id.medalView2)
        var medalView3 = holder.getView<ImageView>(R.id.medalView3)
        var medalView4 = holder.getView<ImageView>(R.id.medalView4)
        var medalView5 = holder.getView<ImageView>(R.id.medalView5)
        // All medals start hidden so that a row that showed five medals for an earlier post shows
        // only as many as this post has; if medalUrls is null, llMedal stays hidden too.
        llMedal.visibility = View.GONE
        medalView.visibility = View.GONE
        medalView2.visibility = View.GONE
        medalView3.visibility = View.GONE
        medalView4.visibility = View.GONE
        medalView5.visibility = View.GONE


        // The follow view is hidden when followFlag is 1 and shown for any other value.
        holder.setGone(R.id.tvFollow, item.followFlag == 1)
        var ivOfficialAccount = holder.getView<ImageView>(R.id.ivOfficialAccount)
        var commentList = holder.getView<CommentListTextView>(R.id.commentList)

        // Hidden by default and shown only when the user number, as a string, is in
        // CommonApp.officialUserNumbers; an empty set skips the lookup.
        ivOfficialAccount.visibility = View.GONE

        if (CommonApp.officialUserNumbers.size > 0) {
            if (CommonApp.officialUserNumbers.contains(item.userNumber.toString())) {
                ivOfficialAccount.visibility = View.VISIBLE
                ivOfficialAccount.singleClick {
                    ToastUtils.showShort(StringUtils.getString(R.string.official_account))
                }
            }

        }


        if (item.isSvipFlag) {
            ivSVipIcon.visibility = View.VISIBLE
            ImageLoader.load(
                ivSVipIcon,
                RoomConfig.holder.instance.imageHost
            )

        } else {
            ivSVipIcon.visibility = View.GONE

        }

        // apply returns its non-null receiver, so clear runs only when the level is null, which
        // stops a recycled row from keeping another user's icon.
        item.nowRichLevel?.apply {
            ImageLoader.load(ivLevelBg, icon)
        } ?: ImageLoader.clear(ivLevelBg)

        item.nowCharmLevel?.apply {
            ImageLoader.load(ivLevel2Bg, icon)
        } ?: ImageLoader.clear(ivLevel2Bg)

        item.nowVipLevel?.apply {
            ImageLoader.load(ivVipLevelBg, icon)
        } ?: ImageLoader.clear(ivVipLevelBg)



        ImageLoader.loadAvatar(ivTopIcon, item.icon)
        ivTopIcon.clickWithTrigger {
            HiRoomUserInfoDetailActivity.start(context, item.userId)
        }



        // A null frame hides the SVGA view; any non-null value is loaded, with the nickname passed
        // along.
        if (item.headPictureFrame != null) {
            ivTopIconBg.visibility = View.VISIBLE
            ImageLoader.loadSvga(
                ivTopIconBg,
                item.headPictureFrame,
                item.headPictureFrame,
                item.nickname
            )



        } else {
            ivTopIconBg.visibility = View.GONE
        }

        // The GONE branch runs only when nobleUserVO is null, because the first apply returns its
        // non-null receiver.
        item.nobleUserVO?.apply {
            ivTopNoble.visibility=View.VISIBLE
            ImageLoader.load(ivTopNoble, iconUrl)
        } ?: apply{
            ivTopNoble.visibility=View.GONE
        }



        // Up to five medals are shown in list order and any URLs past index 4 are ignored; a
        // non-null empty list shows llMedal with no medals inside.
        if (item.medalUrls != null){
            llMedal.visibility = View.VISIBLE

            if (item.medalUrls!!.size>0){
                medalView.visibility = View.VISIBLE

                ImageLoader.load(medalView, item.medalUrls!![0])
            }

            if (item.medalUrls!!.size>1){
                medalView2.visibility = View.VISIBLE
                ImageLoader.load(medalView2, item.medalUrls!![1])

            }

            if (item.medalUrls!!.size>2){
                medalView3.visibility = View.VISIBLE
                ImageLoader.load(medalView3, item.medalUrls!![2])

            }

            if (item.medalUrls!!.size>3){
                medalView4.visibility = View.VISIBLE
                ImageLoader.load(medalView4, item.medalUrls!![3])

            }

            if (item.medalUrls!!.size>4){
                medalView5.visibility = View.VISIBLE
                ImageLoader.load(medalView5, item.medalUrls!![4])

            }
        }


        tvContent.text = item.textContent
        tvName.text = item.nickname
        tvTime.text =
            DateUtils.formatMinute(item.createTimeTimeStamp)
        tvLikeNum.text = item.likeNum.toString()
        // Any likeFlag other than 1 uses the normal like icon.
        if (item.likeFlag != 1) {
            tvLikeBtn?.setBackgroundResource(R.drawable.icon_circle_like_normal)
        } else {
            tvLikeBtn?.setBackgroundResource(R.drawable.icon_circle_like_selector)
        }



        // Any gender value other than 2, including 0 or unknown codes, gets the male icon.
        if (item.gender != 2) {
            ivGender?.setBackgroundResource(R.drawable.icon_vpt_gender_male)

        } else {
            ivGender?.setBackgroundResource(R.drawable.icon_vpt_gender_female)
        }


        var rvCircleNinePic: RecyclerView = holder.getView<RecyclerView>(R.id.rvCircleNinePic)

        // A null or empty image list hides the grid.
        if (item.imgUrls != null && item.imgUrls?.size!! > 0) {
            //有图片 显示图片
            rvCircleNinePic.visibility = View.VISIBLE
            // A new NinePicJustShowAdapter is created on each bind, so no image list is shared
            // between rows.
            val ninePicAdapter by lazy { NinePicJustShowAdapter() }

            // one column for a single image, two for up to four, otherwise three
            val multiImageSpans = if (item.imgUrls!!.size <= 4) 2 else 3
            // For example, 1 image gives 1 column, 3 images give 2, and 7 images give 3.
            val spanCount = if(item.imgUrls!!.size == 1 ) 1 else multiImageSpans
            rvCircleNinePic.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            // Tapping an image opens the preview on the full list, starting at the tapped
            // position.
            ninePicAdapter.setOnItemClickListener { adapter, view, position ->
                ImagePreviewActivity.start(
                    context, item.imgUrls as ArrayList<String>, position
                )
            }


            for (i in 0 until rvCircleNinePic.itemDecorationCount) {
                rvCircleNinePic.removeItemDecorationAt(i)
            }
            // The spacing decoration uses the same spanCount as the layout manager, with 6dp
            // between cells.
            rvCircleNinePic.addItemDecoration(GridSpaceItemDecoration(spanCount, 0, SizeUtils.dp2px(6f)))
            rvCircleNinePic.adapter = ninePicAdapter
            ninePicAdapter.setList(item.imgUrls)
            ninePicAdapter.notifyDataSetChanged()
        } else {
            rvCircleNinePic.visibility = View.GONE
            // 没有图片
        }


        // Placeholder until the request returns; onSuccess replaces it with the number of comments
        // in the returned page, which is requested with pageSize 3, not a total.
        tvCommentNum.text = "0"



        val ivSubAva1 = holder.getView<ImageView>(R.id.ivSubAva1)
        val ivSubAva2 = holder.getView<ImageView>(R.id.ivSubAva2)
        val ivSubAva3 = holder.getView<ImageView>(R.id.ivSubAva3)
        val ivSubAva4 = holder.getView<ImageView>(R.id.ivSubAva4)
        // Comment avatars start hidden so that only a successful response for this post makes them
        // visible.
        ivSubAva1.visibility = View.GONE
        ivSubAva2.visibility = View.GONE
        ivSubAva3.visibility = View.GONE
        ivSubAva4.visibility = View.GONE

        loadComments(item, commentList, tvCommentNum, ivSubAva1, ivSubAva2, ivSubAva3, ivSubAva4)
    }

    /**
     * Builds the query for the first comment page of entity, subscribes on the schedulers from
     * RxHelper, and updates the views passed in from the callbacks.
     */
    fun loadComments(
        entity: CircleEntity,
        commentList: CommentListTextView,
        tvCommentNum: TextView?,
        ivSubAva1: ImageView,
        ivSubAva2: ImageView,
        ivSubAva3: ImageView,
        ivSubAva4: ImageView,
    ) {
        // The startTime and endTime filters come from the first and second values of the range
        // that DateUtils returns.
        val actualLastWeekRange = app.billing.DateUtils.refreshDates().getWeekRange(2)

        // The 3 is only an initial capacity; the map holds five entries.
        val params: MutableMap<String, Any> = HashMap(3)
        params["currentPage"] = 1
        params["pageSize"] = 3
        // The post id is sent as the keyword to select its comments.
        params["keyword"] = entity.id
        params["startTime"] = actualLastWeekRange.first
        params["endTime"] = actualLastWeekRange.second

        // The tag must be set before the request so the callbacks can tell whether this row still
        // shows the same post.
        commentList.setTag(R.id.commentList, entity.id)
        RoomApi.queryCircleComments(params)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<ArrayList<CircleCommentEntity>>() {
                override fun onSuccess(data: ArrayList<CircleCommentEntity>) {
                    // The row was rebound to another post while waiting, so this response is
                    // dropped.
                    if (commentList.getTag(R.id.commentList) != entity.id) return


                    Logger.log("评论数量： ${data.size}")
                    if (data.size > 0) {

                        ivSubAva1.visibility = View.VISIBLE
                        ImageLoader.loadAvatar(ivSubAva1, data.get(0).icon)

                        if (data.size > 1) {
                            ivSubAva2.visibility = View.VISIBLE
                            ImageLoader.loadAvatar(ivSubAva2, data.get(1).icon)

                        }

                        if (data.size > 2) {
                            ivSubAva3.visibility = View.VISIBLE
                            ImageLoader.loadAvatar(ivSubAva3, data.get(2).icon)
                        }

                        // For an Int count this is the same test as size > 2; ivSubAva4 is made
                        // visible without loading an image.
                        if (data.size >= 3) {
                            ivSubAva4.visibility = View.VISIBLE
                        }

                        tvCommentNum?.text = data.size.toString()

                        commentList.visibility = View.VISIBLE
                        // The list styling is applied on each successful load, since the view may
                        // be reused from another row.
                        commentList.setMaxLines(100)
                        commentList.setMoreText("Read more")
                        commentList.setMoreColor(
                            Color.parseColor("#D9D9D9")
                        )
                        commentList.setContentColor(Color.parseColor("#000000"))


                        commentList.setReplyText("Reply")
                        commentList.setReplyColor(Color.parseColor("#E46830"))

                        val arrayList = ArrayList<CommentListTextView.CommentInfo>()
                        // Comments keep the response order, each mapped to a CommentInfo with its
                        // id converted to Int, its text and the author's nickname.
                        data.forEach {
                            val commentInfo = CommentListTextView.CommentInfo()
                            val mInfo = commentInfo.setID(it.id.toInt())
                                .setComment(it.commentContent)
                                .setNickname(it.nickname)

                            arrayList.add(mInfo)
                        }


                        commentList.setData(arrayList)
                        commentList.setOnCommentListener(object : CommentListTextView.Listener {
                            override fun onLikeClick(i: Int, mInfo: CommentListTextView.CommentInfo) {
                            }
                            override fun onAvatarClick(i: Int, mInfo: CommentListTextView.CommentInfo) {

                            }

                            override fun onMoreClick() {
                            }

                            override fun onCommentClick(i: Int, mInfo: CommentListTextView.CommentInfo) {
                            }


                        })
                    } else {
                        // With no comments the list is hidden, while the avatars and the "0" count
                        // keep the state set in convert.
                        commentList.visibility = View.GONE
                    }
                }

                // The views keep the placeholder state set in convert, and the comment list is hidden.
                override fun onFail(errorCode: String, errorMsg: String) {
                    // The tag check keeps a failure for an earlier post from hiding the list of
                    // the post now bound to this row.
                    if (commentList.getTag(R.id.commentList) == entity.id) commentList.visibility = View.GONE

                }
            })
    }
}
