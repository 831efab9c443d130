package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiFamilySettlementRecordBinding
import com.talvono.mine.entity.FamilySalaryListEntity
import com.talvono.mine.page.adapter.guild.FamilySettlementRecordAdapter

class HiFamilySettlementRecordActivity : BaseActivity<ActivityHiFamilySettlementRecordBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiFamilySettlementRecordActivity::class.java))
        }
    }

    private val adapter = FamilySettlementRecordAdapter()
    private var pageNum = 1
    private val pageSize = 20

    override fun getLayoutId() = R.layout.activity_hi_family_settlement_record

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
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
        MineApi2.familySalaryList(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<FamilySalaryListEntity>?>() {
                override fun onSuccess(list: ArrayList<FamilySalaryListEntity>?) {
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
}
