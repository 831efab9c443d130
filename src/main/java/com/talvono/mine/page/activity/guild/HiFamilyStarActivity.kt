/*
 * Shows a family's member ranking for the guildId passed in the intent, as a single list with
 * pull-to-refresh and no paging. initData and each refresh call loadRank, which replaces the whole
 * list.
 */
package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiFamilyStarBinding
import com.talvono.mine.entity.FamilyRankEntity
import com.talvono.mine.page.adapter.guild.FamilyRankAdapter

class HiFamilyStarActivity : BaseActivity<ActivityHiFamilyStarBinding>() {

    /**
     * Read from the intent in initView (0 when absent) and sent with every rank request.
     */
    private var guildId = 0
    private val adapter = FamilyRankAdapter()

    override fun getLayoutId(): Int = R.layout.activity_hi_family_star

    override fun initView() {
        setStatusBarLight(true)
        guildId = intent.getIntExtra("guildId", 0)
        binding.ivBack.onClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Load-more is off because loadRank always replaces the list rather than appending to it.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadRank() }
    }

    override fun initData() {
        loadRank()
    }

    private fun loadRank() {
        val params = hashMapOf<String, Any?>()
        params["guildId"] = guildId
        MineApi2.familyRankList(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<FamilyRankEntity?>() {
                override fun onSuccess(entity: FamilyRankEntity?) {
                    // A null entity or a null rankList empties the list instead of keeping stale
                    // rows.
                    adapter.setList(entity?.rankList ?: arrayListOf())
                    binding.refreshLayout.finishRefresh()
                }

                // A failure keeps the current rows and only ends the refresh animation.
                override fun onFail(errorCode: String, errorMsg: String) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    companion object {
        fun start(context: Context, guildId: Int) {
            context.startActivity(Intent(context, HiFamilyStarActivity::class.java).putExtra("guildId", guildId))
        }
    }
}
