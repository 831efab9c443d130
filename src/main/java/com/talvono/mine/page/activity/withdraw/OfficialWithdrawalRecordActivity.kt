/*
 * Lists official withdrawal records, paged by PagedListLoader, and lets the user cancel a record
 * from its row. initData shows the loading view and loads page 1; the loader's done callback hides
 * it after success or failure. Cancelling sends the record id and, on success, reloads from page 1
 * so the row's status and cancel button update.
 */
package com.talvono.mine.page.activity.withdraw

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import app.resources2.StringIds
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityOfficialWithdrawalRecordBinding
import com.talvono.mine.entity.OfficialWithdrawalRecordEntity
import com.talvono.mine.page.activity.income.country.CountryWithdrawalActivity
import com.talvono.mine.page.activity.withdraw.adapter.OfficialWithdrawalRecordAdapter
import com.talvono.mine.page.adapter.PagedListLoader

class OfficialWithdrawalRecordActivity : BaseActivity<ActivityOfficialWithdrawalRecordBinding>() {

    private val adapter = OfficialWithdrawalRecordAdapter()
    private lateinit var records: PagedListLoader<OfficialWithdrawalRecordEntity>

    override fun getLayoutId(): Int = R.layout.activity_official_withdrawal_record

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick { finish() }
        // The country agent's crystal records (type 2, identity 3) sit beside its withdrawals.
        binding.tvRecord.onClick { CountryWithdrawalActivity.start(this, 2, 3) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The library sends child clicks to the listener below only for view ids registered here.
        adapter.addChildClickViewIds(R.id.tvCancel)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvCancel) {
                // position indexes the adapter's current data, the same list the row was bound
                // from.
                cancelWithdrawal(adapter.data[position])
            }
        }
        // hideLoading runs after every response, including pull-to-refresh and load-more ones
        // where no loading view was shown.
        records = PagedListLoader(adapter, binding.refreshLayout, binding.ivNoData, { hideLoading() }) { params ->
            MineApi2.getOfficialWithdrawals(params).compose(bindToLifecycle())
        }
    }

    override fun initData() {
        showLoading()
        records.refresh()
    }

    private fun cancelWithdrawal(item: OfficialWithdrawalRecordEntity) {
        // Both callbacks hide the loading view, so it cannot stay up after a failure.
        showLoading()
        val params = hashMapOf<String, Any?>()
        params["id"] = item.id
        MineApi2.cancelOfficialWithdrawal(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    hideLoading()
                    showToast(getString(StringIds.submit_successfully))
                    // Reloading from page 1 replaces the list, which drops any further pages
                    // loaded before.
                    records.refresh()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    showToast(errorMsg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OfficialWithdrawalRecordActivity::class.java))
        }
    }
}
