/*
 * Lets the user find a family to join, either from a paged recommended list or by searching an
 * exact id, and then apply to it. The recommended list pages twenty at a time: load-more raises
 * pageNum before requesting and lowers it on failure, and a short page turns load-more off. A
 * search puts its single hit into a second list and makes that list visible. Tapping a row in
 * either list asks for confirmation and then sends the join request. Other buttons lead to the
 * application record and to creating a family.
 */
package com.talvono.mine.page.activity.guild

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import app.api.MineApi2
import app.billing.clickWithTrigger as onClick
import app.resources2.StringIds
import callback.Callback
import com.blankj.utilcode.util.KeyboardUtils
import com.talvono.common.base.BaseActivity
import com.talvono.mine.R
import com.talvono.mine.databinding.ActivityHiSearchFamilyBinding
import com.talvono.mine.entity.GuildSearchEntity
import com.talvono.mine.page.adapter.guild.FamilySearchAdapter
import com.talvono.mine.page.adapter.guild.GuildSearchAdapter
import com.talvono.mine.page.dialog.income.ScorpionDialog

class HiSearchFamilyActivity : BaseActivity<ActivityHiSearchFamilyBinding>() {

    /**
     * Page of the recommended list only; searches are not paged.
     */
    private var pageNum = 1
    private val pageSize = 20
    private val familyAdapter = FamilySearchAdapter()
    private val guildAdapter = GuildSearchAdapter()

    override fun getLayoutId(): Int = R.layout.activity_hi_search_family

    override fun initView() {
        setStatusBarLight(true)
        binding.ivBack.onClick { finish() }
        binding.ivRecord.onClick { HiGuildApplicationRecordActivity.start(this) }
        binding.tvCreate.onClick { HiCreateFamilyActivity.start(this) }
        binding.rvFamily.layoutManager = LinearLayoutManager(this)
        binding.rvFamily.adapter = familyAdapter
        binding.rvGuild.layoutManager = LinearLayoutManager(this)
        binding.rvGuild.adapter = guildAdapter
        // Both lists hold GuildSearchEntity, so taps from either list go through the same
        // confirm-and-apply path.
        familyAdapter.setOnItemClickListener { _, _, position -> confirmApply(familyAdapter.data[position]) }
        guildAdapter.setOnItemClickListener { _, _, position -> confirmApply(guildAdapter.data[position]) }
        binding.tvSearch.onClick { search() }
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts the recommendations at page 1 and leaves the search result list
            // untouched.
            pageNum = 1
            loadRecommend()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request; loadRecommend steps it back if the call fails.
            pageNum++
            loadRecommend()
        }
    }

    override fun initData() {
        loadRecommend()
    }

    private fun loadRecommend() {
        val params = hashMapOf<String, Any?>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        MineApi2.getFamilyRecommend(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<GuildSearchEntity>?>() {
                override fun onSuccess(list: ArrayList<GuildSearchEntity>?) {
                    // Page 1 replaces the list, and a null page clears it; later pages append, and
                    // a null later page adds nothing.
                    if (pageNum == 1) {
                        familyAdapter.setList(list ?: arrayListOf())
                    } else if (list != null) {
                        familyAdapter.addData(list)
                    }
                    // Example: with pageSize 20, a response of 20 rows keeps load-more on, while
                    // 12 rows turns it off.
                    binding.refreshLayout.setEnableLoadMore(list != null && list.size == pageSize)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Example: a load-more from page 2 to page 3 that fails sets pageNum back to
                    // 2, so the next swipe asks for page 3 again.
                    if (pageNum > 1) pageNum--
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    private fun search() {
        val id = binding.etSearch.text.toString().trim()
        // An empty or blank entry stops here with a toast, and the keyboard stays open.
        if (id.isEmpty()) {
            showToast(getString(StringIds.please_enter_id))
            return
        }
        KeyboardUtils.hideSoftInput(binding.etSearch)
        val params = hashMapOf<String, Any?>()
        params["searchValue"] = id
        MineApi2.queryGuild(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<GuildSearchEntity?>() {
                override fun onSuccess(entity: GuildSearchEntity?) {
                    // A null result means no match: the toast shows and the previous search result
                    // stays on screen.
                    if (entity == null) {
                        showToast(getString(StringIds.guild_id_does_not_exist))
                        return
                    }
                    // Only the latest hit is kept, replacing any earlier search result.
                    guildAdapter.setList(arrayListOf(entity))
                    binding.rvGuild.visibility = View.VISIBLE
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    private fun confirmApply(entity: GuildSearchEntity) {
        ScorpionDialog.newInstance(getString(StringIds.do_you_want_to_apply_to_join_the_current_agency), 2)
            .setCallback(object : Callback<Int> {
                // The Int the dialog returns is ignored; any success callback leads to apply.
                override fun onSuccess(type: Int) {
                    apply(entity)
                }

                // Cancelling sends nothing.
                override fun onFailure(throwable: Throwable) {
                }
            })
            .show(supportFragmentManager, "")
    }

    private fun apply(entity: GuildSearchEntity) {
        showLoading()
        val params = hashMapOf<String, Any?>()
        // Only the guildId of the tapped row is sent, and neither list is reloaded after success.
        params["guildId"] = entity.guildId
        MineApi2.firmSignInHall(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    hideLoading()
                    showToast(getString(StringIds.submit_successfully))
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
            context.startActivity(Intent(context, HiSearchFamilyActivity::class.java))
        }
    }
}
