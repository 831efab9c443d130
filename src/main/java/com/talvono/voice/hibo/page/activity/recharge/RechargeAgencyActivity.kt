/*
 * Shows two totals and a list of rules at the top of the screen. Below them are two paged user
 * lists: one is filled from the recharge list request and the other from the invite-friend
 * request, and only one is visible at a time. initData starts the summary request and the first
 * recharge page. A tab click resets to page 1 and reloads that tab's list, and the load-more
 * gesture advances pageNum and fetches the next page for the visible tab. Both list loaders share
 * pageNum, which sets the requested page and decides whether a result replaces or extends the
 * list.
 */
package com.talvono.voice.hibo.page.activity.recharge

import androidx.recyclerview.widget.LinearLayoutManager
import app.api.MineApi2
import api.ApiCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import app.billing.clickWithTrigger as click
import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityHiInviteFriendCodeBinding
import com.talvono.mine.entity.HiInviteFriendEntity
import com.talvono.mine.entity.HiInviteFriendRule
import com.talvono.mine.entity.InviteFriendUserEntity
import com.talvono.mine.page.adapter.invitefriend.InviteFriendRechargeAdapter
import com.talvono.mine.page.adapter.invitefriend.InviteFriendRegisterAdapter
import com.talvono.mine.page.adapter.invitefriend.InviteFriendRuleAdapter
import com.talvono.mine.page.dialog.invitefriend.HiInviteFriendRuleDialog
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter

class RechargeAgencyActivity : BaseActivity<ActivityHiInviteFriendCodeBinding>() {
    companion object{

    }

    /**
     * 0 means the recharge list is visible, and the other tab sets it to 1; onLoadMore reads it to
     * choose which loader to call.
     */
    var currentTab = 0
    var ruleList = ArrayList<HiInviteFriendRule>()
    private val ruleAdapter : InviteFriendRuleAdapter by lazy {
        InviteFriendRuleAdapter()
    }

    /**
     * Also the full-page threshold: a response with exactly this many items turns load-more on,
     * and a shorter one turns it off.
     */
    var pageSize = 20
    /**
     * 1-based page shared by both tabs. Tab clicks reset it to 1, load-more raises it before the
     * request, and a failed request for a page above 1 lowers it again so that page is asked for
     * next time.
     */
    var pageNum = 1

    /**
     * Holds every recharge page loaded so far, and the whole list is passed to the adapter after
     * each successful page.
     */
    var rechargeUsers = ArrayList<InviteFriendUserEntity>()
    private val rechargeAdapter: InviteFriendRechargeAdapter by lazy {
        InviteFriendRechargeAdapter()
    }

    var registerUsers = ArrayList<InviteFriendUserEntity>()
    private val registerAdapter: InviteFriendRegisterAdapter by lazy {
        InviteFriendRegisterAdapter()
    }
    override fun getLayoutId()= R.layout.activity_hi_invite_friend_code
    override fun initView() {
        setSwipeBackEnable(false)
        mViewBinding.tvBackIcon.click {
            finish()
        }
        mViewBinding.tvGoldDetails.click {
            // Resetting to page 1 before loading makes onSuccess clear the old entries instead of
            // appending to them.
            currentTab=0
            pageNum=1
            mViewBinding.tvGoldDetails.setBackgroundResource(R.mipmap.ic_invite_friend_select)
            mViewBinding.tvMyInvitation.setBackgroundResource(R.mipmap.ic_invite_friend_unselected)
            loadRechargeUsers()
            mViewBinding.goldRecyclerView.visibility = android.view.View.VISIBLE
            mViewBinding.invitationRecyclerView.visibility = android.view.View.GONE

        }
        mViewBinding.tvMyInvitation.click {
            mViewBinding.goldRecyclerView.visibility = android.view.View.GONE
            mViewBinding.invitationRecyclerView.visibility = android.view.View.VISIBLE
            currentTab=1
            pageNum=1
            mViewBinding.tvGoldDetails.setBackgroundResource(R.mipmap.ic_invite_friend_unselected)
            mViewBinding.tvMyInvitation.setBackgroundResource(R.mipmap.ic_invite_friend_select)
           loadRegisterUsers()
        }
        mViewBinding.ruleRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.ruleRecyclerView.adapter = ruleAdapter
        ruleAdapter.setOnItemClickListener { adapter, view, position ->
            onRuleItemClick(adapter,view,position)
        }
        // Pull-to-refresh is off. Load-more is turned on or off by the most recent page result
        // from whichever list loaded last.
        mViewBinding.smartRefreshLayout.setEnableRefresh(false)
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        mViewBinding.goldRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.goldRecyclerView.adapter = rechargeAdapter
        mViewBinding.invitationRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.invitationRecyclerView.adapter = registerAdapter

    }

    /**
     * The indicator from showLoading is dismissed in loadInviteInfo's onComplete, not by the
     * recharge request.
     */
    override fun initData() {
        showLoading()
        loadInviteInfo()
        loadRechargeUsers()
    }

    private fun loadInviteInfo() {
        MineApi2.getInviteInfo().compose(bindToLifecycle()).subscribe(
            object : ApiCallback<HiInviteFriendEntity>() {
                override fun onSuccess(data: HiInviteFriendEntity?) {
                    LogUtils.v(GsonUtils.toJson(data))
                    // The list is cleared first so that a reload replaces the rules instead of
                    // adding to them. When data is null, the adapter is not given the emptied
                    // list.
                    ruleList.clear()
                    data?.let {
                        // A missing total is shown as 0.
                        mViewBinding.tvCumulativeGet.setText((data.cumulativeGet?:0L).toString())
                        mViewBinding.tvWeekGet.setText((data.weekGet?:0L).toString())
                        data.ruleList?.let { it1 ->
                            ruleList.addAll(it1)
                        }
                        ruleAdapter.setList(ruleList)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissLoading()
                }

                // A failure leaves the totals and rules as they were.
                override fun onFail(errorCode: String, errorMsg: String) {

                }
            }
        )
    }



    private fun loadRechargeUsers() {
        val map = HashMap<String,Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        MineApi2.getRechargeList(map).compose(bindToLifecycle()).subscribe(
            object : ApiCallback<ArrayList<InviteFriendUserEntity>>() {
                override fun onSuccess(data: java.util.ArrayList<InviteFriendUserEntity>?) {
                    // Page 1 replaces the list gathered so far, and any later page is appended to
                    // it.
                    if(pageNum==1){
                        rechargeUsers.clear()
                    }
                    data?.let {
                        rechargeUsers.addAll(data)
                    }
                    // For example, with pageSize 20 a page of 20 items keeps load-more on, while a
                    // page of 7, an empty page or null turns it off. If there are exactly 40 items
                    // in total, one extra request that returns nothing is needed before load-more
                    // turns off.
                    if(data!=null&&data.isNotEmpty()&&data.size==pageSize){
                        mViewBinding.smartRefreshLayout.setEnableLoadMore(true)
                    }else{
                        mViewBinding.smartRefreshLayout.setEnableLoadMore(false)
                    }
                    rechargeAdapter.setList(rechargeUsers)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Ends the load-more footer animation once the request completes.
                    mViewBinding.smartRefreshLayout.finishLoadMore()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Undoes the increment made in onLoadMore so the same page is requested again.
                    // Page 1 is never lowered.
                    if(pageNum>1) pageNum--
                }
            }
        )
    }

    /**
     * Works like loadRechargeUsers, but takes its data from the invite-friend request and fills
     * registerUsers and registerAdapter.
     */
    private fun loadRegisterUsers() {
        val map = HashMap<String,Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        MineApi2.getFamilyInviteFriend(map).compose(bindToLifecycle()).subscribe(
            object : ApiCallback<ArrayList<InviteFriendUserEntity>>() {
                override fun onSuccess(data: java.util.ArrayList<InviteFriendUserEntity>?) {
                    if(pageNum==1){
                        registerUsers.clear()
                    }
                    data?.let {
                        registerUsers.addAll(it)
                    }
                    if(data!=null&&data.isNotEmpty()&&data.size==pageSize){
                        mViewBinding.smartRefreshLayout.setEnableLoadMore(true)
                    }else{
                        mViewBinding.smartRefreshLayout.setEnableLoadMore(false)
                    }
                    registerAdapter.setList(registerUsers)
                }

                override fun onComplete() {
                    super.onComplete()
                    mViewBinding.smartRefreshLayout.finishLoadMore()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Same rollback as the recharge loader, applied to the shared page counter.
                    if(pageNum>1) pageNum--
                }
            }
        )
    }

    private fun onRuleItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // Any exception from the position lookup or showing the dialog is caught and
        // dropped, so the click simply does nothing.
        try {
            // The item is read from ruleAdapter rather than from the adapter parameter, so only
            // rule rows are expected here.
            val item = ruleAdapter.data[position]
            // A rule without awardRule opens the dialog with an empty string.
            val dialog = HiInviteFriendRuleDialog.newInstance(item.awardRule ?: "")
            dialog.show(supportFragmentManager,"")
        }catch (e: Exception){
            e.toString()
        }
    }

    // Loads the next page of whichever tab is currently shown
    private fun onLoadMore(it: RefreshLayout) {
        // The page is raised before the request so the loader sends the next page number.
        pageNum++
        if(currentTab==0){
           loadRechargeUsers()
        }else{
           loadRegisterUsers()
        }
    }

}
