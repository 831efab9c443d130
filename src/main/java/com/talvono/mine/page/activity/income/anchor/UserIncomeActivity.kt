/*
 * Shows a paged list of crystal income records for one user, opened through Launcher.start with a
 * user id, a title name and a page value passed as intent extras. initData reads the extras,
 * attaches the lazily built adapter and requests the first page. The refresh and load-more
 * listeners in initView move pageNum and call loadIncomeList again. pageNum is the shared cursor
 * that the callbacks read to decide between replacing and appending the records in incomeList.
 */
package com.talvono.mine.page.activity.income.anchor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityAnchorRecordBinding
import com.talvono.mine.entity.income.CrystalInfoEntity
import com.talvono.mine.page.adapter.income.UserIncomeAdapter

class UserIncomeActivity : BaseActivity<ActivityAnchorRecordBinding>() {

    companion object Launcher {
        var keyUserName = "KEY_USER_NAME"
        var keyUserId = "KEY_USER_ID"
        val keyPage = "KEY_PAGE"

        /**
         * page travels as the KEY_PAGE extra and is sent unchanged as the request's page field on
         * every call, separate from the pageNum paging cursor.
         */
        fun start(context: Context, userId: Long, userName: String, page: Int?) {
            val intent = Intent(context, UserIncomeActivity::class.java)
            intent.putExtra(keyUserName, userName)
            intent.putExtra(keyUserId, userId)
            intent.putExtra(keyPage, page)
            context.startActivity(intent)
        }
    }

    private val adapter by lazy { UserIncomeAdapter() }

    /**
     * Accumulates every record since the last first-page response, and the adapter is always
     * handed this whole list.
     */
    private val incomeList = ArrayList<CrystalInfoEntity>()

    private var userId: Long = 0
    private var page: Int = 1

    /**
     * 1-based cursor: refresh resets it to 1, load-more bumps it before requesting, and a failure
     * above page 1 steps it back so the next load-more retries the same page.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 10

    override fun getLayoutId(): Int = R.layout.activity_anchor_record

    override fun initData(bundle: Bundle?) {
        // A missing id falls back to 0 and a missing page to 1, and a missing name leaves the
        // title blank.
        userId = intent.getLongExtra(keyUserId, 0)
        val name = intent.getStringExtra(keyUserName) ?: ""
        page = intent.getIntExtra(keyPage, 1)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvTitle.text = name

        showLoading()

        loadIncomeList(userId, page)
    }

    private fun loadIncomeList(userId: Long, page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["userId"] = userId
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        MineApi2.fetchCrystalInfoList(map).compose(bindToLifecycle())
                .subscribe(object : ApiCallback<List<CrystalInfoEntity>?>() {
                    override fun onSuccess(list: List<CrystalInfoEntity>?) {
                        hideLoading()
                        try {
                            // Only a first-page response clears the list, so refresh replaces
                            // while load-more appends.
                            if (pageNum == 1) {
                                incomeList.clear()
                            }
                            list?.let {incomeList.addAll(it)}
                            // Load more stays enabled only for a full page: with pageSize 10, 10
                            // rows enable it, while 7 rows or none disable it as the end of the
                            // data.
                            if (!(list.isNullOrEmpty()) && list.size == pageSize) {
                                binding.smartRefreshLayout.setEnableLoadMore(true)
                            } else {
                                binding.smartRefreshLayout.setEnableLoadMore(false)
                            }
                            adapter.setList(incomeList)
                            binding.smartRefreshLayout.finishRefresh()
                            binding.smartRefreshLayout.finishLoadMore()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFail(errorCode: String, errorMsg: String) {
                        hideLoading()
                        if (pageNum > 1) pageNum--
                        binding.smartRefreshLayout.finishRefresh()
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                })
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick {
            finish()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            loadIncomeList(userId, page)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            loadIncomeList(userId, page)
        }
    }

}
