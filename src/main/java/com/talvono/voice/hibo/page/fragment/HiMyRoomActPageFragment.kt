/*
 * Shows a paged list of room activities. The page argument picks the list: 1 for subscribed, any
 * other value for released. A pull-to-refresh, the first lazy load and a created-activity event
 * each start a fresh load. Scrolling to the end asks for the next page. All of these go through
 * loadPage, which shares the pageNum counter.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.library.base.LazyFragment
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiMyRoomActBinding
import com.talvono.voice.hibo.page.adapter.HiMyRoomActSubAndReleaseAdapter
import event.EventBus

class HiMyRoomActPageFragment : LazyFragment<FragmentHiMyRoomActBinding>() {
    private val adapter by lazy { HiMyRoomActSubAndReleaseAdapter() }
    /**
     * Chooses the endpoint in loadPage and is also sent as "type" and given to the adapter. The
     * default is 1.
     */
    private var page = 1
    /**
     * Next page to request. It is reset to 1 on refresh and raised only after a successful load.
     */
    private var pageNum = 1
    private val pageSize = 20

    override fun getLayoutId(): Int = R.layout.fragment_hi_my_room_act

    override fun initParams(savedInstanceState: Bundle?) {
        page = arguments?.getInt("page", 1) ?: 1
    }

    override fun initView(view: View) {
        adapter.setSubscribeState(page)
        binding.rvAct.layoutManager = LinearLayoutManager(activity)
        binding.rvAct.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { loadPage(true) }
        adapter.loadMoreModule.setOnLoadMoreListener { loadPage(false) }
        // A newly created activity reloads from page 1. The observer is tied to the view's
        // lifecycle.
        EventBus.observe("VPT_CREATE_ROOM_ACT_SUCCESS", Boolean::class.java, viewLifecycleOwner) { loadPage(true) }
    }

    override fun lazyLoad() {
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        if (refresh) pageNum = 1
        val params = hashMapOf<String, Any?>("pageNum" to pageNum, "pageSize" to pageSize, "type" to page)
        (if (page == 1) MineApi2.mySubscribeList(params) else MineApi2.myReleaseList(params)).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<HiRoomActEntity>?>() {
                override fun onSuccess(list: ArrayList<HiRoomActEntity>?) {
                    binding.refreshLayout.finishRefresh(true)
                    val items = list ?: arrayListOf()
                    // Raised only on success, so after a failure the next load-more asks for the
                    // same page again.
                    pageNum++
                    if (refresh) {
                        // The empty view is set only when a refresh returns nothing. Load-more
                        // pages are appended instead of replacing the list.
                        if (items.isEmpty()) adapter.setEmptyView(R.layout.layout_empty_view)
                        adapter.setList(items)
                    } else {
                        adapter.addData(items)
                    }
                    // A short page ends paging. For example, 7 items mark the end, while 20 items
                    // allow one more request, and if that request comes back empty it ends paging.
                    if (items.size < pageSize) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Both the refresh spinner and the load-more footer are stopped, so neither
                    // stays stuck after an error.
                    binding.refreshLayout.finishRefresh(false)
                    adapter.loadMoreModule.loadMoreFail()
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        fun newInstance(page: Int): HiMyRoomActPageFragment {
            val fragment = HiMyRoomActPageFragment()
            fragment.arguments = Bundle().apply { putInt("page", page) }
            return fragment
        }
    }
}
