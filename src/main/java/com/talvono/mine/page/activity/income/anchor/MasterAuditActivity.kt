/*
 * Shows two paged lists on one screen and lets the user audit entries in the first one. The
 * pending tab (listMode 0) lists crystal entries, and each entry has pass and reject buttons. The
 * date tab (listMode 1) lists member income for this month or last month. Both lists share pageNum
 * and the refresh layout, so switching tabs always resets pageNum to 1 before loading. Refresh and
 * load-more check listMode to pick which loader runs, and a successful audit reloads the first
 * crystal page.
 */
package com.talvono.mine.page.activity.income.anchor

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as singleClick
import app.ext.view.setTextColorValue
import com.talvono.mine.R
import app.resources2.StringIds
import callback.Callback
import com.blankj.utilcode.util.ColorUtils
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityMasterAuditBinding
import com.talvono.mine.entity.income.CrystalIncomeEntity
import com.talvono.mine.entity.income.CrystalListEntity
import com.talvono.mine.page.adapter.income.MasterAuditAdapter
import com.talvono.mine.page.adapter.income.MasterMemberIncomeAdapter
import com.talvono.mine.page.dialog.income.ScorpionDialog
import app.billing.clickWithTrigger as onCoroutineClick

class MasterAuditActivity : BaseActivity<ActivityMasterAuditBinding>() {

    /**
     * Backing list for masterAdapter. When pageNum is 1, it is cleared and a blank
     * CrystalListEntity is inserted at index 0 before the server items are added.
     */
    private val crystalList = mutableListOf<CrystalListEntity>()
    /**
     * Backing list for memberAdapter, built the same way: on the first page a blank
     * CrystalIncomeEntity comes first, then the server items.
     */
    private val incomeList = mutableListOf<CrystalIncomeEntity>()
    /**
     * 0 means the crystal list is shown and 1 means the income list is shown. Refresh and
     * load-more read it to decide which loader to call.
     */
    var listMode = 0
    /**
     * Month filter sent with income requests. The value 1 labels tvMonth as this month and 2
     * labels it as last month. tvMonthSwitch toggles between the two.
     */
    private var queryType = 1
    private val masterAdapter by lazy { MasterAuditAdapter() }
    private val memberAdapter by lazy { MasterMemberIncomeAdapter() }
    /**
     * Page cursor shared by both lists. Load-more raises it before the request, a failed request
     * lowers it again when it is above 1, and tab switches, refreshes and audits set it back to 1.
     */
    private var pageNum = 1
    /**
     * A response with exactly this many items turns load-more on; any other count turns it off.
     */
    private var pageSize = 10

    /**
     * Read from the launching intent with a default of 1. It is sent as the "page" field of every
     * list request and passed on to the activities opened from here.
     */
    private var page = 1

    companion object {
        /**
         * Stores type and page as extras and starts the activity only when context is non-null. A
         * null type or page makes the matching getIntExtra fall back to its default: 0 for type, 1
         * for page.
         */
        fun start(
            context: Context?,
            type: Int?,
            page: Int?
        ) {
            val intent = Intent(context, MasterAuditActivity::class.java)
            intent.putExtra(typeKey, type)
            intent.putExtra(pageKey, page)
            context?.startActivity(intent)
        }

        private const val typeKey: String = "KEY_TYPE"
        /**
         * Read-only access to the extra keys, used by initData and initClicks.
         */
        val typeKeyName: String get() = typeKey
        private const val pageKey: String = "KEY_PAGE"
        val pageKeyName: String get() = pageKey
    }

    /**
     * Runs the first load of the pending tab, because listMode starts at 0.
     */
    override fun initData() {
        page = intent.getIntExtra(pageKeyName, 1)
        showLoading()
        loadCrystalList(page)
    }

    override fun initView() {
        setNavigationVisible(true)
        initRecyclerViews()
        initClicks()
    }

    /**
     * Posts pageNum, pageSize, queryType and page, then merges the result into incomeList and
     * hands the whole list to memberAdapter.
     */
    private fun loadIncomeList(page: Int) {
        val body = HashMap<String, Any>()
        body["pageNum"] = pageNum
        body["pageSize"] = pageSize
        body["queryType"] = queryType
        body["page"] = page
        MineApi2.fetchCrystalIncomeList(body).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<CrystalIncomeEntity?>?>() {
                override fun onSuccess(data: List<CrystalIncomeEntity?>?) {
                    hideLoading()
                    try {
                        // A first-page result replaces the list instead of appending to it, so a
                        // refresh does not duplicate rows.
                        if (pageNum == 1) {
                            incomeList.clear()
                            incomeList.add(0, CrystalIncomeEntity())
                        }
                        if (data != null) {
                            incomeList.addAll(data.filterNotNull())
                        }
                        // With pageSize 10, a reply of 10 items allows another page. A reply of 7
                        // items, an empty reply or null marks the end of the list.
                        if (data != null && data.isNotEmpty() && data.size == pageSize) {
                            binding.refreshLayout.setEnableLoadMore(true)
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                        memberAdapter.setList(incomeList)
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    // Undoes the increment made by load-more, so the next attempt asks for the
                    // same page again.
                    if (pageNum > 1) {
                        pageNum--
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * Same paging and merge logic as loadIncomeList, but for the crystal list. It sends no
     * queryType.
     */
    private fun loadCrystalList(page: Int) {
        val body = HashMap<String, Any>()
        body["pageNum"] = pageNum
        body["pageSize"] = pageSize
        body["page"] = page
        MineApi2.fetchCrystalList(body).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<CrystalListEntity?>?>() {
                override fun onSuccess(data: List<CrystalListEntity?>?) {
                    hideLoading()
                    try {
                        if (pageNum == 1) {
                            crystalList.clear()
                            crystalList.add(0, CrystalListEntity())
                        }
                        if (data != null) {
                            crystalList.addAll(data.filterNotNull())
                        }
                        if (data != null && data.isNotEmpty() && data.size == pageSize) {
                            binding.refreshLayout.setEnableLoadMore(true)
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                        masterAdapter.setList(crystalList)
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    if (pageNum > 1) {
                        pageNum--
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    private fun initRecyclerViews() {
        binding.rvAudit.layoutManager = LinearLayoutManager(this)
        binding.rvAudit.adapter = masterAdapter
        masterAdapter.addChildClickViewIds(R.id.ivPass)
        masterAdapter.addChildClickViewIds(R.id.ivNo)
        // The entry is captured when the user taps. Pass opens the dialog with 1 and reject opens
        // it with 2, and confirming sends the same number as optType.
        masterAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = masterAdapter.data[position]
            if (view.id == R.id.ivPass) {
                ScorpionDialog
                    .newInstance(getString(StringIds.Pending_pass), 1)
                    .setCallback(object : Callback<Int> {
                        override fun onSuccess(id: Int) {
                            // An entry with a null id sends no request and does not show the
                            // loading indicator.
                            if (data.id == null) {
                                return
                            }
                            showLoading()
                            submitAudit(data.id ?: 0L, 1)
                        }

                        override fun onFailure(throwable: Throwable) {}
                    })
                    .show(supportFragmentManager, "")
            } else if (view.id == R.id.ivNo) {
                ScorpionDialog
                    .newInstance(getString(StringIds.Pending_No), 2)
                    .setCallback(object : Callback<Int> {
                        override fun onSuccess(id: Int) {
                            if (data.id == null) {
                                return
                            }
                            showLoading()
                            submitAudit(data.id ?: 0L, 2)
                        }

                        override fun onFailure(throwable: Throwable) {}
                    })
                    .show(supportFragmentManager, "")
            }
        }
        binding.rvIncome.layoutManager = LinearLayoutManager(this)
        binding.rvIncome.adapter = memberAdapter
        memberAdapter.addChildClickViewIds(R.id.tvName)
        // Tapping a member name opens that member's income page. A missing user id falls back to
        // 0L and a missing nickname to an empty string.
        memberAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = memberAdapter.data[position]
            if (view.id == R.id.tvName) {
                UserIncomeActivity.start(
                    this,
                    data.userId ?: 0L,
                    data.nickname ?: "",
                    page
                )
            }
        }
        // Resetting pageNum to 1 makes the success handler clear the list, so the refreshed page
        // replaces the old rows.
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            if (listMode == 0) {
                loadCrystalList(page)
            } else {
                loadIncomeList(page)
            }
        }
        // pageNum is raised before the request; if the request fails, its onFail lowers it again.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            if (listMode == 0) {
                loadCrystalList(page)
            } else {
                loadIncomeList(page)
            }
        }
    }

    /**
     * Sends the entry id and optType (1 pass, 2 reject). On success it reloads the crystal list
     * from page 1 so the audited entry's new state shows. On failure it shows the server message
     * only when that message is non-empty.
     */
    private fun submitAudit(id: Long, optType: Int) {
        val body = HashMap<String, Any>()
        body["id"] = id
        body["optType"] = optType
        MineApi2.diamondOrder(body).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                    if (errorMsg.isNotEmpty()) {
                        showToast(errorMsg)
                    }
                }

                override fun onSuccess(data: Any?) {
                    hideLoading()
                    pageNum = 1
                    loadCrystalList(page)
                }
            })
    }

    private fun initClicks() {
        // A type of 1 labels the second tab with the agency date string; any other value,
        // including the default 0, uses the host date string.
        val type = intent.getIntExtra(typeKeyName, 0)
        binding.tvHostDate.text =
            if (type == 1) getString(StringIds.Agency_date) else getString(StringIds.Host_date)
        binding.ivBack.onCoroutineClick {
            finish()
        }
        binding.ivAuditProcess.singleClick {
            AuditProcessActivity.start(this, page)
        }
        // Switches to the pending tab. It highlights that tab, shows the audit list and hides the
        // month controls.
        binding.tvPending.singleClick {
            listMode = 0
            pageNum = 1
            binding.tvPending.setTextColorValue(ColorUtils.getColor(R.color.color_0CD0A8))
            binding.tvHostDate.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
            binding.refreshLayout.visibility = View.VISIBLE
            binding.rvAudit.visibility = View.VISIBLE
            binding.rvIncome.visibility = View.GONE
            showLoading()
            loadCrystalList(page)
            binding.ivAuditProcess.visibility = View.VISIBLE
            binding.llMonth.visibility = View.GONE
            binding.tvMonthSwitch.visibility = View.GONE
        }
        binding.tvHostDate.singleClick {
            // Switching to the date tab always starts at this month (queryType 1) and page 1.
            listMode = 1
            pageNum = 1
            binding.tvPending.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
            binding.tvHostDate.setTextColorValue(ColorUtils.getColor(R.color.color_0CD0A8))
            binding.refreshLayout.visibility = View.GONE
            binding.rvAudit.visibility = View.GONE
            binding.rvIncome.visibility = View.VISIBLE
            queryType = 1
            refreshAll()
            binding.tvMonthSwitch.visibility = View.GONE
            binding.ivAuditProcess.visibility = View.GONE
            binding.llMonth.visibility = View.VISIBLE
        }
        // Opens or closes the month option below the selector.
        binding.llMonth.singleClick {
            if (binding.tvMonthSwitch.visibility == View.VISIBLE) {
                binding.tvMonthSwitch.visibility = View.GONE
            } else {
                binding.tvMonthSwitch.visibility = View.VISIBLE
            }
        }
        binding.tvMonthSwitch.singleClick {
            // Flips the filter: 1 becomes 2 and 2 becomes 1. For example, from this month the
            // income list reloads for last month, tvMonth reads last month, and the option now
            // offers this month.
            pageNum = 1
            queryType = if (queryType == 1) 2 else 1
            binding.tvMonthSwitch.visibility = View.GONE
            refreshAll()
        }
    }

    /**
     * Does not reset pageNum itself; every caller sets it to 1 first. Loads income for the current
     * queryType and sets tvMonth to the chosen month and tvMonthSwitch to the other one.
     */
    private fun refreshAll() {
        showLoading()
        loadIncomeList(page)
        binding.tvMonth.text =
            if (queryType == 1) getString(StringIds.this_month) else getString(StringIds.Last_month)
        binding.tvMonthSwitch.text =
            if (queryType == 1) getString(StringIds.Last_month) else getString(StringIds.this_month)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_master_audit
    }
}
