/*
 * Shows a paged list of circle posts from the current week, with per-post follow, like, comment,
 * delete and report actions. refresh() sets pageNum to 1 and marks the load as a refresh, and
 * loadMore() marks it as an append. Both call loadCircles(), whose success handler either replaces
 * or extends the adapter list and then advances pageNum. Tapping the comment button stores the
 * post and its row in fields that the send button and the comment dialog read later. Opening a
 * post's details records the post and row, so EventBus updates from the details screen can be
 * copied back into that row.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import callback.Callback
import callback.SimpleCallback
import com.blankj.utilcode.util.KeyboardUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.dialog.room.RoomInputMsgDialogFragment
import com.talvono.common.entity.CircleEntity
import com.talvono.library.base.LazyFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentCircleFriendsBinding
import com.talvono.voice.hibo.page.activity.CircleFriendsDetailsActivity
import com.talvono.voice.hibo.page.activity.HiReportActivity
import com.talvono.voice.hibo.page.adapter.CircleAdapter
import com.talvono.voice.hibo.page.dialog.HiCircleDelDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import event.EventBus
import app.billing.clickWithTrigger as click
import app.config.LoginManager2
import app.billing.DateUtils
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

class CircleFriendsFragment : LazyFragment<FragmentCircleFriendsBinding>() {
    companion object {
        /**
         * type is also passed in arguments, which initView reads back first, so it survives the
         * fragment being recreated; initView uses it to pick the empty-list text.
         */
        fun newInstance(type: Int): CircleFriendsFragment {
            val fragment = CircleFriendsFragment()
            fragment.type = type
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    /**
     * Decides what the next successful page does: true (set by refresh) replaces the list, false
     * (set by loadMore) appends to it.
     */
    private var refreshing = false
    /**
     * Assigned only when the comment button is tapped on a type 0 list. The send button checks
     * isInitialized before using it, and the dialog is opened only after it is assigned.
     */
    private lateinit var doCommentCircle: CircleEntity
    /**
     * Together with clickedPosition, this remembers which post was opened in the details screen,
     * so onCircleUpdated and onDeleteEvent can tell whether an event concerns it.
     */
    private var selectedEntity: CircleEntity? = null
    private var commentPosition = 0
    private var type = 0

    private val adapterLazy = lazy { CircleAdapter() }
    private val adapter by adapterLazy
    private val pageSize = 10
    /**
     * Holds the next page to request. It is reset to 1 by refresh and incremented only on a
     * successful load, so after a refresh and one successful load-more it is 3.
     */
    private var pageNum = 1
    /**
     * -1 means no post has been opened yet; the range check in onCircleUpdated then skips copying
     * fields.
     */
    private var clickedPosition = -1

    private val itemChildClickListener =
        OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onChildClick(adapter, view, position)
        }

    override fun getLayoutId() = R.layout.fragment_circle_friends

    override fun initView(view: View) {
        // The argument wins when present; otherwise the value set directly by newInstance is kept.
        type = arguments?.getInt("type", type) ?: type
        // Stops the host window from resizing or panning when the keyboard opens for the comment
        // input.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (type == 1) {
            binding.noDataText.text = "You haven't posted anything yet ."
        } else {
            binding.noDataText.text = getString(R.string.empty_no_data)
        }
        // Pull-to-refresh always reloads from page 1.
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)

        binding.circleList.layoutManager = LinearLayoutManager(activity)

        //在这里注册并处理加载更多事件
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        //设置自定义加载更多视图
        adapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        // Load-more does not fire when the first page is too short to fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        // Clicks on these four child views go to onChildClick instead of the row click handler.
        adapter.addChildClickViewIds(R.id.tvFollow)
        adapter.addChildClickViewIds(R.id.tvLikeBtn)
        adapter.addChildClickViewIds(R.id.tvCommentBtn)
        adapter.addChildClickViewIds(R.id.ivReport)
        adapter.setOnItemChildClickListener(itemChildClickListener)
        adapter.setOnItemClickListener { _, _, position -> this.onItemClick(position) }

        binding.circleList.adapter = adapter

        // The send button does nothing until a post has been picked through the comment button.
        // Input that is blank after trimming only shows a prompt.
        binding.tvSendComment.click {
            val comment: String = binding.commentInput.text.toString().trim()
            if (comment.isEmpty()) {
                showToast(getString(R.string.please_enter))
                return@click
            }
            if (!::doCommentCircle.isInitialized) {
                return@click
            }
            postComment(comment, doCommentCircle)
        }

        // Updates from the details screen are copied into the opened row. Delete and refresh
        // events reload the list from page 1.
        EventBus.observe("KEY_REFRESH_CIRCLE_FRIENDS_LIST", CircleEntity::class.java, this) { this.onCircleUpdated(it) }
        EventBus.observe("KEY_DELETE_CIRCLE_FRIENDS_LIST", Int::class.java, this) { this.onDeleteEvent(it) }
        EventBus.observe("EVENT_REFRESH_CIRCLE", Boolean::class.java, this) { this.onRefreshEvent(it) }
    }

    /**
     * Ends any pending refresh animation and fetches only when the list is empty, so returning to
     * an already loaded tab does not reload it.
     */
    override fun lazyLoad() {
        binding.refreshLayout.finishRefresh(true)
        if (adapter.data.size == 0) {
            refresh()
        }
    }

    private fun follow(entity: CircleEntity, position: Int) {
        followAuthor(entity, adapter, position)
    }

    private fun toggleLike(item: CircleEntity, position: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = item.id
        // Requests the opposite of the current state: likeFlag 1 sends 0 (unlike), and any other
        // value sends 1.
        params["optionType"] = if (item.likeFlag == 1) 0 else 1
        ApiRepository
            .likeCircle(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void?>() {
                override fun onFail(errorCode: String?, errorMsg: String?) {
                    showToast(errorMsg)
                }

                override fun onSuccess(result: Void?) {
                    hideLoading()
                    // These lines read the old likeFlag before it is flipped below. With likeFlag
                    // 1 and likeNum 5, the toast says "unlike", likeNum becomes 4 and likeFlag
                    // becomes 0.
                    showToast(if (item.likeFlag == 1) "unlike" else "like")
                    item.likeNum = if (item.likeFlag == 1) item.likeNum - 1 else item.likeNum + 1
                    item.likeFlag = if (item.likeFlag == 1) 0 else 1
                    adapter.notifyItemChanged(position)
                }
            })
    }

    private fun deleteCircle(id: Int, position: Int) {
        val params: MutableMap<String, Any> = HashMap()
        // The post id is sent under the key searchValue.
        params["searchValue"] = id
        ApiRepository.deleteCircle(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }

            override fun onSuccess(result: Void?) {
                hideLoading()
                showToast(getString(R.string.successfully_removed))
                // Removes the row at the position captured when the delete dialog was opened.
                adapter.remove(position)
                adapter.notifyItemChanged(position)
            }
        })
    }

    private fun postComment(comment: String, entity: CircleEntity) {
        val params: MutableMap<String, Any?> = HashMap()
        params["commentContent"] = comment
        params["friendsCircleId"] = entity.id
        ApiRepository.addComment(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }

            override fun onSuccess(result: Void?) {
                hideLoading()
                showToast("Comment on success")
                // Only redraws the commented row; no comment count is changed locally.
                adapter.notifyItemChanged(commentPosition)
                activity?.run {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        })
    }

    private fun showCommentDialog() {
        val roomInputMsgDialogFragment = RoomInputMsgDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("isAdmin", false)
        // The dialog reports its text through the callback below instead of posting it itself.
        bundle.putInt("type", 2)
        roomInputMsgDialogFragment.setCallback(object : SimpleCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // A null or empty result shows the same prompt as the send button and posts
                // nothing.
                if (result == null || result.isEmpty()) {
                    showToast(getString(R.string.please_enter))
                } else {
                    postComment(result, doCommentCircle)
                }
            }
        })
        roomInputMsgDialogFragment.arguments = bundle
        roomInputMsgDialogFragment.show(childFragmentManager,"sendMsgDialog")
    }

    private fun onItemClick(position: Int) {
        val entity = adapter.data[position]
        // Records the post and its row only when the fragment is attached to an activity, just
        // before launching the details screen.
        activity?.run{
            selectedEntity = entity
            clickedPosition = position
            CircleFriendsDetailsActivity.start(this,entity)
        }
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: CircleEntity = adapter.data[position] as CircleEntity
        val loginEntity = LoginManager2.getInstance().loginEntity
        // False when there is no login entity or its id is null.
        val isSelf = loginEntity?.id?.let { it == item.userId } ?: false
        if (view.id == R.id.tvFollow) {
            follow(item,position)
        } else if (view.id == R.id.tvLikeBtn) {
            // Liking is allowed only on the type 0 list and never on the user's own post.
            if (type == 0 && !isSelf)
                toggleLike(item,position)
        } else if (view.id == R.id.tvCommentBtn) {
            if (type == 0) {
                doCommentCircle = item
                commentPosition = position
                showCommentDialog()
            }
        } else if (view.id == R.id.ivReport) {
            // On the type 1 list or on the user's own post, the icon opens a delete confirmation.
            // Otherwise it opens a report of the author.
            if (type == 1 || isSelf) {
                HiCircleDelDialog.newInstance().setResultCallback(object : Callback<String> {
                    override fun onFailure(throwable: Throwable) {

                    }

                    override fun onSuccess(result: String?) {
                        // The post id is converted to Int for deleteCircle.
                        deleteCircle(item.id.toInt(), position)
                    }
                })
                    .show(childFragmentManager,"")
            } else {
                HiReportActivity.launch(activity, item.userId, 0)
            }
        }
    }

    fun loadMore() {
        refreshing = false
        loadCircles()
    }

    fun refresh() {
        // When loading is blocked, this stops the spinner and shows the empty layout without
        // sending a request, leaving any existing rows as they are.
        if (CommonApp.isDataLoadBlocked) {
            binding.refreshLayout.finishRefresh()
            binding.noDataLayout.visibility = View.VISIBLE
            return
        }
        pageNum = 1
        // Load-more is disabled while page 1 loads so a scroll cannot start an overlapping
        // request. Both callbacks re-enable it.
        adapter.loadMoreModule.isEnableLoadMore = false
        refreshing = true
        loadCircles()
    }


    private fun loadCircles() {
        // The week range from DateUtils is sent as startTime and endTime to limit results to that
        // period.
        val currentWeek: Pair<String, String> = DateUtils.refreshDates().getWeekRange(2)

        val params: MutableMap<String, Any> = HashMap(3)
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        // type 1 lists only the logged-in user's own posts
        if (type == 1) {
            params["keyword"] = LoginManager2.getInstance().loginEntity.id
        }
        params["startTime"] = currentWeek.first
        params["endTime"] = currentWeek.second
        ApiRepository.queryCircleList(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<CircleEntity>>() {
                override fun onSuccess(recordEntities: ArrayList<CircleEntity>) {
                    // Advanced only on success, so a failed page is requested again with the same
                    // number.
                    pageNum += 1
                    binding.refreshLayout.finishRefresh()
                    adapter.loadMoreModule.isEnableLoadMore = true
                    // Only a refresh toggles the empty layout. An empty appended page leaves it
                    // unchanged.
                    if (refreshing) {
                        if (recordEntities.isEmpty()) {
                            binding.noDataLayout.visibility = View.VISIBLE
                        } else {
                            binding.noDataLayout.visibility = View.GONE
                        }
                        adapter.setList(recordEntities)
                    } else {
                        adapter.addData(recordEntities)
                    }
                    // With pageSize 10, a page of 7 or of 0 items takes the first branch. A page of
                    // 10 items takes the second.
                    if (recordEntities.size < pageSize) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.refreshLayout.finishRefresh()
                    adapter.loadMoreModule.isEnableLoadMore = true
                    // Marks the load-more footer as failed so the user can retry the same page.
                    adapter.loadMoreModule.loadMoreFail()
                    showToast(errorMsg)
                }
            })
    }

    private fun onCircleUpdated(entity: CircleEntity) {
        try {
            if (selectedEntity != null) {
                if (selectedEntity!!.id == entity.id) {
                    // The bounds check protects against the list having shrunk since the post was
                    // opened. The like and follow state is then copied from the event into that
                    // row.
                    if (clickedPosition >= 0 && clickedPosition < adapter.data.size) {
                        adapter.data[clickedPosition].likeNum = entity.likeNum
                        adapter.data[clickedPosition].likeFlag = entity.likeFlag
                        adapter.data[clickedPosition].followFlag = entity.followFlag
                    }
                    adapter.notifyItemChanged(clickedPosition)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This parameter shadows the field of the same name. Only value 4 reloads the list, and only
     * after a post has been opened.
     */
    private fun onDeleteEvent(type: Int?) {
        try {
            if (type == 4) {
                if (selectedEntity != null) {
                    refresh()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any value, including null, triggers a full reload.
     */
    private fun onRefreshEvent(b: Boolean?) {
        refresh()
    }
}

/**
 * Works for any LazyFragment and its adapter, using the fragment's lifecycle binding and toasts.
 * It always sends relationType 1. On success it sets followFlag to 1 and redraws the row, and it
 * has no unfollow path.
 */
fun LazyFragment<*>.followAuthor(item: CircleEntity, adapter: BaseQuickAdapter<*, *>, position: Int) {
    val params: MutableMap<String, Any> = HashMap()
    params["relationType"] = 1
    params["targetUserId"] = item.userId
    ApiRepository.bindUserRelation(params).compose(bindToLifecycle())
        .subscribe(object : ApiCallback<Void?>() {
            override fun onFail(errorCode: String?, errorMsg: String?) {
                showToast(errorMsg)
            }

            override fun onSuccess(result: Void?) {
                showToast(R.string.followed)
                item.followFlag = 1
                adapter.notifyItemChanged(position)
            }
        })
}
