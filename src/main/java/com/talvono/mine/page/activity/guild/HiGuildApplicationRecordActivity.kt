/*
 * Lists guild application records through PagedListLoader. It calls getGuildApplications without a
 * guildId, which is what separates it from the approval screen that uses the same request.
 */
package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiGuildApplicationRecordBinding
import com.talvono.mine.entity.GuildApplicationRecordEntity
import com.talvono.mine.page.adapter.PagedListLoader
import com.talvono.mine.page.adapter.guild.GuildApplicationRecordAdapter

/**
 * 我的公会申请记录
 */
class HiGuildApplicationRecordActivity : BaseActivity<ActivityHiGuildApplicationRecordBinding>() {

    private val adapter = GuildApplicationRecordAdapter()
    /**
     * Assigned in initView; the refresh in initData would throw if it ran first.
     */
    private lateinit var records: PagedListLoader<GuildApplicationRecordEntity>

    override fun getLayoutId(): Int = R.layout.activity_hi_guild_application_record

    override fun initView() {
        setStatusBarLight(true)
        binding.tvBackIcon.onClick { finish() }
        binding.rvSearchLog.layoutManager = LinearLayoutManager(this)
        binding.rvSearchLog.adapter = adapter
        // The loader receives the adapter, the refresh layout and the no-data image. hideLoading
        // is its callback and is the only call here that clears the loading raised in initData.
        records = PagedListLoader(adapter, binding.smartRefreshLayout, binding.ivNoData, { hideLoading() }) { params ->
            MineApi2.getGuildApplications(params).compose(bindToLifecycle())
        }
    }

    override fun initData() {
        showLoading()
        records.refresh()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HiGuildApplicationRecordActivity::class.java))
        }
    }
}
