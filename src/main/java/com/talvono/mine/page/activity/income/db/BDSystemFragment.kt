/*
 * Shows an agent's agency totals and a paged list of guild stats, and lets the user search by
 * guild id, switch between this month and last month, invite a guild agent or delete one. Requests
 * go through MineApi2 bound to the fragment lifecycle, and each successful list page is merged
 * into guildList, which is handed to the adapter. pageNum, queryType and guildList are shared by
 * every loader, so each action that starts over sets pageNum to 1 before calling loadGuildList.
 * Adding or deleting a guild agent then reloads both the totals and the list.
 */
package com.talvono.mine.page.activity.income.db

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import app.config.CoinAmountFormatter
import api.ApiCallback
import callback.Callback
import callback.SimpleCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.library.base.BaseFragment
import com.talvono.mine.R
import com.talvono.mine.databinding.FragmentBdSystemBinding
import com.talvono.mine.entity.BDCenterDetailsEntity
import com.talvono.mine.entity.income.BdGuildStatEntity
import com.talvono.mine.entity.income.TotalStatEntity
import com.talvono.mine.page.activity.guild.BDFamilyHomeActivity
import com.talvono.mine.page.adapter.income.BDGuildStatAdapter
import com.talvono.mine.page.dialog.agent.InviteNewAgentDialog
import com.talvono.mine.page.dialog.income.ScorpionDialog
import launcher.ActivityLauncher

class BDSystemFragment : BaseFragment<FragmentBdSystemBinding>() {
    /**
     * 1-based page of the guild list. Load-more raises it, a failed load past page 1 lowers it
     * again, and refresh, search, month switch, add and delete reset it to 1.
     */
    var pageNum = 1
    /**
     * A page that returns exactly this many rows keeps load-more enabled; a shorter or empty page
     * turns it off.
     */
    var pageSize = 10
    /**
     * Holds every loaded page behind one header row at index 0, so adapter positions index this
     * list directly.
     */
    val guildList = arrayListOf<BdGuildStatEntity>()
    /**
     * Created on the first getGuildAdapter call; all access goes through .value there.
     */
    val adapter = lazy { BDGuildStatAdapter() }
    /**
     * 1 selects this month and 2 selects last month, matching the labels set in refreshMonthTabs;
     * the search box forces it back to 1.
     */
    var queryType = 1


    companion object {
        fun newInstance(): BDSystemFragment {
            val fragment = BDSystemFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both requests run independently, and either may finish first.
     */
    override fun loadData() {
        loadTotalStats()
        loadGuildList()
    }

    /**
     * On success it resets to page 1 and reloads the totals and the list without the loading
     * dialog; on failure it only hides the dialog, with no message.
     */
    fun addGuildAgent(guildId: Int) {
        showLoading()

        val map = HashMap<String, Any?>()
        map.set("guildId", guildId)
        MineApi2.countrySaveGuild(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(t: Void?) {
                    hideLoading()
                    ToastUtils.showShort(getString(R.string.successfully))
                    pageNum = 1
                    loadTotalStats()
                    loadGuildList(-1, true)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                }
            })
    }

    /**
     * A null entity or a failed call leaves the previous figures on screen; null fields are
     * formatted as 0, and the text is the second part of the formatter's result.
     */
    fun loadTotalStats() {
        MineApi2.totalStat()
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<TotalStatEntity>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(entity: TotalStatEntity?) {
                    entity?.let {
                        try {
                            binding.tvLastMonth.text = CoinAmountFormatter.getInstance().format(it.agencyLastMonth ?: 0).second
                            binding.tvThisMonth.text = CoinAmountFormatter.getInstance().format(it.agencyThisMonth ?: 0).second
                            binding.tvAgencyNumber.text = (it.agencyNumber ?: 0).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {

                }
            })
    }

    /**
     * Same flow as addGuildAgent, using the delete endpoint.
     */
    fun deleteGuildAgent(guildId: Int) {
        showLoading()

        val map = HashMap<String, Any?>()
        map.set("guildId", guildId)
        MineApi2.deleteGuild(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(t: Void?) {
                    hideLoading()
                    ToastUtils.showShort(getString(R.string.successfully))
                    pageNum = 1
                    loadTotalStats()
                    loadGuildList(-1, true)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    hideLoading()
                }
            })
    }


    fun getGuildAdapter(): BDGuildStatAdapter {
        return adapter.value
    }

    /**
     * A guildId of -1 means no filter and the key is left out of the request, while null is still
     * sent under "guildId". The loading dialog is raised only when silent is false; add,
     * delete, pull-to-refresh and search pass true.
     */
    fun loadGuildList(guildId: Int? = -1, silent: Boolean? = false) {
        if (silent == false) this.showLoading()

        val map = HashMap<String, Any?>()
        if (guildId == null || guildId != -1)
            map.set("guildId", guildId)
        map.set("queryType", queryType)
        map.set("pageNum", pageNum)
        map.set("pageSize", pageSize)
        map.set("page", 3)
        MineApi2.bdStat(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<BdGuildStatEntity>>() {
                override fun onSuccess(it: List<BdGuildStatEntity>?) {
                    if (silent == false) this@BDSystemFragment.hideLoading()

                    try {
                        // Page 1 starts over. For example, 10 rows on page 1 give 11 entries with
                        // load-more enabled, and 4 rows on page 2 give 15 entries with load-more
                        // disabled.
                        if (pageNum == 1) {
                            guildList.clear()
                            // empty first row, shown as the list header
                            guildList.add(0, BdGuildStatEntity())
                        }
                        it?.let {
                            guildList.addAll(it)
                        }
                        if (!it.isNullOrEmpty() && it.size == pageSize) {
                            binding.refreshLayout.setEnableLoadMore(true)
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                        getGuildAdapter().setList(guildList)
                        // Both are finished because the same callback serves pull-to-refresh and
                        // load-more.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; for example, a failed page 3 leaves pageNum at 2.
                    if (pageNum > 1) pageNum--
                    if (silent == false) this@BDSystemFragment.hideLoading()

                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }


    /**
     * Reloads with no guild filter and shows the loading dialog. With queryType 2, the main label
     * reads last month and the option offers this month.
     */
    fun refreshMonthTabs() {
        loadGuildList()
        binding.tvMonth.text =
            getString(if (queryType == 1) R.string.this_month else R.string.Last_month)
        binding.tvMonthOption.text =
            getString(if (queryType == 1) R.string.Last_month else R.string.this_month)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bd_system
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    override fun initView(view: View) {
        binding.rvGuild.layoutManager = LinearLayoutManager(context)
        binding.rvGuild.adapter = getGuildAdapter()

        // The child views must be registered here, or the child click listener below is never
        // called for them.
        getGuildAdapter().addChildClickViewIds(R.id.tvDelete, R.id.tvName)
        getGuildAdapter().setOnItemChildClickListener { adapter, view, position ->
            val entity = getGuildAdapter().data[position]
            if (view.id == R.id.tvDelete) {
                // Deletion runs only after the dialog reports success; the Int it passes back is
                // ignored, and a row without a guildId deletes nothing.
                ScorpionDialog
                    .newInstance(
                        getString(R.string.delete_guild_agent),
                        3
                    )
                    .setCallback(object : Callback<Int> {
                        override fun onSuccess(it: Int?) {
                            entity.guildId?.let {
                                deleteGuildAgent(it)
                            }
                        }

                        override fun onFailure(throwable: Throwable) {
                        }
                    })
                    .show(childFragmentManager, "")
            } else if (view.id == R.id.tvName) {
                // The user id goes into the intent under KEY_USER_ID; nothing is launched when the
                // id or the context is null.
                entity.userId?.let { userId ->
                    val intent = Intent()
                    intent.putExtra("KEY_USER_ID", userId)
                    context?.let {
                        ActivityLauncher.start(it, 8, intent)
                    }
                }
            }
        }
        getGuildAdapter().setOnItemClickListener { adapter, view, position ->
            if (position == 0) return@setOnItemClickListener
            try {
                val guildId = guildList.get(position).guildId
                // Only the guild id is filled in, falling back to 0 when it is null; every other
                // field is zero or empty.
                val data = BDCenterDetailsEntity(
                    0.0, 0.0, 0L, 0.0,
                    guildId?.toLong() ?: 0L, "", 0.0, 0, 0,
                    0, 0
                )
                BDFamilyHomeActivity.start(context, data)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            // Keeps the current search id when the box holds a whole number, and otherwise loads
            // unfiltered; queryType is left as it is.
            loadGuildList(binding.etSearch.text.trim().toString().toIntOrNull() ?: -1, true)
            loadTotalStats()
            binding.tvMonthOption.visibility = View.GONE
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The increment comes before the load so the request asks for the next page. This load
            // passes no search id and shows the loading dialog.
            pageNum++
            loadGuildList()
        }

        // Only shows or hides the month choice; it does not change the query.
        binding.llMonth.onClick {
            if (binding.tvMonthOption.visibility == View.VISIBLE)
                binding.tvMonthOption.visibility = View.GONE
            else
                binding.tvMonthOption.visibility = View.VISIBLE
        }
        binding.tvMonthOption.onClick {
            pageNum = 1
            // Toggles between 1 and 2, then restarts the list from page 1.
            queryType = if (queryType == 1) 2 else 1
            binding.tvMonthOption.visibility = View.GONE
            refreshMonthTabs()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit resets paging, the month choice and its labels, even when the
                // resulting query is the same.
                val text = s?.trim().toString()
                pageNum = 1
                queryType = 1
                binding.tvMonthOption.visibility = View.GONE
                binding.tvMonth.text =
                    getString(R.string.this_month)
                binding.tvMonthOption.text =
                    getString(R.string.Last_month)

                if (text.isEmpty()) {
                    binding.ivClear.visibility = View.GONE
                    // Clearing the text reloads the unfiltered list with the loading dialog.
                    loadGuildList()
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                    LogUtils.i(text)
                    // Text that is not a whole number, or one past Int.MAX_VALUE such as
                    // 3000000000, gives no id and starts no search.
                    text.toIntOrNull()?.let { loadGuildList(it, true) }
                }
            }

        })
        binding.ivClear.onClick {
            // The clear goes through afterTextChanged, which reloads the unfiltered list.
            binding.etSearch.text.clear()
        }


        binding.tvInvite.onClick {
            InviteNewAgentDialog
                .newInstance()
                .setCallback(object : SimpleCallback<Int>() {
                    override fun onSuccess(it: Int?) {
                        // The dialog's Int is sent as the guildId to add; a null result adds
                        // nothing.
                        it?.let { addGuildAgent(it) }
                    }
                }).show(childFragmentManager, "")
        }

    }

}
