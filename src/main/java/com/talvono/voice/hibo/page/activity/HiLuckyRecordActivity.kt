/*
 * Shows lucky-gift win records in a vertical list and opens a rule dialog on request. initParams
 * reads the room id before initView runs. initView attaches the adapter and then loads the records
 * once. A successful result replaces the adapter's list, and a failure shows the server's message.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api2.RoomApi
import api.ApiCallback
import com.talvono.common.base.BaseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiLuckyRecordBinding
import com.talvono.voice.hibo.entity.LuckyGiftWinRecordEntity
import com.talvono.voice.hibo.page.adapter.LuckyRankRecordListAdapter
import com.talvono.voice.hibo.page.dialog.HiLuckyRecordRuleDialog
import app.billing.clickWithTrigger
import java.util.ArrayList
import java.util.HashMap

class HiLuckyRecordActivity : BaseActivity<ActivityHiLuckyRecordBinding>() {

    private var roomId: Long = 0
    private val recordAdapter = LuckyRankRecordListAdapter()

    companion object {
        fun start(context: Context, roomId: Long) {
            val intent = Intent(context, HiLuckyRecordActivity::class.java)
            intent.putExtra("roomId", roomId)
            context.startActivity(intent)
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // A missing extra leaves roomId at 0.
        roomId = intent.getLongExtra("roomId", 0L)
    }

    override fun initView() {
        setStatusBarLight(false)

        binding.ivBackIcon.clickWithTrigger {
            finish()
        }

        binding.ivRule.clickWithTrigger {
            HiLuckyRecordRuleDialog.newInstance()
                .show(supportFragmentManager, "")
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is attached before loading, so the result appears as soon as it is set.
        binding.recyclerView.adapter = recordAdapter

        loadRecords()
    }

    private fun loadRecords() {
        val body = HashMap<String, Any>()
        RoomApi.getLuckyGiftWinRecords(body).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<LuckyGiftWinRecordEntity>?>() {

                override fun onSuccess(winRecords: ArrayList<LuckyGiftWinRecordEntity>?) {
                    // Replaces whatever the adapter held with the server result.
                    recordAdapter.setList(winRecords)
                }


                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_lucky_record
    }
}
