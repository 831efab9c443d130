/*
 * Shows the family's settlement records in a paged list driven by PagedListLoader. Its request
 * factory calls familySalaryList, bound to this activity's lifecycle.
 */
package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiFamilySettlementRecordBinding
import com.talvono.mine.entity.FamilySalaryListEntity
import com.talvono.mine.page.adapter.PagedListLoader
import com.talvono.mine.page.adapter.guild.FamilySettlementRecordAdapter

class HiFamilySettlementRecordActivity : BaseActivity<ActivityHiFamilySettlementRecordBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HiFamilySettlementRecordActivity::class.java))
        }
    }

    private val adapter = FamilySettlementRecordAdapter()
    /**
     * lateinit and assigned in initView; calling refresh before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var records: PagedListLoader<FamilySalaryListEntity>

    override fun getLayoutId() = R.layout.activity_hi_family_settlement_record

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // hideLoading is passed to the loader as a callback. It is the only place in this class
        // that clears the loading shown in initData.
        records = PagedListLoader(adapter, binding.refreshLayout, binding.ivNoData, { hideLoading() }) { params ->
            MineApi2.familySalaryList(params).compose(bindToLifecycle())
        }
    }

    override fun initData() {
        // The loading indicator goes up before the first refresh starts.
        showLoading()
        records.refresh()
    }
}
