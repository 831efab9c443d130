/*
 * Shows a paged list of behalf-recharge records fetched with pageNum/pageSize parameters. Rows
 * from every page are gathered in behalfRecharges and handed to the adapter after each response.
 * Pull-to-refresh resets to page 1, and pull-up adds one to the page number. loadData's callbacks
 * then either replace or append the rows, or roll back the page number on failure. Both paths end
 * in updateEmptyState, which stops the refresh spinners and swaps between the list and the empty
 * view.
 */
package com.talvono.mine.page.activity.agent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import app.billing.clickWithTrigger as singleClick
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityGuildDataSystemBinding
import com.talvono.mine.entity.agent.BehalfRechargeEntity
import com.talvono.mine.page.adapter.adent.GuildDataSystemAdapter
import app.api.MineApi2
import com.talvono.mine.R

class GuildDataSystemActivity : BaseActivity<ActivityGuildDataSystemBinding>() {

    /**
     * Sent as the request size and also compared with the response size to decide whether
     * load-more stays enabled.
     */
    private var pageSize: Int = 20
    private var pageNum: Int = 1
    /**
     * Keeps the rows of all loaded pages in order. It is cleared only when page 1 comes back, and
     * the whole list is passed to the adapter after each success.
     */
    private var behalfRecharges: ArrayList<BehalfRechargeEntity> = ArrayList()

    private val adapter by lazy { GuildDataSystemAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_guild_data_system
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadData()
    }

    private fun loadData() {
        val params = HashMap<String, Any>()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        MineApi2
            .getBehalfRechargeList(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<BehalfRechargeEntity>?>() {
                override fun onSuccess(data: List<BehalfRechargeEntity>?) {
                    LogUtils.v(GsonUtils.toJson(data))
                    // Page 1 means a fresh load or refresh, so old rows are dropped before the new
                    // ones are appended; later pages are only appended.
                    if (pageNum == 1) {
                        behalfRecharges.clear()
                    }
                    data?.let {
                        behalfRecharges.addAll(it)
                    }
                    // A full page means more data may follow
                    if (data != null && data.isNotEmpty() && data.size == pageSize) {
                        getBinding().refreshLayout.setEnableLoadMore(true)
                    } else {
                        getBinding().refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.setList(behalfRecharges)
                    updateEmptyState()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Undoes the increment made by the load-more listener, so the next pull asks
                    // for the same page again. A failed page 1 leaves pageNum at 1.
                    if (pageNum > 1) {
                        pageNum--
                    }
                    updateEmptyState()
                }
            })
    }

    private fun updateEmptyState() {
        // Both finish calls are made whichever gesture started the load, so the spinner stops on
        // success and on failure alike.
        getBinding().refreshLayout.finishLoadMore()
        getBinding().refreshLayout.finishRefresh()
        if (behalfRecharges.size == 0) {
            getBinding().includeEmpty.emptyView.visibility = View.VISIBLE
            getBinding().recyclerView.visibility = View.GONE
        } else {
            getBinding().includeEmpty.emptyView.visibility = View.GONE
            getBinding().recyclerView.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        setTransparentStatusBar(true)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        getBinding().recyclerView.adapter = adapter
        getBinding().recyclerView.isNestedScrollingEnabled = false

        getBinding().ivBack.singleClick {
            finish()
        }
        //下拉刷新
        getBinding().refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadData()
        }
        //上拉加载更多
        getBinding().refreshLayout.setOnLoadMoreListener {
            // Increments before loadData because loadData reads pageNum when it builds the
            // request; onFail reverts this if the request fails.
            pageNum++
            loadData()
        }
    }

    companion object {
        /**
         * With a null context the intent is still built, but the safe call skips startActivity, so
         * nothing opens.
         */
        fun start(context: Context?) {
            val intent = Intent(context, GuildDataSystemActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
