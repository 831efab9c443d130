/*
 * Shows a room's reward summary and lets the user receive pending income. The reward info request
 * fills a policy list and three labels, and it runs on first load and on each pull-to-refresh. The
 * receive button reads the displayed income and calls the receive request only when that amount is
 * positive. After a successful receive, the labels are zeroed locally.
 */
package com.talvono.voice.hibo.page.activity.room

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomRewardBinding
import com.talvono.voice.hibo.entity.room.RoomRewardInfoEntity
import com.talvono.voice.hibo.page.adapter.HiRoomRewardAdapter
import app.room.RoomConfig
import app.billing.clickWithTrigger as onSingleClick

class HiRoomRewardActivity : BaseActivity<ActivityHiRoomRewardBinding>() {

    /**
     * This is created in initView. The success handler in loadRewardInfo dereferences it with !!,
     * so it must be assigned before any reward response arrives.
     */
    private var adapter: HiRoomRewardAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_hi_room_reward

    override fun initParams(savedInstanceState: Bundle?) {
        binding.ivBack.onSingleClick {
            finish()
        }
    }

    override fun initData() {
        loadRewardInfo()
    }

    @SuppressLint("CheckResult")
    private fun loadRewardInfo() {
        RoomApi.roomRewardInfo().compose(bindToLifecycle()).subscribe(object : ApiCallback<RoomRewardInfoEntity>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(entity: RoomRewardInfoEntity?) {
                // Each outcome ends the refresh indicator: true on success, false in onFail.
                binding.refreshLayout.finishRefresh(true)
                // A null body still ends the refresh but leaves the list and labels as they were.
                entity?.let {
                    LogUtils.v(GsonUtils.toJson(it))
                    adapter!!.setList(it.rewardPolicyList)

                    binding.tvRewardGold.text = it.rewardGold.toString()
                    // For example, a rewardPercent of 15 displays as "15%".
                    binding.tvRewardPercent.text = "${it.rewardPercent}%"
                    binding.tvTotalIncome.text = it.totalIncome.toString()
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                LogUtils.i(errorMsg)
                binding.refreshLayout.finishRefresh(false)
            }
        })
    }

    /**
     * This is only called from the tvReceive click after showLoading, so both callbacks dismiss
     * the loading. Zeroing the labels means the click check sees "0" and will not submit again
     * until a reload shows income.
     */
    private fun submitReward() {
        RoomApi.roomRewardReceive().compose(bindToLifecycle()).subscribe(object : ApiCallback<Void>() {
            override fun onFail(errorCode: String, errorMsg: String) {
                dismissLoading()
            }

            override fun onSuccess(result: Void?) {
                dismissLoading()
                binding.tvRewardGold.text = "0"
                binding.tvTotalIncome.text = "0"
                showToast(StringUtils.getString(R.string.report_success))
            }
        })
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            loadRewardInfo()
        }
        binding.rvReward.layoutManager = LinearLayoutManager(this)
        adapter = HiRoomRewardAdapter()
        binding.rvReward.adapter = adapter

        binding.tvReceive.onSingleClick {
            // Only submit when there is income to receive
            val amount = binding.tvTotalIncome.text.toString().trim()
            // Blank text counts as "0". For example, "12.5" parses to 12.5 and submits, while "0"
            // does nothing.
            if ((if (TextUtils.isEmpty(amount)) "0" else amount).toDouble() > 0) {
                showLoading()
                submitReward()
            }
        }

        // The configured text stores line breaks as a literal "\n"
        val rewardDesc = RoomConfig.instance.logoUrl ?: ""
        // For example, "a\nb" with a literal backslash becomes two lines, and a null config value
        // leaves the text empty.
        binding.tvRewardDesc.text = rewardDesc.replace("\\n", "\n")
    }

    companion object Launcher {
        /**
         * This launches the screen with no extras, from any Context passed in.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, HiRoomRewardActivity::class.java))
        }
    }
}
