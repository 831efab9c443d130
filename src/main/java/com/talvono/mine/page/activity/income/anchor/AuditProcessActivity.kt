/*
 * Shows a paged, pull-to-refresh list of crystal records. initData reads the integer passed by
 * start, wires the RecyclerView and requests the first page. The refresh and load-more listeners
 * set the shared pageNum field before calling loadPage again: refresh resets it to 1, load-more
 * increments it first, and a failed request steps it back. Each reply either replaces the list or
 * appends to it, and load-more stays enabled only while full pages keep arriving.
 */
package com.talvono.mine.page.activity.income.anchor

import app.billing.clickWithTrigger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import com.talvono.mine.R
import app.resources2.StringIds
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityAnchorRecordBinding
import com.talvono.mine.entity.income.CrystalInfoEntity
import com.talvono.mine.page.adapter.income.UserIncomeAdapter

class AuditProcessActivity : BaseActivity<ActivityAnchorRecordBinding>() {

    /**
     * Copied from the launching Intent and sent on every request as the "page" parameter, separate
     * from pageNum.
     */
    var type = 1
    var pageNum = 1
    var pageSize = 10

    companion object {
        var pageKey: String = "KEY_PAGE"
        fun start(context: Context?, type: Int) {
            val starter = Intent(context, AuditProcessActivity::class.java)
            starter.putExtra(pageKey, type)
            context?.startActivity(starter)
        }
    }

    private val adapter: UserIncomeAdapter by lazy {
        UserIncomeAdapter(1)
    }
    private val dataList = ArrayList<CrystalInfoEntity>()

    override fun initData(bundle: Bundle?) {
        // Falls back to 1 when the activity is opened without the extra.
        type = intent.getIntExtra(pageKey, 1)
        binding.tvTitle.text = getText(StringIds.record)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        showLoading()
        loadPage(type)
    }

    fun loadPage(page: Int) {
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["page"]= page
        MineApi2.processList(map).compose(bindToLifecycle()).subscribe(object : ApiCallback<List<CrystalInfoEntity>>() {
            override fun onSuccess(data: List<CrystalInfoEntity>?) {
                hideLoading()
                try {
                    // Only the first page replaces the list, and later pages are appended to what
                    // is already shown.
                    if (pageNum == 1) {
                        dataList.clear()
                    }
                    if (data != null) {
                        dataList.addAll(data)
                    }
                    // More pages are assumed only when a reply is exactly pageSize long: with
                    // pageSize 10, a reply of 10 rows keeps load-more on, while 7 rows or none
                    // turns it off.
                    if (data != null && data.isNotEmpty() && data.size == pageSize) {
                        binding.smartRefreshLayout.setEnableLoadMore(true)
                    } else {
                        binding.smartRefreshLayout.setEnableLoadMore(false)
                    }
                    adapter.setList(dataList)
                    binding.smartRefreshLayout.finishRefresh()
                    binding.smartRefreshLayout.finishLoadMore()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
                // Undoes the increment made by the load-more listener so the next attempt asks for
                // the same page again, and page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--
                }
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
            }

        })
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            loadPage(type)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            loadPage(type)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_record
    }
}
