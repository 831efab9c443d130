package com.talvono.mine.page.activity.withdraw

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import app.resources2.StringIds
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityOfficialWithdrawalRecordBinding
import com.talvono.mine.entity.OfficialWithdrawalRecordEntity
import com.talvono.mine.page.activity.income.country.CountryWithdrawalActivity
import com.talvono.mine.page.activity.withdraw.adapter.OfficialWithdrawalRecordAdapter

class OfficialWithdrawalRecordActivity : BaseActivity<ActivityOfficialWithdrawalRecordBinding>() {

    private var pageNum = 1
    private val pageSize = 20
    private val adapter = OfficialWithdrawalRecordAdapter()

    override fun getLayoutId(): Int = R.layout.activity_official_withdrawal_record

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick { finish() }
        // The country agent's crystal records (type 2, identity 3) sit beside its withdrawals.
        binding.tvRecord.onClick { CountryWithdrawalActivity.start(this, 2, 3) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.tvCancel)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvCancel) {
                cancelWithdrawal(adapter.data[position])
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadRecords()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadRecords()
        }
    }

    override fun initData() {
        showLoading()
        loadRecords()
    }

    private fun loadRecords() {
        val params = hashMapOf<String, Any?>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        MineApi2.getOfficialWithdrawals(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<OfficialWithdrawalRecordEntity>?>() {
                override fun onSuccess(list: ArrayList<OfficialWithdrawalRecordEntity>?) {
                    hideLoading()
                    if (pageNum == 1) {
                        adapter.setList(list ?: arrayListOf())
                    } else if (list != null) {
                        adapter.addData(list)
                    }
                    binding.ivNoData.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                    binding.refreshLayout.setEnableLoadMore(list != null && list.size == pageSize)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    private fun cancelWithdrawal(item: OfficialWithdrawalRecordEntity) {
        showLoading()
        val params = hashMapOf<String, Any?>()
        params["id"] = item.id
        MineApi2.cancelOfficialWithdrawal(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    hideLoading()
                    showToast(getString(StringIds.submit_successfully))
                    pageNum = 1
                    loadRecords()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OfficialWithdrawalRecordActivity::class.java))
        }
    }
}
