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
import com.talvono.mine.databinding.ActivityHiGuildApplicationRecordBinding
import com.talvono.mine.entity.GuildApplicationRecordEntity
import com.talvono.mine.page.adapter.guild.GuildApplicationRecordAdapter

/**
 * 我的公会申请记录
 */
class HiGuildApplicationRecordActivity : BaseActivity<ActivityHiGuildApplicationRecordBinding>() {

    private var pageNum = 1
    private val pageSize = 20
    private val adapter = GuildApplicationRecordAdapter()

    override fun getLayoutId(): Int = R.layout.activity_hi_guild_application_record

    override fun initView() {
        setStatusBarLight(true)
        binding.tvBackIcon.onClick { finish() }
        binding.rvSearchLog.layoutManager = LinearLayoutManager(this)
        binding.rvSearchLog.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            loadRecords()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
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
        MineApi2.getGuildApplications(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<GuildApplicationRecordEntity>?>() {
                override fun onSuccess(list: ArrayList<GuildApplicationRecordEntity>?) {
                    hideLoading()
                    if (pageNum == 1) {
                        adapter.setList(list ?: arrayListOf())
                    } else if (list != null) {
                        adapter.addData(list)
                    }
                    binding.ivNoData.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                    binding.smartRefreshLayout.setEnableLoadMore(list != null && list.size == pageSize)
                    binding.smartRefreshLayout.finishRefresh()
                    binding.smartRefreshLayout.finishLoadMore()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    binding.smartRefreshLayout.finishRefresh()
                    binding.smartRefreshLayout.finishLoadMore()
                }
            })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HiGuildApplicationRecordActivity::class.java))
        }
    }
}
