/*
 * Shows a country-level income screen with summary totals from totalStat and a paged list of guild
 * stats from bdStat, filtered by month and by an optional numeric guild id typed into the search
 * box. The fields pageNum, queryType and guildList are shared by every load path. refreshData
 * resets to page 1 and reloads both sources, and it runs on first lazy load and after each
 * successful invite, add or delete call. The list always starts with an empty placeholder entity
 * on page 1, so item clicks skip position 0. Pull-to-refresh and load-more drive paging through
 * the refresh layout.
 */
package com.talvono.mine.page.activity.income.country

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import callback.Callback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import callback.SimpleCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.library.base.BaseFragment
import com.talvono.mine.databinding.FragmentCountSystemBinding
import com.talvono.mine.entity.BDCenterDetailsEntity
import com.talvono.mine.entity.income.BdGuildStatEntity
import com.talvono.mine.entity.income.TotalStatEntity
import com.talvono.mine.page.activity.guild.BDFamilyHomeActivity
import com.talvono.mine.page.adapter.income.BDGuildStatAdapter
import com.talvono.mine.page.dialog.agent.InviteBDListDialog
import com.talvono.mine.page.dialog.agent.InviteNewAgentDialog
import com.talvono.mine.page.dialog.income.ScorpionDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import app.config.CoinAmountFormatter
import com.talvono.mine.R
import app.billing.clickWithTrigger as onSingleClick
import app.resources2.StringIds
import launcher.ActivityLauncher
import app.api.MineApi2
import watcher.SimpleTextWatcher
import java.util.HashMap

/**
 * Country system fragment showing guild stats and total stats.
 */
class CountSystemFragment : BaseFragment<FragmentCountSystemBinding>() {

    /**
     * Creates the fragment with an empty arguments bundle, since nothing is read from arguments
     * here.
     */
    companion object {
        fun newInstance(): CountSystemFragment = CountSystemFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * One-based page index. Refresh, month switch and search reset it to 1, load-more increments
     * it, and a failed load steps it back.
     */
    private var pageNum: Int = 1
    /**
     * A response of exactly this many items is taken to mean another page may exist.
     */
    private var pageSize: Int = 10
    /**
     * Accumulated rows across pages, with index 0 held by an empty placeholder once page 1 has
     * loaded.
     */
    private val guildList = java.util.ArrayList<BdGuildStatEntity>()
    private val adapter: BDGuildStatAdapter by lazy { BDGuildStatAdapter() }
    /**
     * Flipped between 1 and 2 by the month option, and forced back to 1 whenever the search text
     * changes.
     */
    private var queryType: Int = 1 // 1 = this_month, 2 = last_month

    /**
     * Shows loading and, on success, hides it, reloads totals and the first list page, then shows
     * a success toast. On failure it only hides loading and shows no message.
     */
    private fun inviteBd(id: Int) {
        showLoading()
        val map = HashMap<String, Any>()
        map["searchValue"] = id
        MineApi2.callBD(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(result: Void?) {
                    hideLoading()
                    refreshData()
                    ToastUtils.showShort(getString(StringIds.successfully))
                }
                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                }
            })
    }

    /**
     * Same flow as inviteBd, but posts the guild id chosen in InviteNewAgentDialog under the
     * guildId key.
     */
    private fun addGuildAgent(guildId: Int) {
        showLoading()
        val map = HashMap<String, Any>()
        map["guildId"] = guildId
        MineApi2.countrySaveGuild(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(result: Void?) {
                    hideLoading()
                    refreshData()
                    ToastUtils.showShort(getString(StringIds.successfully))
                }
                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                }
            })
    }

    /**
     * Fills the summary views without a loading indicator. A null entity or a failed call leaves
     * the previous values on screen.
     */
    private fun loadTotalStats() {
        MineApi2.totalStat()
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<TotalStatEntity>() {
                override fun onSuccess(entity: TotalStatEntity?) {
                    if (entity != null) {
                        try {
                            binding.tvAgencyNumber.text = (entity.agencyNumber ?: 0).toString()
                            // Each null amount is shown as 0. Only the second element of the
                            // formatter's result pair is displayed, while agencyNumber is shown as
                            // a plain integer.
                            binding.tvRewardLastMonth.text = CoinAmountFormatter.getInstance().format(entity.rewardLastMonth ?: 0).second
                            binding.tvAgencyLastMonth.text = CoinAmountFormatter.getInstance().format(entity.agencyLastMonth ?: 0).second
                            binding.tvRewardThisMonth.text = CoinAmountFormatter.getInstance().format(entity.rewardThisMonth ?: 0).second
                            binding.tvAgencyThisMonth.text = CoinAmountFormatter.getInstance().format(entity.agencyThisMonth ?: 0).second
                            binding.tvInviteBdIncome.text = CoinAmountFormatter.getInstance().format(entity.inviteBdIncome ?: 0).second
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                override fun onFail(errorCode: String, errorMsg: String) {}
            })
    }

    /**
     * Removes a guild after the user confirms in onGuildChildClick, then reloads everything from
     * page 1 on success.
     */
    private fun deleteGuild(guildId: Int) {
        showLoading()
        val map = HashMap<String, Any>()
        map["guildId"] = guildId
        MineApi2.deleteGuild(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(result: Void?) {
                    hideLoading()
                    refreshData()
                    ToastUtils.showShort(getString(StringIds.successfully))
                }
                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                }
            })
    }

    /**
     * A guildId of -1 leaves the guildId key out of the request, and any other value, including
     * null, is sent. With silent set to true, the loading dialog is neither shown nor hidden, for
     * callers that have their own indicator. The page key is always sent as the constant 3.
     */
    private fun loadGuildStats(guildId: Int? = -1, silent: Boolean? = false) {
        if (silent == false) {
            showLoading()
        }
        val map = HashMap<String, Any?>()
        if (guildId != -1) {
            map["guildId"] = guildId
        }
        map["queryType"] = queryType
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["page"] = 3

        MineApi2.bdStat(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<BdGuildStatEntity>>() {
                override fun onSuccess(result: List<BdGuildStatEntity>?) {
                    if (silent == false) {
                        hideLoading()
                    }
                    try {
                        // Page 1 replaces the list instead of appending to it, and it puts an
                        // empty entity first, which onGuildItemClick ignores.
                        if (pageNum == 1) {
                            guildList.clear()
                            guildList.add(0, BdGuildStatEntity())
                        }
                        result?.let { guildList.addAll(it) }
                        // Load-more is enabled only for a full page. With pageSize 10, a result of
                        // 10 items enables it, while 7 items, an empty list or null disables it.
                        if (result != null && result.isNotEmpty() && result.size == pageSize) {
                            binding.refreshLayout.setEnableLoadMore(true)
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                        // The whole accumulated list is handed to the adapter each time, not just
                        // the new page.
                        adapter.setList(guildList)
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onFail(errorCode: String, errorMsg: String) {
                    // Undoes the increment from onLoadMoreGuilds, so the next load-more asks for
                    // the same page again. A failure on page 1 leaves pageNum at 1.
                    if (pageNum > 1) pageNum--
                    if (silent == false) {
                        hideLoading()
                    }
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * Resets to page 1 before loading, so the list response replaces rather than appends.
     */
    private fun refreshData() {
        pageNum = 1
        loadTotalStats()
        loadGuildStats()
    }

    override fun onLazyLoad() {
        refreshData()
    }

    /**
     * Reloads page 1 for the new queryType and swaps the labels. With queryType 2, tvMonth reads
     * last month and the option reads this month.
     */
    private fun updateTabLabels() {
        loadGuildStats()
        binding.tvMonth.text = getString(if (queryType == 1) StringIds.this_month else StringIds.Last_month)
        binding.tvMonthOption.text = getString(if (queryType == 1) StringIds.Last_month else StringIds.this_month)
    }

    override fun getLayoutId(): Int = R.layout.fragment_count_system

    override fun initView(view: View) {
        // Assigning only UNDERLINE_TEXT_FLAG replaces any other paint flags the view had.
        binding.tvUnderlined.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Taps on these two row children go to onGuildChildClick, and taps elsewhere on a row go
        // to onGuildItemClick.
        adapter.addChildClickViewIds(R.id.tvDelete)
        adapter.addChildClickViewIds(R.id.tvName)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            onGuildChildClick(baseQuickAdapter, view, position)
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onGuildItemClick(baseQuickAdapter, view, position)
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefreshGuilds(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreGuilds(it)
        }

        // Toggles the month dropdown open or closed.
        binding.llMonthSelect.onSingleClick {
            if (binding.tvMonthOption.visibility == View.VISIBLE) {
                binding.tvMonthOption.visibility = View.GONE
            } else {
                binding.tvMonthOption.visibility = View.VISIBLE
            }
        }

        // Picking the other month flips queryType between 1 and 2, closes the dropdown and reloads
        // from page 1.
        binding.tvMonthOption.onSingleClick {
            pageNum = 1
            queryType = if (queryType == 1) 2 else 1
            binding.tvMonthOption.visibility = View.GONE
            updateTabLabels()
        }

        // Every edit resets to this month and page 1. Empty text reloads the unfiltered list with
        // loading shown. Text such as "  42 " is trimmed to 42 and loads silently for that guild
        // id. Non-numeric text such as "abc" sends no request and keeps the current list.
        binding.etSearch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val query = s?.trim().toString()
                pageNum = 1
                queryType = 1
                binding.tvMonthOption.visibility = View.GONE
                binding.tvMonth.text = getString(StringIds.this_month)
                binding.tvMonthOption.text = getString(StringIds.Last_month)
                if (query.length == 0) {
                    binding.ivClear.visibility = View.GONE
                    loadGuildStats()
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                    LogUtils.i(query)
                    query.toIntOrNull()?.let { loadGuildStats(it, true) }
                }
            }
        })

        // Clearing the field fires the watcher above, which then reloads the unfiltered list.
        binding.ivClear.onSingleClick {
            binding.etSearch.text.clear()
        }

        // The dialog returns a guild id, and a null result is ignored.
        binding.tvInviteAgent.onSingleClick {
            InviteNewAgentDialog.newInstance()
                .setCallback(object : SimpleCallback<Int>() {
                    override fun onSuccess(value: Int?) {
                        value?.let { addGuildAgent(it) }
                    }
                })
                .show(childFragmentManager, "")
        }

        // Opens the BD picker and handles its chosen id in the callback below, while a failure
        // callback does nothing.
        binding.llInviteBd.onSingleClick {
            InviteBDListDialog.newInstance()
                .setCallback(object : Callback<Int> {
                    override fun onSuccess(value: Int?) {
                        // The chosen id is sent as searchValue to callBD. The totals and list
                        // are then reloaded.
                        value?.let { inviteBd(it) }
                    }
                    override fun onFailure(throwable: Throwable) {}
                })
                .show(childFragmentManager, "")
        }
    }

    /**
     * Reads the row from this fragment's adapter rather than the passed-in parameter. Delete asks
     * for confirmation first and does nothing if the row has no guildId. Tapping the name opens
     * another screen through ActivityLauncher with the user id under KEY_USER_ID, and it is
     * skipped when userId or the context is null.
     */
    private fun onGuildChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val guildStat = this.adapter.data[position]
        if (view.id == R.id.tvDelete) {
            val confirm = ScorpionDialog.newInstance(getString(StringIds.delete_guild_agent), 3)
                .setCallback(object : Callback<Int> {
                    override fun onSuccess(value: Int?) {
                        guildStat.guildId?.let { deleteGuild(it) }
                    }
                    override fun onFailure(throwable: Throwable) {}
                })
            confirm.show(childFragmentManager, "")
        } else if (view.id == R.id.tvName) {
            val userId = guildStat.userId
            if (userId != null) {
                val intent = Intent().apply {
                    putExtra("KEY_USER_ID", userId)
                }
                context?.let { ActivityLauncher.launch(it, 8, intent) }
            }
        }
    }

    /**
     * Position 0 is the placeholder row and is ignored. Every field of the detail entity is zero
     * or empty except the guild id, and a null id becomes 0. Any exception, such as an
     * out-of-range index, is caught and only printed.
     */
    private fun onGuildItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == 0) return
        try {
            val guildStat = guildList[position]
            val agent = BDCenterDetailsEntity(
                0.0, 0.0, 0L, 0.0, (guildStat.guildId ?: 0).toLong(), "", 0.0, 0, 0, 0, 0
            )
            BDFamilyHomeActivity.start(context, agent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the current search as the filter, and empty or non-numeric text falls back to -1,
     * meaning no filter. The load is silent because the refresh layout shows its own indicator,
     * and the month dropdown is closed.
     */
    private fun onRefreshGuilds(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadGuildStats(binding.etSearch.text.trim().toString().toIntOrNull() ?: -1, silent = true)
        loadTotalStats()
        binding.tvMonthOption.visibility = View.GONE
    }

    /**
     * Requests the next page with default arguments. That means no guildId key is sent and the
     * loading dialog is shown.
     */
    private fun onLoadMoreGuilds(refreshLayout: RefreshLayout) {
        pageNum++
        loadGuildStats()
    }

    /**
     * Left empty because setup happens in initView and the first load in onLazyLoad.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }
}
