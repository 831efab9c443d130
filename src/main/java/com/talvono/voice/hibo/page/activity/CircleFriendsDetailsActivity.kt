/*
 * Shows one circle post with its like count and comments, and lets the user like, unlike and
 * comment. The post arrives as JSON in the KEY_CIRCLE extra written by start and is parsed into a
 * fresh CircleEntity in initView, so changes made here never reach the caller's object; toggleLike
 * posts the updated entity on KEY_REFRESH_CIRCLE_FRIENDS_LIST instead. Each request changes the
 * screen only on success, and each failure shows the server message as a toast.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import api2.RoomApi
import app.billing.DateUtils
import app.billing.clickWithTrigger
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.CircleCommentEntity
import com.talvono.common.entity.CircleEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityCircleFriendsDetailsBinding
import event.EventBus

class CircleFriendsDetailsActivity : BaseActivity<ActivityCircleFriendsDetailsBinding>() {
    private lateinit var entity: CircleEntity
    /**
     * Uses the platform's one-line list layout; each row is the commenter's nickname and comment
     * text joined by a colon.
     */
    private val commentAdapter = object : BaseQuickAdapter<CircleCommentEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: CircleCommentEntity) {
            holder.getView<TextView>(android.R.id.text1).text = "${item.nickname}: ${item.commentContent}"
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_circle_friends_details

    override fun initView() {
        // When the extra is missing or Gson yields null, the screen finishes and initView returns
        // before any view or listener is set up.
        entity = GsonUtils.fromJson(intent.getStringExtra("KEY_CIRCLE"), CircleEntity::class.java) ?: run {
            finish()
            return
        }
        binding.ivBack.clickWithTrigger { finish() }
        ImageLoader.loadAvatar(binding.ivAvatar, entity.icon)
        binding.tvName.text = entity.nickname
        binding.tvContent.text = entity.textContent
        showLikes()
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = commentAdapter
        binding.tvLikeBtn.clickWithTrigger { toggleLike() }
        binding.tvSend.clickWithTrigger { postComment() }
        loadComments()
    }

    private fun showLikes() {
        binding.tvLikeBtn.text = entity.likeNum.toString()
        binding.tvLikeBtn.isSelected = entity.likeFlag == 1
    }

    private fun loadComments() {
        val dates = DateUtils.getInstance().getWeekRange(2)
        // Requests only page 1 with at most 50 comments, matched by the post id in keyword; no
        // later page is fetched here. The week range's first and second values become startTime
        // and endTime.
        val params = hashMapOf<String, Any?>(
            "currentPage" to 1, "pageSize" to 50, "keyword" to entity.id,
            "startTime" to dates.first, "endTime" to dates.second
        )
        RoomApi.queryCircleComments(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<CircleCommentEntity>>() {
                override fun onSuccess(list: ArrayList<CircleCommentEntity>?) {
                    // setList replaces the adapter contents, so reloading after a new comment does
                    // not duplicate earlier rows.
                    commentAdapter.setList(list)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    private fun toggleLike() {
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = entity.id
        // optionType is the opposite of the current flag: likeFlag 1 sends 0, and any other value
        // sends 1.
        params["optionType"] = if (entity.likeFlag == 1) 0 else 1
        ApiRepository.likeCircle(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {
                override fun onSuccess(result: Void?) {
                    // The count must change before the flag flips, because both lines read the old
                    // likeFlag: likeNum 5 with flag 0 becomes 6 with flag 1. Swapping these lines
                    // would move the count the wrong way.
                    entity.likeNum = if (entity.likeFlag == 1) entity.likeNum - 1 else entity.likeNum + 1
                    entity.likeFlag = if (entity.likeFlag == 1) 0 else 1
                    showLikes()
                    // Sends the updated copy, so screens listening on this key can refresh; the
                    // caller's own object is a different instance.
                    EventBus.post("KEY_REFRESH_CIRCLE_FRIENDS_LIST", entity)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    private fun postComment() {
        val comment = binding.etComment.text.toString().trim()
        // Whitespace-only input trims to empty and is refused with a toast before any request is
        // sent.
        if (comment.isEmpty()) {
            showToast(R.string.please_enter)
            return
        }
        val params = hashMapOf<String, Any?>("commentContent" to comment, "friendsCircleId" to entity.id)
        ApiRepository.addComment(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {
                override fun onSuccess(result: Void?) {
                    // Runs only after the server accepts the comment, so a failed send keeps the
                    // typed text in the field.
                    binding.etComment.setText("")
                    loadComments()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, entity: CircleEntity) {
            val intent = Intent(context, CircleFriendsDetailsActivity::class.java)
            // Serialised to JSON under the same key that initView reads.
            intent.putExtra("KEY_CIRCLE", GsonUtils.toJson(entity))
            context.startActivity(intent)
        }
    }
}
