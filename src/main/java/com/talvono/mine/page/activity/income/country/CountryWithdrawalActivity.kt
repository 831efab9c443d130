/*
 * Shows a paged list of record logs fetched from `MineApi2.fetchRecordLogs`, with pull-to-refresh
 * and load-more. `initData` reads the type and identity extras, sets the title, builds the adapter
 * and requests the first page. The refresh listener resets `pageNum` to 1, and the load-more
 * listener increments it before the next `loadRecords` call. The callback then replaces or extends
 * the shared `records` list. Load-more stays enabled only after a full page arrives, and a failed
 * request undoes the page increment.
 */
package com.talvono.mine.page.activity.income.country

import android.content.Intent
import android.content.Context
import app.billing.clickWithTrigger
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.mine.R
import app.resources2.StringIds
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityAnchorRecordBinding
import com.talvono.mine.entity.income.RecordLogV2Entity
import com.talvono.mine.page.adapter.income.AnchorRecordAdapter

class CountryWithdrawalActivity : BaseActivity<ActivityAnchorRecordBinding>() {
    companion object {
        /**
         * `start` and `initData` must use the same keys, or the extras fall back to their
         * defaults.
         */
        var typeKey = "KEY_TYPE"
        var identityKey = "KEY_IDENTITY"

        fun start(context: Context?, type: Int, identity: Int) {
            if (context == null) return
            val intent = Intent(context, CountryWithdrawalActivity::class.java)
            intent.putExtra(typeKey, type)
            intent.putExtra(identityKey, identity)
            context?.startActivity(intent)
        }
    }

    private var identity = 0
    private var adapter: AnchorRecordAdapter? = null
    /**
     * Besides choosing the query type, `type == 1` also selects the recharge-history title.
     */
    private var type = 1 // 1充值
    /**
     * Pages are 1-based, and page 1 means the list is replaced rather than appended to.
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Holds every page loaded so far, and the same instance is handed to the adapter on each
     * success.
     */
    private val records = ArrayList<RecordLogV2Entity>()

    override fun initData(bundle: Bundle?) {
        // With no extras, `type` is 1 and `identity` is 0.
        type = intent.getIntExtra(typeKey, 1)
        identity = intent.getIntExtra(identityKey, 0)
        binding.tvTitle.text =
            getText(if (type == 1) StringIds.Salary_recharge_history else StringIds.record)

        adapter = AnchorRecordAdapter(type, identity)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        showLoading()
        loadRecords(type)
    }

    /**
     * The request normally uses `queryType`, but the override checks the `type` field rather than
     * this parameter.
     */
    fun loadRecords(queryType: Int) {
        val params = HashMap<String, Any>()

        // identity 3 with type 1 queries with type 4
        if(type == 1 && identity == 3) {
            params["queryType"] = 4
        } else {
            params["queryType"] = queryType
        }

        params["pageNum"] = pageNum
        params["pageSize"] = pageSize

        // `bindToLifecycle` ties the subscription to the activity's lifecycle, so a response
        // arriving after the activity's lifecycle ends does not reach these callbacks.
        MineApi2.fetchRecordLogs(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<List<RecordLogV2Entity>>() {
            override fun onSuccess(data: List<RecordLogV2Entity>?) {
                dismissLoading()
                try {
                    // A refresh replaces the list, for example 25 old records become the 10 from
                    // page 1, while later pages append.
                    if (pageNum == 1) records.clear()
                    if (data != null) records.addAll(data)
                    // With `pageSize` 10, a reply of 10 items keeps load-more on. A reply of 7
                    // items, an empty reply or null turns it off, since that page is treated as
                    // the last.
                    if(data != null && data!!.isNotEmpty() && data!!.size == pageSize) {
                        binding.smartRefreshLayout.setEnableLoadMore(true)
                    } else {
                        binding.smartRefreshLayout.setEnableLoadMore(false)
                    }
                    adapter?.setList(records)

                    // Both finish calls run whichever gesture started the request, so neither
                    // indicator is left spinning.
                    binding.smartRefreshLayout.finishRefresh()
                    binding.smartRefreshLayout.finishLoadMore()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                dismissLoading()
                // Undoes the increment from the load-more listener, so the next load-more asks for
                // the same page again. Page 1 stays at 1.
                if (pageNum > 1) pageNum--
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
            }
        })
    }

    override fun initView() {
        setImmersive(true)
        binding.ivBack.clickWithTrigger { finish() }
        binding.smartRefreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the success callback clear the old records before adding the
            // new ones.
            pageNum = 1
            loadRecords(type)
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page number advances before the request, and `onFail` steps it back if the
            // request fails.
            pageNum++
            loadRecords(type)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_record
    }
}
