/*
 * Shows a refreshable list of recycle-coin entries fetched in one request, with an empty view when
 * there is nothing to show. From a row the user can open a chat with that entry's user, and a
 * header button opens the transfer record screen. The parameterless initData triggers loadData,
 * and the refresh listener does the same after setting pageNum to 1. Load-more is switched off and
 * the request carries no paging parameters, so pageNum only decides whether a reply replaces the
 * adapter's data or is appended to it.
 */
package com.talvono.mine.page.activity.income.anchor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.mine.R
import app.room.RoomConfig
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityHiChargingListBinding
import com.talvono.mine.entity.income.RecycleCoinEntity
import com.talvono.mine.page.activity.withdraw.HiTransferOrderRecordActivity
import com.talvono.mine.page.adapter.income.ChargingIncomeAdapter
import com.netease.nim.uikit.api.NimUIKit

class ChargingIncomeActivity : BaseActivity<ActivityHiChargingListBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChargingIncomeActivity::class.java))
        }
    }

    private val adapter = ChargingIncomeAdapter()
    /**
     * Read by loadData to choose between replacing and appending, and the listeners here only ever
     * set it to 1.
     */
    var pageNum = 1

    /**
     * Left empty, because the parameterless overload below does the loading.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        showLoading()
        loadData()
    }

    fun loadData() {
        MineApi2.recycleCoin().compose(bindToLifecycle()).subscribe(object : ApiCallback<List<RecycleCoinEntity>?>() {
            override fun onSuccess(data: List<RecycleCoinEntity>?) {
                hideLoading()
                if (pageNum == 1) {
                    if (data != null && data.size > 0) {
                        binding.emptyView.visibility = View.GONE
                        adapter.data.clear()
                        adapter.data.addAll(data)
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.emptyView.visibility = View.VISIBLE
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    if (data != null) {
                        binding.emptyView.visibility = View.GONE
                        adapter.addData(data)
                    }
                }
                binding.smartRefreshLayout.finishRefresh()
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
                binding.smartRefreshLayout.finishRefresh()
                // The empty view is shown on failure only when nothing is loaded, so rows from an
                // earlier success stay visible.
                if (adapter.data.size == 0) {
                    binding.emptyView.visibility = View.VISIBLE
                }
            }

        })
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvRecord.setOnClickListener {
            HiTransferOrderRecordActivity.start(this, 0)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Child clicks are dispatched only for ids registered here, so the send-message button
        // needs this call.
        adapter.addChildClickViewIds(R.id.tvSendMsg)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvSendMsg -> {
                    // The lambda's own adapter parameter shadows the property, so the activity's
                    // adapter is reached through the qualified this.
                    val item = this@ChargingIncomeActivity.adapter.data[position]
                    // Stores the item's user id as a string before opening the chat, and a null id
                    // is stored as "0".
                    RoomConfig.holder.getInstance().userId = (item.userId ?: 0L).toString()
                    NimUIKit.startP2PSession(
                        this@ChargingIncomeActivity,
                        item.yxAccid,
                        0.toLong()
                        , true
                    )
                }
            }
        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            loadData()
        }
    }

    override fun getLayoutId() = R.layout.activity_hi_charging_list

}
