/*
 * Drives a BaseQuickAdapter list from a paged request through a SmartRefreshLayout. Construction
 * wires pull-to-refresh to refresh and load-more to a next-page load. Each load builds pageNum and
 * pageSize params for the caller's request lambda, which may add its own keys before returning the
 * Observable. Responses replace or append adapter data, toggle noData and close both indicators;
 * done runs first on success and on failure.
 */
package com.talvono.mine.page.adapter

import android.view.View
import api.ApiCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.talvono.library.http.HttpResult
import io.reactivex.Observable

/**
 * A record list loaded page by page: pull to refresh reloads page 1, load-more asks for the next
 * page, a full page leaves load-more on and [noData] shows while the list is empty.
 */
class PagedListLoader<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val refreshLayout: SmartRefreshLayout,
    private val noData: View,
    private val done: () -> Unit = {},
    private val request: (HashMap<String, Any?>) -> Observable<HttpResult<ArrayList<T>>>
) {

    // Page of the request in flight or last loaded; load-more raises it before loading, and a
    // failure rolls it back.
    private var pageNum = 1
    // Fixed size; a response holding exactly this many items keeps load-more enabled.
    private val pageSize = 20

    init {
        refreshLayout.setOnRefreshListener {
            refresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // Raised before load so the request asks for the next page; onFail lowers it again.
            pageNum++
            load()
        }
    }

    fun refresh() {
        pageNum = 1
        load()
    }

    private fun load() {
        val params = hashMapOf<String, Any?>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        request(params).subscribe(object : ApiCallback<ArrayList<T>?>() {
            override fun onSuccess(list: ArrayList<T>?) {
                done()
                // Page 1 replaces the list, and null counts as empty so old rows are cleared;
                // later pages append only a non-null list.
                if (pageNum == 1) {
                    adapter.setList(list ?: arrayListOf())
                } else if (list != null) {
                    adapter.addData(list)
                }
                noData.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                // With 20 items load-more stays on; with 7 items or null it turns off. A final
                // page of exactly 20 costs one more request, which comes back short and turns it
                // off.
                refreshLayout.setEnableLoadMore(list != null && list.size == pageSize)
                // Both indicators are finished because either pull-to-refresh or load-more may
                // have started this load.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                done()
                // If load-more from page 2 to 3 fails, pageNum returns to 2, so the next load-more
                // asks for 3 again; a failed page 1 keeps 1.
                if (pageNum > 1) pageNum--
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        })
    }
}
