/*
 * Lists wallet income and expense records for one account type, twenty per page, with a side list
 * of change types to filter by. The account type and the useDiamond flag for the record adapter
 * arrive as intent extras set by start. load(page) is the single path for refresh, load-more and
 * filter changes, and it sends the current accountType and changeType. Only a successful response
 * moves pageNum, so a failed load-more retries the same page.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityWalletCommonListBinding
import com.talvono.mine.entity.VptPurseAllChangeTypeEntity
import com.talvono.mine.entity.WalletCommonRecordEntity
import com.talvono.mine.page.adapter.HiPruseSmallTypeAdapter
import com.talvono.mine.page.adapter.HiWalletCommonRecordAdapter

/**
 * 钱包收支记录：按账户类型分页
 */
class HiWalletCommonRecordsActivity : BaseActivity<ActivityWalletCommonListBinding>() {

    private lateinit var adapter: HiWalletCommonRecordAdapter
    /**
     * Replaced in initView by the intent extra, which also falls back to 2 when the extra is
     * absent.
     */
    private var accountType = 2
    private var pageNum = 1
    /**
     * Empty until a type is chosen; a type whose changeType is null is also sent as empty.
     */
    private var changeType = ""
    private val typeAdapter = HiPruseSmallTypeAdapter(ArrayList())

    override fun getLayoutId(): Int = R.layout.activity_wallet_common_list

    override fun initView() {
        accountType = intent.getIntExtra("accountType", 2)
        adapter = HiWalletCommonRecordAdapter(intent.getBooleanExtra("useDiamond", false))
        binding.tvBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(pageNum + 1) }
        binding.rvType.layoutManager = LinearLayoutManager(this)
        binding.rvType.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.data.forEachIndexed { i, type -> type.isChoose = i == position }
            typeAdapter.notifyDataSetChanged()
            changeType = typeAdapter.data[position].changeType ?: ""
            // A new filter always restarts from page 1, so setList replaces the records rather
            // than appending to them.
            load(1)
        }
    }

    override fun initData() {
        load(1)
        val params = HashMap<String, Any?>()
        params["accountType"] = accountType
        MineApi2.fetchPurseChangeTypes(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<VptPurseAllChangeTypeEntity>>() {
                override fun onSuccess(data: ArrayList<VptPurseAllChangeTypeEntity>?) {
                    // A null list clears the type list; a failure leaves it as it was.
                    typeAdapter.setList(data.orEmpty())
                }

                override fun onFail(code: String, msg: String) {
                }
            })
    }

    private fun load(page: Int) {
        val params = HashMap<String, Any?>()
        params["accountType"] = accountType
        params["changeType"] = changeType
        params["pageNum"] = page
        params["pageSize"] = 20
        MineApi2.getWalletRecords(params).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<WalletCommonRecordEntity>>() {
                override fun onSuccess(data: ArrayList<WalletCommonRecordEntity>?) {
                    // Example: with pageNum 3, load-more requests page 4. Only on success does
                    // pageNum become 4; otherwise the next swipe asks for page 4 again.
                    pageNum = page
                    if (page == 1) adapter.setList(data.orEmpty()) else adapter.addData(data.orEmpty())
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // The empty view follows the adapter's full contents after the update, so an
                    // empty later page does not show it once earlier rows exist.
                    binding.tvNoData.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFail(code: String, msg: String) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    showToast(msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, accountType: Int, useDiamond: Boolean) {
            val intent = Intent(context, HiWalletCommonRecordsActivity::class.java)
            intent.putExtra("accountType", accountType)
            intent.putExtra("useDiamond", useDiamond)
            context.startActivity(intent)
        }
    }
}
