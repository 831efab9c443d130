/*
 * Binds each circle post in this load-more list to a row showing the author, the text, the time,
 * the like state, an image grid and a comment preview. Each bind also fires a comment query for
 * that post. Translation and comment results arrive asynchronously, so `convert` first tags the
 * content and comment views with the post id. Each callback then checks that tag and drops its
 * result if the row has since been recycled for another post.
 */
package com.talvono.voice.hibo.page.adapter

import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talvono.common.entity.CircleCommentEntity
import com.talvono.common.entity.CircleEntity
import com.talvono.common.page.activity.ImagePreviewActivity
import com.talvono.common.page.adapter.NinePicJustShowAdapter
import com.talvono.common.widget.CommentListTextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.graphics.Color
import api.ApiCallback
import api2.RoomApi
import app.billing.DateUtils
import app.billing.clickWithTrigger as onClick
import com.chad.library.adapter.base.module.LoadMoreModule
import rx.RxHelper
import callback.Callback
import log.Logger
import helper.TranslationHelper

class CircleUserInfoAdapter : BaseQuickAdapter<CircleEntity, BaseViewHolder>(
    R.layout.item_userinfo_circle, null
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CircleEntity) {
        val ivAva = holder.getView<ImageView>(R.id.ivAva)
        val tvLikeBtn = holder.getView<ImageView>(R.id.tvLikeBtn)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTran = holder.getView<TextView>(R.id.tvTran)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val tvLikeNum = holder.getView<TextView>(R.id.tvLikeNum)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvFollow = holder.getView<TextView>(R.id.tvFollow)
        val tvCommentNum = holder.getView<TextView>(R.id.tvCommentNum)
        val commentList = holder.getView<CommentListTextView>(R.id.commentList)

        ImageLoader.loadAvatar(ivAva, item.icon)
        // A `followFlag` of 1 hides the follow button, and any other value shows it.
        tvFollow.visibility = if (item.followFlag == 1) View.GONE else View.VISIBLE
        tvContent.text = item.textContent
        // `TranslateResultCallback` compares this tag, so a translation finishing after the row is
        // rebound to another post is ignored.
        tvContent.tag = item.id
        tvName.text = item.nickname
        tvTime.text = DateUtils.formatMinute(item.createTimeTimeStamp)
        tvLikeNum.text = item.likeNum.toString()
        // A `likeFlag` of 1 picks the selector drawable, and any other value picks the normal
        // icon.
        if (item.likeFlag == 1) {
            tvLikeBtn.setBackgroundResource(R.drawable.icon_circle_like_selector)
        } else {
            tvLikeBtn.setBackgroundResource(R.drawable.icon_circle_like_normal)
        }

        tvTran.onClick {
            // The translated text is appended on a new line under the original rather than
            // replacing it.
            TranslationHelper.getInstance().translate(item.textContent, TranslateResultCallback(tvContent, item))
        }

        val rvCircleNinePic = holder.getView<RecyclerView>(R.id.rvCircleNinePic)
        // A null or empty URL list hides the grid entirely.
        if (item.imgUrls != null && item.imgUrls.size > 0) {
            rvCircleNinePic.visibility = View.VISIBLE
            // Because this lazy delegate is a local, a fresh `NinePicJustShowAdapter` is created
            // on every bind that has images, at its first use below.
            val ninePicAdapter by lazy {
                NinePicJustShowAdapter()
            }
            // Three columns laid out vertically, so nine images fill three rows.
            rvCircleNinePic.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            ninePicAdapter.setOnItemClickListener { adapter, view, position ->
                adapter.data[position]
                // The preview receives the post's full URL list plus the tapped position, so it
                // opens on that image.
                ImagePreviewActivity.start(context, item.imgUrls as ArrayList<String>, position)
            }
            rvCircleNinePic.adapter = ninePicAdapter
            ninePicAdapter.setList(item.imgUrls)
            ninePicAdapter.notifyDataSetChanged()
        } else {
            rvCircleNinePic.visibility = View.GONE
        }

        // Comments are requested again on every bind, including when a row scrolls back into view.
        loadComments(item, commentList, tvCommentNum)

    }

    /**
     * Queries the first page of up to 50 comments whose keyword is the post id, within the start
     * and end dates of the pair from `getWeekRange(2)`. On success it fills `commentList` and
     * `tvCommentNum`, but only if `commentList` still carries this post's id.
     */
    fun loadComments(entity: CircleEntity, commentList: CommentListTextView, tvCommentNum: TextView) {
        val dates: Pair<String, String> = DateUtils.getInstance().getWeekRange(2)
        val param = HashMap<String, Any>(3)
        param["currentPage"] = 1
        param["pageSize"] = 50
        param["keyword"] = entity.id
        param["startTime"] = dates.first
        param["endTime"] = dates.second
        // Reset before the request so a recycled row never shows the previous post's count or
        // comments while this request is pending.
        commentList.tag = entity.id
        commentList.visibility = View.GONE
        tvCommentNum.text = ""
        RoomApi.queryCircleComments(param)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<ArrayList<CircleCommentEntity>>() {
                override fun onSuccess(commentEntities: ArrayList<CircleCommentEntity>) {
                    Logger.log("评论数量： " + commentEntities.size)
                    // The row was rebound to a different post while the request ran, so this
                    // result belongs to a view that no longer shows it.
                    if (commentList.tag != entity.id) return
                    // An empty result hides the list and shows a count of zero. A failed
                    // request changes no view.
                    tvCommentNum.text = commentEntities.size.toString()
                    if (commentEntities.size > 0) {
                        commentList.visibility = View.VISIBLE
                        commentList.setMaxLines(100)
                        commentList.setMoreText("Read more")
                        commentList.setMoreColor(Color.parseColor("#653CF5"))
                        commentList.setContentColor(Color.parseColor("#ffffff"))
                        commentList.setReplyText("Reply")
                        commentList.setNameColor(Color.parseColor("#E46830"))
                        val comments: ArrayList<CommentListTextView.CommentInfo> = ArrayList()
                        // Inside this loop `entity` names the comment and shadows the post
                        // parameter.
                        for (entity in commentEntities) {
                            val commentInfo = CommentListTextView.CommentInfo()
                                .setID(entity.id.toInt()).setComment(entity.commentContent).setNickname(entity.nickname)
                            comments.add(commentInfo)
                        }
                        commentList.setData(comments)
                        // Every handler in `CommentListListener` is empty, so taps on comments,
                        // replies or more have no effect.
                        commentList.setOnCommentListener(CommentListListener())
                    } else {
                        commentList.visibility = View.GONE
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    /**
     * Holds the content view and the post so it can check the view's tag before writing. On
     * failure the original text stays as it was.
     */
    internal class TranslateResultCallback(private val tvContent: TextView, private val item: CircleEntity) :
        Callback<String> {
        override fun onSuccess(tranStr: String) {
            if (tvContent.tag != item.id) return
            tvContent.text = item.textContent + "\n" + tranStr
        }

        override fun onFailure(throwable: Throwable) {

        }
    }

    /**
     * Satisfies the `CommentListTextView.Listener` interface with handlers that do nothing.
     */
    private class CommentListListener internal constructor() : CommentListTextView.Listener {
        override fun onCommentClick(position: Int, mInfo: CommentListTextView.CommentInfo) {
        }

        override fun onCommentLongClick(position: Int, mInfo: CommentListTextView.CommentInfo) {
        }

        override fun onReplyClick(position: Int, mInfo: CommentListTextView.CommentInfo) {
        }

        override fun onMoreClick() {
        }
    }
}
