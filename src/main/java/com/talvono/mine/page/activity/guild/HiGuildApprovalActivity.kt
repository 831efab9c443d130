/*
 * Lists the applications to one guild and lets the user pass or reject them. The list comes from
 * PagedListLoader, with guildId added to each request's params. Tapping the agree or refuse icon
 * on a row calls answer, which posts the decision and, on success, reloads the list through the
 * loader.
 */
package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import app.resources2.StringIds
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiGuildApprovalBinding
import com.talvono.mine.entity.GuildApplicationRecordEntity
import com.talvono.mine.page.adapter.PagedListLoader
import com.talvono.mine.page.adapter.guild.GuildApprovalAdapter

/**
 * 公会审批
 */
class HiGuildApprovalActivity : BaseActivity<ActivityHiGuildApprovalBinding>() {

    /**
     * Read from the intent (0 when absent) and sent both when listing and when answering.
     */
    private var guildId = 0
    private val adapter = GuildApprovalAdapter()
    private lateinit var applications: PagedListLoader<GuildApplicationRecordEntity>

    override fun getLayoutId(): Int = R.layout.activity_hi_guild_approval

    override fun initView() {
        setStatusBarLight(true)
        guildId = intent.getIntExtra("guildId", 0)
        binding.tvBackIcon.onClick { finish() }
        binding.rvSearchLog.layoutManager = LinearLayoutManager(this)
        binding.rvSearchLog.adapter = adapter
        // Without registering these ids, the child click listener would not fire for the two
        // icons.
        adapter.addChildClickViewIds(R.id.ivAgree, R.id.ivRefuse)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            // Taps on any other child view are ignored.
            if (view.id == R.id.ivAgree) {
                answer(item, 1)
            } else if (view.id == R.id.ivRefuse) {
                answer(item, 2)
            }
        }
        applications = PagedListLoader(adapter, binding.smartRefreshLayout, binding.ivNoData, { hideLoading() }) { params ->
            params["guildId"] = guildId
            MineApi2.getGuildApplications(params).compose(bindToLifecycle())
        }
    }

    override fun initData() {
        showLoading()
        applications.refresh()
    }

    /**
     * applyStatus 1 passes the application and 2 rejects it, the codes the adapter shows.
     */
    private fun answer(item: GuildApplicationRecordEntity, applyStatus: Int) {
        showLoading()
        val params = hashMapOf<String, Any?>()
        params["guildId"] = guildId
        params["userNumber"] = item.userNumber
        // The applicant is identified by the userNumber of the tapped row.
        params["applyStatus"] = applyStatus
        MineApi2.firmApplyResult(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    hideLoading()
                    showToast(getString(StringIds.submit_successfully))
                    // Reloads the list through the loader rather than editing the tapped row
                    // locally.
                    applications.refresh()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // On failure the list is left unchanged and the server's message is shown.
                    hideLoading()
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        fun start(context: Context, guildId: Int) {
            context.startActivity(Intent(context, HiGuildApprovalActivity::class.java).putExtra("guildId", guildId))
        }
    }
}
