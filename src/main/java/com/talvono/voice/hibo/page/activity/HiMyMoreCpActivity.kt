/*
 * Shows a paged list of one user's CP partners or friends, fetched from RoomApi.getMoCpRankList,
 * with pull-to-refresh, load-more and two actions on each row. initData reads userId and cpType
 * from the intent and wires the refresh layout, the adapter's load-more module and the child click
 * ids. refreshFromFirstPage and loadNextPage both go through loadCpList and differ only in
 * isRefreshing, which decides whether a result replaces the list or is appended. pageNum is shared
 * state: it is reset to 1 on reload and incremented after each non-empty page. Pull-to-refresh,
 * onReload, a MSG_BLOCKED event and a successful unlock payment all reload from page 1.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger as click
import app.room.RoomConfig
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.vpt.VptUserCpInfoVo
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiMyCpMoreBinding
import com.talvono.voice.hibo.page.adapter.HiCpIndexPageAdapter
import com.talvono.voice.hibo.page.dialog.CpRuleDialog
import com.talvono.voice.hibo.page.dialog.HiUnlockCpDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import event.EventBus
import launcher.ActivityLauncher
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

class HiMyMoreCpActivity : BaseActivity<ActivityHiMyCpMoreBinding>() {
    /**
     * True while the pending request is a page-1 reload; onSuccess reads it to choose setList over
     * addData.
     */
    var isRefreshing = false
    private val adapter: HiCpIndexPageAdapter by lazy {
        HiCpIndexPageAdapter(true)
    }
    /**
     * -1 marks a missing extra; initData shows a toast and finishes when it stays -1.
     */
    var userId: Long = -1L
    private val pageSize = 20
    /**
     * 1-based number of the next page to request. For example, after page 1 returns 20 rows it
     * becomes 2, so load-more asks for page 2.
     */
    private var pageNum = 1
    /**
     * Sent to the server unchanged, and also selects the title and where the unlock price comes
     * from.
     */
    var cpType = 1
    override fun initView() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_hi_my_cp_more
    }

    override fun initData(savedInstanceState: Bundle?) {
        setStatusBarVisible(true)
        userId = intent.getLongExtra("userId", -1)
        cpType = intent.getIntExtra("cpType", 1)
        getBinding().ivBack.click {
            finish()
        }
        // cpType 1 lists CP partners, any other value lists friends
        if (cpType == 1) {
            getBinding().tvTitle.text = getString(R.string.cp)
        } else {
            getBinding().tvTitle.text = getString(R.string.friends)
        }
        getBinding().ivQuestion.click {
            CpRuleDialog.newInstance().show(supportFragmentManager, "")
        }
        if (userId == -1L) {
            showToast(getString(R.string.room_information_error))
            // finish() does not return, so the setup below still runs before the activity closes.
            finish()
        }
        // The String payload is ignored; any MSG_BLOCKED event reloads from page 1. This activity
        // is passed as the observer's owner.
        EventBus.observe(
            "MSG_BLOCKED",
            String::class.java,
            this
        ) { onBlockedMessage(it) }
        getBinding().cpSrl.setOnRefreshListener { onPullRefresh() }
        val layoutManager = LinearLayoutManager(this)
        getBinding().rvCpMore.layoutManager = layoutManager
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        adapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        // With this false, load-more is not triggered when the first page does not fill the
        // screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.setOnItemChildClickListener(itemClickListener)
        adapter.addChildClickViewIds(R.id.ivUnlockCp, R.id.ivCpRightIcon)
        getBinding().rvCpMore.adapter = adapter
    }

    private fun onPullRefresh() {
        refreshFromFirstPage()
    }

    override fun onReload() {
        refreshFromFirstPage()
    }

    private fun refreshFromFirstPage() {
        pageNum = 1
        // Load-more is switched off during a reload so that scrolling to the bottom cannot start a
        // page-2 request alongside the page-1 one. Both callbacks switch it back on.
        adapter.loadMoreModule.isEnableLoadMore = false
        isRefreshing = true
        loadCpList()
    }

    private fun loadNextPage() {
        isRefreshing = false
        loadCpList()
    }

    private fun loadCpList() {
        val params = HashMap<String, Any>(3)
        params["pageNum"] = pageNum
        params["userId"] = userId
        params["pageSize"] = pageSize
        params["cpType"] = cpType
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        RoomApi.getMoCpRankList(params).compose(
            bindToLifecycle()
        ).subscribe(object : ApiCallback<ArrayList<VptUserCpInfoVo>?>() {
            override fun onSuccess(data: ArrayList<VptUserCpInfoVo>?) {
                if (data != null && data.size > 0) {
                    // Incremented only when rows arrive, so an empty or failed response leaves the
                    // next request on the same page.
                    pageNum++
                    getBinding().cpSrl.finishRefresh(true)
                    adapter.loadMoreModule.isEnableLoadMore = true
                    if (isRefreshing) {
                        if (data.isEmpty()) {
                            adapter.setEmptyView(R.layout.layout_empty_view)
                        }
                        adapter.setList(data)
                    } else {
                        adapter.addData(data)
                    }
                    // A short page counts as the last one. With pageSize 20, 13 rows call
                    // loadMoreEnd(true) and load-more stops, while 20 rows call loadMoreComplete
                    // so the next scroll asks for more. A total that is an exact multiple of 20
                    // costs one extra request, which ends in the empty branch below.
                    if (data.size < pageSize) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // Null or empty response: the refresh spinner and load-more both end.
                    getBinding().cpSrl.finishRefresh(true)
                    adapter.loadMoreModule.loadMoreEnd(true)
                    // pageNum is still 1 only if no page has loaded yet. In that case the list is
                    // cleared and the empty view is shown; on later pages the existing rows stay.
                    if (pageNum == 1) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    }
                }
            }

            // pageNum is left unchanged, so the retry footer shown by loadMoreFail asks for the
            // same page again.
            override fun onFail(errorCode: String, errorMsg: String) {
                getBinding().cpSrl.finishRefresh(false)
                adapter.loadMoreModule.isEnableLoadMore = true
                adapter.loadMoreModule.loadMoreFail()
                showToast(errorMsg)
            }
        })
    }

    private fun onBlockedMessage(data: String) {
        refreshFromFirstPage()
    }

    private fun onLoadMore() {
        loadNextPage()
    }

    private val itemClickListener =
        OnItemChildClickListener { adapter, view, position ->
            onCpItemChildClick(adapter, view, position)
        }

    private fun onCpItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Reads the row from this activity's adapter by position rather than through the lambda's
        // adapter parameter.
        val item = this.adapter.data[position]
        // Opens the ActivityLauncher target 8 with the row's cpUserId under KEY_USER_ID.
        if (view.id == R.id.ivCpRightIcon) {
            if (item != null) {
                val intent = Intent()
                intent.putExtra("KEY_USER_ID", item.cpUserId)
                ActivityLauncher.launch(
                    this,
                    8,
                    intent
                )
            }
        }
        if (view.id == R.id.ivUnlockCp) {
            // For cpType 1 the price is the cached SP value, which defaults to 1000. Otherwise it
            // is parsed from RoomConfig.unlockCpPrice, where both null and "" give 0.
            val price = if (cpType == 1) {
                SPUtils.getInstance().getInt("SP_KEY_VPT_UNBIND_CP_COST", 1000)
            } else {
                RoomConfig.getInstance().unlockCpPrice?.ifEmpty { "0" }?.toInt()
                    ?: 0
            }
            HiUnlockCpDialog.newInstance(price, cpType).setResultCallback(object :
                Callback<Boolean> {
                override fun onFailure(t: Throwable) {
                }

                override fun onSuccess(data: Boolean?) {
                    // Only an explicit true from the dialog goes ahead; false or null does
                    // nothing.
                    if (data == true) {
                        val params = HashMap<String, Any>()
                        // Uses the item captured when the row was clicked, not a fresh lookup, so
                        // a reload in between does not change the target.
                        params["userId"] = item.cpUserId
                        RoomApi.rescindCpPay(params).compose(
                            bindToLifecycle()
                        ).subscribe(object : ApiCallback<Void?>() {
                            override fun onSuccess(data: Void?) {
                                dismissLoading()
                                showToast(getString(R.string.unlocked_success))
                                // Posts 3 on VPT_REFRESH_PHOTO_ALBUM for other listeners, then
                                // reloads this list from page 1 so it shows the unlock.
                                EventBus.post(
                                    "VPT_REFRESH_PHOTO_ALBUM",
                                    3
                                )
                                refreshFromFirstPage()
                            }

                            override fun onFail(errorCode: String, errorMsg: String) {
                                dismissLoading()
                                showToast(errorMsg)
                                showToast(getString(R.string.unlocked_faile))
                            }
                        })
                    }
                }
            })
                .show(supportFragmentManager, "")
        }
    }

    companion object {
        /**
         * The extra keys must match those read in initData. Pass a positive cpType of 1 for CP
         * partners, anything else for friends.
         */
        fun start(context: Context, userId: Long, cpType: Int) {
            // Builds the intent with the two extras initData reads and starts the activity from
            // the given context.
            val intent = Intent(context, HiMyMoreCpActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("cpType", cpType)
            context.startActivity(intent)
        }
    }
}
