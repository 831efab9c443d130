/*
 * Shows a paged list of record logs for the type and identity carried by the start intent.
 * initData reads the extras, wires the adapter and requests page 1. The refresh and load-more
 * listeners change the shared pageNum before calling loadRecords again. Each reply replaces or
 * extends the records list, and that list is handed to the adapter.
 */
package com.talvono.mine.page.activity.income.anchor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.mine.R
import app.resources2.StringIds
import app.billing.clickWithTrigger as onClick
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityAnchorRecordBinding
import com.talvono.mine.entity.income.RecordLogV2Entity
import com.talvono.mine.page.adapter.income.AnchorRecordAdapter

class AnchorRecordActivity : BaseActivity<ActivityAnchorRecordBinding>() {

    companion object {
        var keyType = "KEY_TYPE"
        var keyIdentity = "KEY_IDENTITY"
        /**
         * The defaults equal the fallbacks in initData, so an omitted argument and a missing extra
         * behave the same.
         */
        fun start(context: Context?, type: Int = 1, identity: Int = 0) {
            val starter = Intent(context, AnchorRecordActivity::class.java)
            starter.putExtra(keyType, type)
            starter.putExtra(keyIdentity, identity)
            context?.startActivity(starter)
        }
    }

    private var recordAdapter: AnchorRecordAdapter? = null
    private var queryType = 1
    private var identity = 0
    private var pageNum = 1
    private var pageSize = 10

    /**
     * Holds every page received since the last page-1 reply; the adapter is always given this
     * whole list, not just the latest page.
     */
    private val records = ArrayList<RecordLogV2Entity>()


    override fun initData(bundle: Bundle?) {
        queryType = intent.getIntExtra(keyType, 1)
        identity = intent.getIntExtra(keyIdentity, 0)
        binding.tvTitle.text = getText(if (queryType == 1) StringIds.Salary_recharge_history else StringIds.record)
        recordAdapter = AnchorRecordAdapter(queryType, identity)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recordAdapter
        showLoading()
        loadRecords(queryType)
    }

    private fun loadRecords(type: Int) {
        val params = hashMapOf<String, Any>()
        // Type 1 with identity 3 sends query type 4 instead; every other combination sends type
        // unchanged.
        if (queryType == 1 && identity == 3) {
            params["queryType"] = 4
        } else {
            params["queryType"] = type
        }
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        MineApi2.fetchRecordLogs(params)
                .compose(bindToLifecycle())
                .subscribe(object : ApiCallback<List<RecordLogV2Entity>?>() {
                    override fun onSuccess(list: List<RecordLogV2Entity>?) {
                        hideLoading()
                        try {
                            // Page 1 replaces the list and later pages append, so a refresh
                            // discards pages already loaded.
                            if (pageNum == 1) {
                                records.clear()
                            }
                            if (list != null) {
                                records.addAll(list)
                            }
                            val isEmpty = list == null || list.isEmpty()
                            // Load-more stays enabled only after a full page. With pageSize 10, a
                            // reply of 10 items allows another page, while 7 or 0 items ends
                            // paging.
                            binding.smartRefreshLayout.setEnableLoadMore(!isEmpty && list!!.size == pageSize)
                            recordAdapter?.setList(records)

                            binding.smartRefreshLayout.finishRefresh()
                            binding.smartRefreshLayout.finishLoadMore()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFail(errorCode: String, errorMsg: String) {

                        hideLoading()
                        // Rolling back keeps pageNum on the last page actually received, so a
                        // failed request for page 3 leaves 2 and the next load-more asks for 3
                        // again.
                        if (pageNum > 1) {
                            pageNum--
                        }
                        binding.smartRefreshLayout.finishRefresh()
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                })
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick { finish() }

        binding.smartRefreshLayout.setOnRefreshListener{
            pageNum = 1
            loadRecords(queryType)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            loadRecords(queryType)
        }
    }

    override fun getLayoutId() = R.layout.activity_anchor_record

}
