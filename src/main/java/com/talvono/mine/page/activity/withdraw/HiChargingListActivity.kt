/*
 * Shows the user's first-level users with pull-to-refresh. initData shows a loading indicator and
 * calls loadData. Its callback replaces the rows when page is 1 and appends them otherwise,
 * toggles the empty layout and stops the refresh animation. Load-more is disabled and refresh sets
 * page back to 1, and nothing here changes page from 1, so every load replaces the list. Tapping
 * an item's send-message button stores that item's userId in the room config holder and opens a
 * chat session with its yxAccid.
 */
package com.talvono.mine.page.activity.withdraw

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityHiChargingListBinding
import com.talvono.mine.entity.ChargingListEntity
import com.talvono.mine.page.activity.withdraw.adapter.ChargingListAdapter
import com.netease.nim.uikit.api.NimUIKit
import app.api.MineApi2
import com.talvono.mine.R
import app.room.RoomConfig

class HiChargingListActivity : BaseActivity<ActivityHiChargingListBinding>() {

    /**
     * Created with the activity, so the loadData callbacks can use it directly without null
     * checks.
     */
    private var adapter = ChargingListAdapter()

    /**
     * 1 makes the next result replace the rows; any other value makes it append.
     */
    private var page = 1

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HiChargingListActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_hi_charging_list

    override fun initParams(bundle: Bundle?) {

    }

    override fun initData() {
        this.showLoading()
        loadData()
    }

    fun loadData() {
        val param = HashMap<String, Any>()
        // The parameter map is sent empty, so page is not part of the request.
        MineApi2.fetchUserFirstLevelUsers(param).compose(bindToLifecycle()).subscribe(object : ApiCallback<ArrayList<ChargingListEntity>>() {
            override fun onSuccess(data: ArrayList<ChargingListEntity>?) {
                hideLoading()
                if (page == 1) {
                    // A null or empty first page shows the empty layout and clears any old rows.
                    if (data != null && data.size > 0) {
                        binding.layoutEmpty.visibility = View.GONE
                        adapter.data.clear()
                        adapter.data.addAll(data)
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.layoutEmpty.visibility = View.VISIBLE
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // Later pages append whatever arrives and hide the empty layout even when the
                    // list is empty.
                    if (data != null) {
                        binding.layoutEmpty.visibility = View.GONE
                        adapter.addData(data)
                    }
                }
                binding.refreshLayout.finishRefresh()
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                // A failure keeps existing rows and shows the empty layout only when there are
                // none.
                if (adapter.data.size == 0) {
                    binding.layoutEmpty.visibility = View.VISIBLE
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

        binding.rvCharging.layoutManager = LinearLayoutManager(this)
        binding.rvCharging.adapter = adapter
        // The adapter only reports clicks on child views whose ids are registered here.
        adapter.addChildClickViewIds(R.id.tvSendMsg)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvSendMsg) {
                val item = adapter.data[position]
                // A null userId is stored as 0.
                RoomConfig.holder.getInstance().balance = item.userId ?: 0
                NimUIKit.startP2PSession(this, item.yxAccid, 0L, true)
            }
        }

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { // 刷新
            // Resetting to 1 before loading makes the refreshed result replace the list.
            this@HiChargingListActivity.page = 1
            loadData()
        }

    }

}
