/*
 * Shows a paged list of room activities in which the user can subscribe to or unsubscribe from an
 * activity, or join its room. refresh resets pageNum to 1 and loadMore keeps it, and both call
 * loadActs. loadActs requests one page, then either replaces or appends the adapter's list and
 * advances pageNum. The refreshing flag is shared by refresh, loadMore and the response callbacks.
 * Each request captures the flag's value when it is sent, so a load-more response that arrives
 * after a newer refresh can be dropped. A subscription toggle changes the entity only after the
 * server reports success, then redraws the list.
 */
package com.talvono.voice.hibo.page.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api.ApiRepository
import app.billing.SoftInputAdjuster
import app.billing.clickWithTrigger as setOnClick
import app.billing.clickWithTrigger as setOnClickDebounced
import app.call.RoomJoinHelper
import app.config.LoginManager2
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.library.base.LazyFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiActRoomBinding
import com.talvono.voice.hibo.page.activity.room.HiRoomMyActActivity
import com.talvono.voice.hibo.page.adapter.HiRoomActAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

class HiActRoomFragment : LazyFragment<FragmentHiActRoomBinding>() {
    private val roomActAdapter : HiRoomActAdapter by lazy { HiRoomActAdapter() }
    /**
     * Set to true by refresh and to false by loadMore; onSuccess reads both this live value and
     * the copy taken when the request was sent.
     */
    private var refreshing = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_hi_act_room
    }
    override fun onResume() {
        super.onResume()
        if(getBinding().refreshLayout == null) return
        // Stops any spinner left running, and reloads only when the list is empty, so coming back
        // to a filled list keeps its rows.
        getBinding().refreshLayout.finishRefresh(true)
        if (roomActAdapter.data.size == 0){
            refresh()
        }
    }
    override fun initView(view: View) {
        SoftInputAdjuster.attach(activity)
        getBinding().backIcon.setOnClick {
            activity?.finish()
        }
        getBinding().refreshLayout.setOnRefreshListener {
            refresh()
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        getBinding().roomList.layoutManager = linearLayoutManager
        roomActAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        roomActAdapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()
        // With isEnableLoadMoreIfNotFullPage off, load-more does not start when the first page
        // fails to fill the screen.
        roomActAdapter.loadMoreModule.isEnableLoadMore = true
        roomActAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Child click ids must be registered with the adapter before clicks on those views reach
        // onItemChildClickListener.
        roomActAdapter.addChildClickViewIds(R.id.ivSubscribe)
        roomActAdapter.addChildClickViewIds(R.id.tvToRoom)
        roomActAdapter.setOnItemChildClickListener(onItemChildClickListener)
        getBinding().roomList.adapter = roomActAdapter
        getBinding().moreIcon.setOnClickDebounced {
            context?.let { HiRoomMyActActivity.start(it) }
        }
    }

    /**
     * Casts the clicked row to HiRoomActEntity and dispatches by view id: the subscribe icon
     * toggles the subscription and tvToRoom joins the activity's room using its roomId and
     * roomCode.
     */
    private val onItemChildClickListener = OnItemChildClickListener { adapter, view, position ->
        val entity = adapter.data[position] as HiRoomActEntity
        when (view.id) {
            R.id.ivSubscribe -> {
                toggleSubscribe(entity)
            }

            R.id.tvToRoom -> {
                activity?.let {
                    RoomJoinHelper.instance.joinRoom(it, entity.roomId, entity.roomCode, it.supportFragmentManager, false)
                }
            }
        }
    }
    /**
     * Status 0 sends type 1 and status 1 sends type 2; any other status sends no type. The entity
     * is left unchanged until onSuccess.
     */
    fun toggleSubscribe(act: HiRoomActEntity) {
        val post: MutableMap<String, Any> = java.util.HashMap()
        post["actId"] = act.actId
        if (act.subscribeStatus == 0) {
            post["type"] = 1
        } else if (act.subscribeStatus == 1) {
            post["type"] = 2
        }
        ApiRepository.subscribeRoomAct(post).compose(bindToLifecycle()).subscribe(
            object : ApiCallback<Void>() {
                override fun onFail(errorCode: String?, errorMsg: String?) {
                    showToast(errorMsg)
                }
                override fun onSuccess(v: Void?) {
                    hideLoading()
                    // Creates the avatar list when it is null so that the add below has a list to
                    // put the icon in.
                    if (act.subscribeUserAvatarList == null) {
                        act.subscribeUserAvatarList = ArrayList()
                    }
                    if (act.subscribeStatus == 0) {
                        act.subscribeStatus = 1
                        // For example, subscribeNum 3 becomes 4, and the user's icon is added only
                        // if it is not already in the list, so it never appears twice.
                        act.subscribeNum += 1
                        act.subscribeUserAvatarList?.let {
                            if (!it.contains(LoginManager2.getInstance().loginEntity.icon)) {
                                it.add(LoginManager2.getInstance().loginEntity.icon)
                            }
                        }
                        showToast(getString(R.string.subscribe_successfully))
                    } else if (act.subscribeStatus == 1) {
                        act.subscribeStatus = 0
                        // Clamped at zero: a count of 0 would become -1 and is reset to 0.
                        act.subscribeNum -= 1
                        if (act.subscribeNum < 0) {
                            act.subscribeNum = 0
                        }
                        act.subscribeUserAvatarList?.let {
                            if (it.contains(LoginManager2.getInstance().loginEntity.icon) && it.size > 0) {
                                it.remove(LoginManager2.getInstance().loginEntity.icon)
                            }
                        }
                        showToast(getString(R.string.unsubscribe_successfully))
                    }
                    // Redraws every row, because the row's position is not kept in this method.
                    roomActAdapter.notifyDataSetChanged()
                }
            }
        )
    }
    private val pageSize = 20
    /**
     * The number of the next page to request, starting at 1.
     */
    private var pageNum = 1
    private fun refresh() {
        pageNum = 1
        // Load-more stays off while a refresh is in flight, so a page request cannot overlap with
        // it.
        roomActAdapter.loadMoreModule.isEnableLoadMore = false
        refreshing = true
        loadActs()
    }
    private fun loadMore() {
        refreshing = false
        loadActs()
    }
    private fun loadActs(){
        // A copy of the flag taken when the request is sent, compared with the live flag once the
        // response arrives.
        val isRefresh = refreshing
        val post: MutableMap<String, Any> = java.util.HashMap()
        post["pageNum"] = pageNum
        post["pageSize"] = pageSize
        ApiRepository.queryRoomActivities(post).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<HiRoomActEntity>?>() {
            override fun onSuccess(roomActivities: ArrayList<HiRoomActEntity>?) {
                // A load-more result that arrives after a newer refresh began is dropped.
                if (!isRefresh && refreshing) return
                if (roomActivities != null) {
                    // Advances only when the result is non-null. For example, a refresh requests
                    // page 1 and pageNum becomes 2, so the next loadMore asks for page 2.
                    pageNum++
                    getBinding().refreshLayout.finishRefresh(true)
                    roomActAdapter.loadMoreModule.isEnableLoadMore = true
                    // The live flag chooses the action: a refresh result replaces the list through
                    // setList, and a load-more result is appended with addData.
                    if (refreshing) {
                        if (roomActivities.isEmpty()) {
                            // The empty view is set only when a refresh returns no items.
                            roomActAdapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        roomActAdapter.setList(roomActivities)
                    } else {
                        roomActAdapter.addData(roomActivities)
                    }
                    // A short or empty page takes this branch; only a full page of 20 takes the
                    // else branch. For example, 0 or 7 items land here, while 20 does
                    // not.
                    if (roomActivities.size < pageSize) {
                        roomActAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        roomActAdapter.loadMoreModule.loadMoreComplete()
                    }

                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                // Ends the refresh as failed, turns load-more back on after refresh disabled it,
                // and marks load-more as failed. pageNum is unchanged, so a retry asks for the
                // same page.
                getBinding().refreshLayout.finishRefresh(false)
                roomActAdapter.loadMoreModule.isEnableLoadMore = true
                roomActAdapter.loadMoreModule.loadMoreFail()
                showToast(errorMsg)
            }
        })
    }
}
