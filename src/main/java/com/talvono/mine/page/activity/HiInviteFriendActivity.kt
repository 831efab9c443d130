/*
 * Shows the invite-friends screen: header totals and a rule list from one request, and two paged
 * user lists (recharge and registered) that share one load-more layout and one page counter.
 * initData saves the user's number and the image host into RoomConfig fields, and the share button
 * later reads them to build a link it copies to the clipboard. A tab click resets pageNum to 1 and
 * reloads that tab's list. Load-more increments pageNum and fetches for currentTab. Each page
 * reply replaces the list on page 1, appends otherwise, and decides whether load-more stays
 * enabled.
 */
package com.talvono.mine.page.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.content.ClipboardManager

import androidx.recyclerview.widget.LinearLayoutManager

import api.ApiCallback

import app.api.MineApi2
import app.billing.clickWithTrigger as singleClick
import app.resources2.DrawableIds
import com.talvono.mine.R
import app.resources2.StringIds
import app.room.RoomConfig
import app.config.LoginManager2

import com.talvono.common.base.BaseActivity
import com.talvono.mine.databinding.ActivityHiInviteFriendCodeBinding
import com.talvono.mine.entity.HiInviteFriendEntity
import com.talvono.mine.entity.HiInviteFriendRule
import com.talvono.mine.entity.InviteFriendUserEntity
import com.talvono.mine.page.adapter.invitefriend.InviteFriendRechargeAdapter
import com.talvono.mine.page.adapter.invitefriend.InviteFriendRegisterAdapter
import com.talvono.mine.page.adapter.invitefriend.InviteFriendRuleAdapter
import com.talvono.mine.page.dialog.invitefriend.HiInviteFriendRuleDialog

class HiInviteFriendActivity : BaseActivity<ActivityHiInviteFriendCodeBinding>() {

    override fun initData() {
        showLoading()
        // levelTag becomes null when there is no login entity, and the share button then uses an
        // empty invite code.
        RoomConfig.instance.levelTag = LoginManager2.getInstance().loginEntity?.let { it.userNumber.toString() }
        RoomConfig.instance.layout = RoomConfig.instance.imageHost

        loadInviteInfo()
        // currentTab starts at 0, so the first list fetched is the recharge list.
        loadRechargeUsers()
    }

    companion object {

        /**
         * 展示-邀请好友界面
         */
        fun start(context: Context) {
            val intent = Intent(context, HiInviteFriendActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * 0 means the recharge list (tvGoldDetails) and 1 means the registered list (tvMyInvitation);
     * load-more uses it to pick which request to send.
     */
    private var currentTab = 0
    private var ruleList: ArrayList<HiInviteFriendRule> = ArrayList()
    private val ruleAdapter by lazy { InviteFriendRuleAdapter() }

    // 充值
    private var pageSize: Int = 20
    /**
     * One counter serves both tabs, which is why every tab click sets it back to 1.
     */
    private var pageNum: Int = 1
    private var rechargeUsers: ArrayList<InviteFriendUserEntity> = ArrayList()
    private val rechargeAdapter by lazy { InviteFriendRechargeAdapter() }
    // 注册
    private var registerUsers:ArrayList<InviteFriendUserEntity> = ArrayList()
    private val registerAdapter by lazy { InviteFriendRegisterAdapter() }

    override fun initView() {
        setStatusBarLight(false)
        getBinding().tvBackIcon.singleClick {
            finish()
        }
        // 邀请码
        getBinding().btShare.singleClick {
            // Nothing is copied and no toast shows when layout (the stored host) is null.
            var inviteCode = RoomConfig.instance.levelTag ?: ""
            RoomConfig.instance.layout?.let {
                // The host and the path are joined with no separator added. A host ending in a
                // slash plus code 123 gives the host followed by
                // inviteFriends.html?inviteCode=123.
                val str = it + "inviteFriends.html?inviteCode=" + inviteCode
                copyToClipboard(str)
            }
        }
        getBinding().tvGoldDetails.singleClick {
            currentTab = 0
            pageNum = 1
            getBinding().tvGoldDetails.setBackgroundResource(DrawableIds.ic_invite_friend_select)
            getBinding().tvMyInvitation.setBackgroundResource(DrawableIds.ic_invite_friend_unselected)
            // Each click requests page 1, and onSuccess clears the earlier pages for that case.
            loadRechargeUsers()
            getBinding().goldRecyclerView.visibility = View.VISIBLE
            getBinding().invitationRecyclerView.visibility = View.GONE
        }
        getBinding().tvMyInvitation.singleClick {
            getBinding().goldRecyclerView.visibility = View.GONE
            getBinding().invitationRecyclerView.visibility = View.VISIBLE
            currentTab = 1
            pageNum = 1
            getBinding().tvGoldDetails.setBackgroundResource(DrawableIds.ic_invite_friend_unselected)
            getBinding().tvMyInvitation.setBackgroundResource(DrawableIds.ic_invite_friend_select)
            loadRegisterUsers()
        }
        getBinding().ruleRecyclerView.layoutManager = LinearLayoutManager(this)
        getBinding().ruleRecyclerView.adapter = ruleAdapter
        // Any exception here, such as an out-of-range position or a null item, is swallowed, so
        // the click just does nothing. A null awardRule opens the dialog with an empty string.
        ruleAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                val rule: HiInviteFriendRule = ruleAdapter.data[position]!!
                HiInviteFriendRuleDialog.newInstance(rule.awardRule ?:"").show(supportFragmentManager, "")
            } catch (e: Exception) {
                e.toString()
            }
        }
        // Only load-more is used. Page 1 is reloaded by tab clicks, not by pull-to-refresh.
        getBinding().smartRefreshLayout.setEnableRefresh(false)
        getBinding().smartRefreshLayout.setOnLoadMoreListener{
            // The page is advanced before the request is sent. The loaders' onFail steps it back
            // if that page fails.
            pageNum++
            if(currentTab == 0){
                loadRechargeUsers()
            }else{
                loadRegisterUsers()
            }
        }


        getBinding().goldRecyclerView.layoutManager = LinearLayoutManager(this)
        getBinding().goldRecyclerView.adapter = rechargeAdapter

        getBinding().invitationRecyclerView.layoutManager = LinearLayoutManager(this)
        getBinding().invitationRecyclerView.adapter = registerAdapter

    }
    private fun loadInviteInfo(){
        MineApi2.getInviteInfo()
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiInviteFriendEntity?>() {
                override fun onSuccess(t1: HiInviteFriendEntity?) {
                    ruleList.clear()
                    t1?.let {
                        // A null total is shown as 0.
                        getBinding().tvCumulativeGet.text = (it.cumulativeGet ?: 0).toString()
                        getBinding().tvWeekGet.text = (it.weekGet ?: 0).toString()
                        it.ruleList?.let { it1 ->
                            ruleList.addAll(it1)
                        }
                        ruleAdapter.setList(ruleList)
                    }
                }
                override fun onComplete() {
                    super.onComplete()
                    // The loading indicator from initData is dismissed here only, not by the list
                    // requests.
                    dismissLoading()
                }
                override fun onFail(errorCode: String, errorMsg: String) {
                }
            }
            )
    }

    // 充值数据
    private fun loadRechargeUsers(){
        // The requested page is captured because pageNum may change before the reply arrives,
        // through a tab click or another load-more.
        val requestPage = pageNum
        val params = hashMapOf<String, Any>()
        params["pageNum"] = requestPage
        params["pageSize"] = pageSize
        MineApi2.getRechargeList(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<InviteFriendUserEntity>?>() {
                override fun onSuccess(t1: ArrayList<InviteFriendUserEntity>?) {
                    if (requestPage == 1) {
                        rechargeUsers.clear()
                    }
                    t1?.let {
                        rechargeUsers.addAll(it)
                    }
                    // Load-more stays on only after a full page. With pageSize 20, 20 items keep
                    // it on and 13 turn it off. A full last page leads to one more request, which
                    // returns nothing and turns it off.
                    if(t1 != null && t1.isNotEmpty() && t1.size == pageSize) {
                        getBinding().smartRefreshLayout.setEnableLoadMore(true)
                    }else {
                        getBinding().smartRefreshLayout.setEnableLoadMore(false)
                    }
                    rechargeAdapter.setList(rechargeUsers)
                }
                override fun onComplete() {
                    super.onComplete()
                    // finishLoadMore ends the load-more footer state whether the page was kept or
                    // not.
                    getBinding().smartRefreshLayout.finishLoadMore()
                }
                override fun onFail(errorCode: String, errorMsg: String) {
                    // Rollback happens only if no other load has moved pageNum since. If page 3
                    // fails, pageNum goes back to 2 and the next load-more asks for 3 again. A
                    // failed page 1 leaves pageNum at 1.
                    if (requestPage > 1 && pageNum == requestPage) {
                        pageNum = requestPage - 1
                    }
                }
            })
    }

    // 注册数据
    private fun loadRegisterUsers(){
        // Same paging rules as loadRechargeUsers, applied to registerUsers and registerAdapter.
        val requestPage = pageNum
        val params = hashMapOf<String, Any>()
        params["pageNum"] = requestPage
        params["pageSize"] = pageSize
        MineApi2.getFamilyInviteFriend(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<InviteFriendUserEntity>?>() {
                override fun onSuccess(t1: ArrayList<InviteFriendUserEntity>?) {
                    if (requestPage == 1) {
                        registerUsers.clear()
                    }
                    t1?.let {
                        registerUsers.addAll(it)
                    }
                    // The full-page check writes to the same smartRefreshLayout as the recharge
                    // list, so the reply that arrives last decides load-more for both tabs.
                    if(t1 != null && t1.isNotEmpty() && t1.size == pageSize) {
                        getBinding().smartRefreshLayout.setEnableLoadMore(true)
                    }else {
                        getBinding().smartRefreshLayout.setEnableLoadMore(false)
                    }
                    registerAdapter.setList(registerUsers)
                }
                override fun onComplete() {
                    super.onComplete()
                    getBinding().smartRefreshLayout.finishLoadMore()
                }
                override fun onFail(errorCode: String, errorMsg: String) {
                    // The same rollback as for the recharge list: only pages after 1, and only
                    // while pageNum still holds this request's page.
                    if (requestPage > 1 && pageNum == requestPage) {
                        pageNum = requestPage - 1
                    }
                }
            })
    }


    private fun copyToClipboard(content: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The success toast follows straight after setText, with no check of the clipboard result.
        clipboard.setText(content)
        showToast(getString(StringIds.invite_friends_successfully_tip))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_invite_friend_code
    }
}
