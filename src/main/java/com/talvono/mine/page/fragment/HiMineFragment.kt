/*
 * Builds the "me" screen: a header with the user's avatar, level icons, counts and balances, a
 * fixed grid of menu entries, and an agency grid whose entries appear only when server responses
 * allow them. lazyLoad shows any cached login entity at once and then fetches a fresh one. Each
 * applyLoginInfo binds the header and then starts the role and mall-props requests, which add
 * agency entries. onResume and pull-to-refresh reload the trade accounts and the guild.
 * agencyItems is shared by all these callbacks, and each adder checks for its type first, so
 * repeated loads never duplicate an entry. Taps are dispatched by item type, and the language
 * entry opens a dialog that switches the locale.
 */
package com.talvono.mine.page.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager

import api.ApiCallback
import api.ApiRepository

import callback.Callback

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.library.base.LazyFragment
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.databinding.FragmentHiMineBinding
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.mine.entity.UserRoleEntity
import com.talvono.mine.model.MeItemEntity
import com.talvono.mine.page.activity.BDCenterDetailsActivity
import com.talvono.mine.page.activity.HiEditProfileActivity
import com.talvono.mine.page.activity.HiFeedbackActivity
import com.talvono.mine.page.activity.HiFriendFansFollowerListActivity
import com.talvono.mine.page.activity.HiInviteFriendActivity
import com.talvono.mine.page.activity.HiMalLActivity
import com.talvono.mine.page.activity.HiMedalActivity
import com.talvono.mine.page.activity.HiMyGuildActivity
import com.talvono.mine.page.activity.HiMyMallGoodsActivity
import com.talvono.mine.page.activity.HiMyVisitorActivity
import com.talvono.mine.page.activity.HiNobleLActivity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.mine.page.activity.HiSettingActivity
import com.talvono.mine.page.activity.HiTaskCenterNewActivity
import com.talvono.mine.page.activity.HiUserLevelActivity
import com.talvono.mine.page.activity.agent.RechargeAgencyActivity
import com.talvono.mine.page.activity.agent.StagePropsActivity
import com.talvono.mine.page.activity.guild.HiFamilyHomePageActivity
import com.talvono.mine.page.activity.guild.HiSearchFamilyActivity
import com.talvono.mine.page.activity.income.anchor.AnchorIncomeActivity
import com.talvono.mine.page.activity.income.anchor.MasterIncomeActivity
import com.talvono.mine.page.activity.income.country.CountryAgentActivity
import com.talvono.mine.page.activity.income.db.BDSystemActivity
import com.talvono.mine.page.activity.svip.activity.SVipActivity
import com.talvono.mine.page.activity.withdraw.HiChargingListActivity
import com.talvono.mine.page.activity.vip.HiVipLevelActivity
import com.talvono.mine.page.adapter.HiMeAdapter
import com.talvono.mine.page.dialog.HiChooseLanguageDialog
import com.talvono.voice.hibo.page.activity.HiCircleActivity
import com.talvono.voice.hibo.page.activity.HiLeaveMessageActivity

import app.config.AreaManager
import app.config.CoinAmountFormatter
import config.LanguageChangeHandler
import app.config.LoginManager2

import event.EventBus

import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.ArrayList

import locale.LocaleSwitcher

import app.api.MineApi2

import res.R

import launcher.ActivityLauncher

import ui.RefreshManager
import app.billing.clickWithTrigger as setDebouncedClick

import user.UserUtils

import wallet.BalanceManager

class HiMineFragment : LazyFragment<FragmentHiMineBinding>(),
    OnRefreshListener,
    NestedScrollView.OnScrollChangeListener,
    View.OnClickListener {

    /**
     * Filled from the cached entity in lazyLoad and on each successful user-info fetch. It stays
     * null until one of these happens, so the edit-profile, leave-message and header taps must
     * cope with null.
     */
    var loginInfo: LoginEntity? = null
    /**
     * Only ever set to true, and only by a successful guild fetch. The agency taps for types 0 and
     * 1 read it to choose between opening a page directly and fetching the guild first.
     */
    var guildLoaded: Boolean = false
    /**
     * Null both before any fetch and after a fetch that returned no guild; guildLoaded is what
     * tells these two cases apart.
     */
    var guildInfo: HiGuildInfoEntity? = null
    /**
     * The fixed menu grid, cleared and refilled on every initView.
     */
    private val meItems = ArrayList<MeItemEntity>()
    /**
     * Agency grid entries by type: 0 agency, 1 income, 2 country, 3 my guild, 4 recharge, 5 BD, 6
     * stage props. initView does not clear this list, so entries added earlier survive a view
     * recreation.
     */
    private val agencyItems = ArrayList<MeItemEntity>()
    /**
     * Lazy, so the same adapter instances are reattached when initView runs again.
     */
    private val meAdapter by lazy { HiMeAdapter() }
    private val agencyAdapter by lazy { HiMeAdapter() }

    /**
     * On success it stores the entity and runs applyLoginInfo, which ends the refresh as
     * successful. On failure only the refresh indicator is stopped, and the header keeps whatever
     * it showed before.
     */
    private fun loadLoginInfo() {
        ApiRepository.requestUserInfo().subscribe(object : ApiCallback<LoginEntity>() {
            public override fun onSuccess(entity: LoginEntity) {
                loginInfo = entity
                applyLoginInfo(entity)
            }

            public override fun onFail(code: String?, msg: String?) {
                // Stops the pull indicator even when the request fails; otherwise it would keep
                // spinning.
                binding.refreshLayout.finishRefresh(false)
            }
        })
    }

    /**
     * openAfterLoad picks what happens after the response: 1 opens the family page, 2 opens the income page,
     * any other value (refreshes pass -1) only updates state. On failure guildLoaded stays false,
     * so the next tap fetches again.
     */
    fun loadGuildInfo(openAfterLoad: Int) {
        // The subscription is bound to the fragment lifecycle, so callbacks that touch getString
        // or the adapters run under that binding.
        MineApi2.vptMyGuild().bindLifecycle<HiGuildInfoEntity?>(bindToLifecycle())
            .subscribe(object : ApiCallback<HiGuildInfoEntity?>() {
                public override fun onSuccess(entity: HiGuildInfoEntity?) {
                    guildInfo = entity
                    guildLoaded = true
                    // For example, on the first refresh with userRole 1, "my guild" (type 3) is
                    // appended. Later refreshes find type 3 already present and skip it. A change
                    // away from role 1 never removes the entry.
                    if (entity?.userRole == 1 && agencyItems.none { it.type == 3 }) {
                        agencyItems.add(
                            MeItemEntity(
                                3,
                                getString(R.string.my_guild),
                                R.mipmap.ic_me_agency
                            )
                        )
                        agencyAdapter.setList(agencyItems)
                    }
                    if (openAfterLoad == 1) {
                        openFamilyPage(guildInfo)
                    }
                    if (openAfterLoad == 2) {
                        openIncomePage(guildInfo)
                    }
                    // agencyItems is also written by loadUserRole, which adds type 1 for anchor or
                    // guild roles. Whether the income entry shows therefore depends on which of
                    // the two callbacks ran last.
                    if (guildInfo == null) {
                        // Without a guild the income entry is removed.
                        agencyItems.removeAll { item ->
                            item.type == 1
                        }
                        agencyAdapter.setList(agencyItems)
                    }
                }

                // A failure changes nothing, so after an earlier success the old guildInfo and
                // guildLoaded values stay in use.
                public override fun onFail(code: String?, msg: String?) {
                }
            })
    }

    /**
     * Runs after every applyLoginInfo. The role flags map to agency entries: anchor or guild gives
     * 1, country gives 2, BD gives 5. Entries are only ever added, never removed, here.
     */
    private fun loadUserRole() {
        MineApi2.getBdRole().bindLifecycle<UserRoleEntity?>(bindToLifecycle())
            .subscribe(object : ApiCallback<UserRoleEntity?>() {
                public override fun onSuccess(entity: UserRoleEntity?) {
                    if (entity != null) {
                        // Any exception while building entries is printed, and the setList call
                        // for this response is then skipped.
                        try {
                            // A null flag counts as false. For example, anchorRole true with
                            // guildRole null still adds the income entry, once.
                            val isAnchor =
                                entity.anchorRole ?: false
                            val isGuild =
                                entity.guildRole ?: false
                            val isBD =
                                entity.bdRole ?: false
                            val isCountry =
                                entity.countryRole ?: false

                            if (isAnchor || isGuild) {
                                var exist = false
                                for (item in agencyItems) {
                                    if (item.type == 1) exist = true
                                }
                                if (!exist) {
                                    agencyItems.add(
                                        MeItemEntity(
                                            1,
                                            getString(R.string.my_income),
                                            R.mipmap.ic_me_my_income
                                        )
                                    )
                                }
                            }
                            if (isCountry) {
                                var existCountry = false
                                for (item in agencyItems) {
                                    if (item.type == 2) existCountry = true
                                }
                                if (!existCountry) {
                                    agencyItems.add(
                                        MeItemEntity(
                                            2,
                                            getString(R.string.country),
                                            R.mipmap.ic_me_country
                                        )
                                    )
                                }
                            }
                            if (isBD) {
                                var existBD = false
                                for (item in agencyItems) {
                                    if (item.type == 5) existBD = true
                                }
                                if (!existBD) {
                                    agencyItems.add(
                                        MeItemEntity(
                                            5,
                                            getString(R.string.BDCenter),
                                            R.mipmap.ic_me_bd
                                        )
                                    )
                                }
                            }
                            // Called once after all three checks, even when nothing was added.
                            agencyAdapter.setList(agencyItems)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                public override fun onFail(code: String?, msg: String?) {
                }
            })
    }

    /**
     * Called from onResume and onRefresh. Account type 2 sets the point balance, type 5 sets the
     * credit balance, and type 3 adds the recharge entry unless recharge is hidden. An empty list
     * changes nothing.
     */
    private fun loadTradeAccounts() {
        val param = HashMap<String, String>()
        // Declared once per call, outside the loop. Once a type 4 entry is found it stays true for
        // the rest of the list.
        var exist = false
        MineApi2.fetchTradeTypes(param).bindLifecycle<ArrayList<HiTradeTypeEntity>>(
            bindToLifecycle<ArrayList<HiTradeTypeEntity>>()
        ).subscribe(object : ApiCallback<ArrayList<HiTradeTypeEntity>>() {
            public override fun onSuccess(list: ArrayList<HiTradeTypeEntity>) {
                if (list.size > 0) {
                    // Stays -1 when no type 5 account exists. When there are several, the last one
                    // wins. For example, with types [2, 5, 3, 5] the index ends at 3.
                    var index = -1
                    var pos: Int = 0
                    for (entity in list) {
                        // The null check before !! means an account with no type skips every
                        // branch. It is still counted by pos.
                        if (entity.getAccountType() != null
                            && entity.getAccountType()!! == 5
                        ) {
                            index = pos
                        }
                        if (entity.getAccountType() != null
                            && entity.getAccountType()!! == 2
                        ) {
                            // format returns a pair, and its second element is the text
                            // shown.
                            val pointBeans = CoinAmountFormatter.getInstance().format(entity.getBalanceAmount()).second
                            binding.tvPointBalance.setText(pointBeans)
                            // Stores the unformatted balance, converted to Long, next to the
                            // formatted text shown in the view.
                            BalanceManager.getInstance()
                                .setPointBalance(entity.getBalanceAmount().toLong())
                        }

                        if (entity.getAccountType() != null
                            && entity.getAccountType()!! == 3 && !CommonApp.isRechargeHidden
                        ) {
                            for (item in agencyItems) {
                                if (item.type == 4) {
                                    exist = true
                                }
                            }
                            if (!exist) {
                                agencyItems.add(
                                    MeItemEntity(
                                        4,
                                        getString(R.string.bill_recharge),
                                        R.mipmap.ic_me_stage_recharge
                                    )
                                )
                                agencyAdapter.setList(agencyItems)
                            }
                        }
                        // Counts every element, including untyped ones, so index always matches
                        // the list position.
                        pos++
                    }
                    // The balance of account type 5 is shown as credits.
                    if (index != -1) {
                        val credits = CoinAmountFormatter.getInstance().format(list.get(index).getBalanceAmount()).second
                        binding.tvCreditBalance.setText(credits)
                        BalanceManager.getInstance()
                            .setCreditBalance(list.get(index).getBalanceAmount() ?: 0)
                    }
                }
            }

            // The earlier balance texts stay as they were. The second argument, the message, is
            // shown as a toast.
            override fun onFail(s: String?, s1: String?) {
                hideLoading()
                showToast(s1)
            }
        })
    }

    /**
     * userRole 1 opens the master income page and any other role opens the anchor income page. A
     * null entity, meaning no guild, does nothing.
     */
    private fun openIncomePage(entity: HiGuildInfoEntity?) {
        if (entity != null) {
            if (entity.userRole == 1) {
                MasterIncomeActivity.start(
                    activity
                )
            } else {
                AnchorIncomeActivity.start(
                    activity
                )
            }
        }
    }

    /**
     * Called by refreshLayout, which initView registers with setOnRefreshListener(this). It reloads user info,
     * accounts and guild, and passes -1 so no page opens.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadLoginInfo()
        loadTradeAccounts()
        loadGuildInfo(-1)
    }

    /**
     * A guild opens its home page with its id and the user's role. No guild opens the search page,
     * but only while the fragment is attached.
     */
    fun openFamilyPage(entity: HiGuildInfoEntity?) {
        if (entity != null) {
            HiFamilyHomePageActivity.start(activity, entity.guildId, entity.userRole)
        } else {
            val activity = this.activity
            if (activity != null) {
                HiSearchFamilyActivity.start(activity)
            }
        }
    }

    /**
     * The order is: end the refresh as successful, save the entity, broadcast the diamond count,
     * bind the header, then start the role and props requests. With a cached entity, lazyLoad
     * reaches this method twice (cache, then network). The type checks keep the agency list free
     * of duplicates in that case.
     */
    fun applyLoginInfo(entity: LoginEntity) {
        binding.refreshLayout.finishRefresh(true)
        LoginManager2.getInstance().saveLoginEntity(entity)
        // Observers of "REFRESH_USER_BALANCE" receive the diamond count from every login-info
        // bind, whether cached or fetched.
        EventBus.post("REFRESH_USER_BALANCE", entity.diamondNum)

        bindUserInfo(entity)

        // Refresh role-related menu state.
        loadUserRole()

        // Refresh the stage props menu entry.
        loadMallProps()
    }

    /**
     * Runs on every applyLoginInfo. A null level leaves that icon showing its previous image, and
     * the click handlers are registered again on each call.
     */
    private fun bindUserInfo(entity: LoginEntity) {
        ImageLoader.loadAvatar(binding.ivUserIcon, entity.icon)
        if (entity.nowRichLevel != null) {
            ImageLoader.load(binding.ivWealthIcon, entity.nowRichLevel!!.icon)
        }
        if (entity.nowCharmLevel != null) {
            ImageLoader.load(binding.ivCharmIcon, entity.nowCharmLevel!!.icon)
        }
        if (entity.nowVipLevel != null) {
            ImageLoader.load(binding.ivVipIcon, entity.nowVipLevel!!.icon)
        }
        binding.tvNickname.setText(entity.nickname)

        // Any entity that isUserUtils.isMale does not treat as male gets the female icon.
        if (UserUtils.isMale(entity)) {
            binding.ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male)
        } else {
            binding.ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female)
        }
        // An unknown country code leaves the flag text unchanged. A known area with a null emoji
        // clears it.
        val entity1 = AreaManager.getInstance().getArea(entity.realCountryCode)
        if (entity1 != null) {
            binding.tvCountryFlag.setText(if (entity1.emoji == null) "" else entity1.emoji)
        }
        // blankj StringUtils.isEmpty treats null and "" alike, so both hide the profile line
        // instead of showing an empty row.
        if (!StringUtils.isEmpty(entity.personalProfile)) {
            binding.tvPersonalProfile.visibility = View.VISIBLE
            binding.tvPersonalProfile.text = entity.personalProfile
        } else {
            binding.tvPersonalProfile.visibility = View.GONE
        }
        CoinAmountFormatter.getInstance().showPrettyId(
                binding.tvUserNumber,
                entity.prettyDreamNoVO,
                entity.userNumber,
                entity.isSvipFlag
            )
        binding.tvFriendsNum.text = entity.friends.toString()
        binding.tvFollowersNum.text = entity.followers.toString()

        // Each handler reads this.activity at tap time and does nothing once the fragment is
        // detached.
        binding.llFriends.setDebouncedClick {
            val activity = this.activity
            if (activity != null) {
                HiFriendFansFollowerListActivity.start(
                    activity,
                    2,
                    StringUtils.getString(R.string.friends)
                )
            }
        }
        binding.llFollowers.setDebouncedClick {
                val activity1 = this.activity
                if (activity1 != null) {
                    HiFriendFansFollowerListActivity.start(
                        activity1,
                        4,
                        StringUtils.getString(R.string.followers)
                    )
                }
        }
        binding.llWallet.setDebouncedClick {
                val activity = this.activity
                if (activity != null) {
                    HiPurseActivity.start(activity)
                }
        }
        binding.llWalletSecondTab.setDebouncedClick {
                val activity = this.activity
                if (activity != null) {
                    HiPurseActivity.start(activity, 1)
                }
        }
        binding.llSetting.setDebouncedClick {
            HiSettingActivity.start(activity)
        }
        binding.llInviteFriend.setDebouncedClick {
            val activity = this.activity
            if (activity != null) {
                HiInviteFriendActivity.start(activity)
            }
        }
        binding.llSvip.setDebouncedClick {
            val activity = this.activity
            if (activity != null) {
                SVipActivity.start(activity)
            }
        }
    }

    /**
     * Only a response of true adds the stage props entry (type 6), and only once. A false, null or
     * failed response leaves the list as it is.
     */
    fun loadMallProps() {
        MineApi2.virtualGoodTest().bindLifecycle<Boolean?>(bindToLifecycle())
            .subscribe(object : ApiCallback<Boolean?>() {
                public override fun onSuccess(b: Boolean?) {
                    if (b == true) {
                        var exist = false
                        for (item in agencyItems) {
                            if (item.type == 6) {
                                exist = true
                            }
                        }
                        if (!exist) {
                            agencyItems.add(
                                MeItemEntity(
                                    6,
                                    getString(R.string.stage_props),
                                    R.mipmap.ic_me_stage_props
                                )
                            )
                            agencyAdapter.setList(agencyItems)
                        }
                    }
                }

                public override fun onFail(code: String?, msg: String?) {
                }
            })
    }

    /**
     * Runs on every resume. The accounts and the guild are fetched again, but login info is not,
     * so the header only changes through lazyLoad, events or refresh.
     */
    override fun onResume() {
        super.onResume()
        loadTradeAccounts()
        loadGuildInfo(-1)
        LoginManager2.getInstance().showHeadPictureFrame(binding.avatarContainer)
        RefreshManager.getInstance().refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hi_mine
    }

    /**
     * Both events reload login info and ignore their payload. The fragment is passed as the owner
     * of each observer.
     */
    override fun initData(bundle: Bundle?) {
        EventBus.observe(
            "REQUEST_LOGIN_INFO",
            String::class.java,
            this
        ) { s -> loadLoginInfo() }
        EventBus.observe(
            "KEY_GOOGLE_SUBSCRIPTION_PAYMENT_SUCCESSFUL",
            Boolean::class.java,
            this
        ) { b -> loadLoginInfo() }
    }

    /**
     * meItems is cleared before refilling, so a recreated view does not repeat entries. The grids
     * use 5 and 4 columns.
     */
    override fun initView(view: View) {
        binding.scrollView.setOnScrollChangeListener(this)
        // setEnableLoadMore(false) and setOnRefreshListener(this) are shown only as called.
        // setOnRefreshListener(this) is what makes onRefresh run.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        meItems.clear()
        meItems.add(
            MeItemEntity(
                0,
                getString(R.string.home_me_my_profile),
                R.mipmap.ic_me_my_profle
            )
        )
        meItems.add(
            MeItemEntity(
                1,
                getString(R.string.mine_option_wallet),
                R.mipmap.ic_me_wallet
            )
        )
        meItems.add(
            MeItemEntity(
                2,
                getString(R.string.mall),
                R.mipmap.ic_me_store
            )
        )
        meItems.add(
            MeItemEntity(
                3,
                getString(R.string.home_me_aristocracy),
                R.mipmap.ic_me_aristocracy
            )
        )
        meItems.add(
            MeItemEntity(
                4,
                getString(R.string.my_level),
                R.mipmap.ic_me_level
            )
        )
        meItems.add(
            MeItemEntity(
                5,
                getString(R.string.medal),
                R.mipmap.ic_me_medal
            )
        )
        meItems.add(
            MeItemEntity(
                6,
                getString(R.string.backpack),
                R.mipmap.ic_me_backpack
            )
        )
        meItems.add(
            MeItemEntity(
                7,
                getString(R.string.language),
                R.mipmap.ic_me_language
            )
        )
        meItems.add(
            MeItemEntity(
                8,
                getString(R.string.feedback),
                R.mipmap.ic_me_feedback
            )
        )
        meItems.add(
            MeItemEntity(
                10,
                getString(R.string.mine_option_vip),
                R.mipmap.ic_me_vip
            )
        )
        meItems.add(
            MeItemEntity(
                12,
                getString(R.string.BDCenter),
                R.mipmap.ic_bd_center
            )
        )
        meItems.add(
            MeItemEntity(
                13,
                getString(R.string.charging_list),
                R.mipmap.ic_proxy_charging_item
            )
        )
        // Grid order follows insertion order, so visitor, moments and leave message come after
        // charging list.
        meItems.add(MeItemEntity(9, getString(R.string.my_visitor), R.drawable.ic_me_visitor))
        meItems.add(MeItemEntity(17, getString(R.string.moments), R.mipmap.ic_main_tab_circle_normal))
        meItems.add(MeItemEntity(16, getString(R.string.leave_message), R.mipmap.ic_me_leave_msg))
        // Inserted at index 0 so the agency entry stays first, even if a callback appended other
        // types before this view was built. The none check stops a second copy after recreation.
        if (agencyItems.none { it.type == 0 }) {
            agencyItems.add(
                0,
                MeItemEntity(
                    0,
                    getString(R.string.agency),
                    R.mipmap.ic_me_agency
                )
            )
        }

        binding.rvMe.setLayoutManager(GridLayoutManager(activity, 5))
        binding.rvMe.setAdapter(meAdapter)
        // Disabled so both grids scroll with the outer NestedScrollView instead of on their own.
        binding.rvMe.setNestedScrollingEnabled(false)
        meAdapter.setList(meItems)
        binding.rvAgency.setLayoutManager(GridLayoutManager(activity, 4))
        binding.rvAgency.setAdapter(agencyAdapter)
        binding.rvAgency.setNestedScrollingEnabled(false)
        agencyAdapter.setList(agencyItems)

        // Dispatch is by type, not by position. initView adds types 0 to 8 and 10, and type 7 (language)
        // is matched last in this chain.
        meAdapter.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data.get(i) as MeItemEntity
            if (item != null) {
                if (item.type == 0) {
                    HiEditProfileActivity.start(activity, loginInfo)
                } else if (item.type == 1) {
                    val activity = this.activity
                    if (activity != null) {
                        HiPurseActivity.start(activity)
                    }
                } else if (item.type == 2) {
                    val activity = this.activity
                    if (activity != null) {
                        HiMalLActivity.start(
                            activity,
                            0
                        )
                    }
                } else if (item.type == 3) {
                    val activity = this.activity
                    if (activity != null) {
                        HiNobleLActivity.start(
                            activity,
                            0
                        )
                    }
                } else if (item.type == 4) {
                    val activity = this.activity
                    if (activity != null) {
                        HiUserLevelActivity.start(activity)
                    }
                } else if (item.type == 5) {
                    val activity = this.activity
                    if (activity != null) {
                        HiMedalActivity.start(
                            activity,
                            0
                        )
                    }
                } else if (item.type == 6) {
                    val activity = this.activity
                    if (activity != null) {
                        HiMyMallGoodsActivity.start(activity, 0)
                    }
                    // This preference is written to false on every tap of this entry, even when
                    // the fragment is detached and nothing opens.
                    SPUtils.getInstance()
                        .put("VPT_EVENT_MALL_PURCHASE_NEW_NOTIFY", false)
                } else if (item.type == 8) {
                    val activity = this.activity
                    if (activity != null) {
                        HiFeedbackActivity.start(activity)
                    }
                } else if (item.type == 9) {
                    activity?.let { HiMyVisitorActivity.start(it) }
                } else if (item.type == 10) {
                    val activity = this.activity
                    if (activity != null) {
                        HiVipLevelActivity.start(activity)
                    }
                } else if (item.type == 11) {
                    val intent = Intent()
                    val activity = this.activity
                    if (activity != null) {
                        ActivityLauncher.startWithIntent(activity, 18, intent)
                    }
                } else if (item.type == 12) {
                    val activity = this.activity
                    if (activity != null) {
                        BDCenterDetailsActivity.start(activity)
                    }
                } else if (item.type == 13) {
                    val activity = this.activity
                    if (activity != null) {
                        HiChargingListActivity.start(activity)
                    }
                } else if (item.type == 14) {
                    val activity = this.activity
                    if (activity != null) {
                        HiInviteFriendActivity.start(activity)
                    }
                } else if (item.type == 15) {
                    val activity = this.activity
                    if (activity != null) {
                        SVipActivity.start(activity)
                    }
                } else if (item.type == 16) {
                    // Before login info has loaded, 0L is passed as the id.
                    activity?.let { HiLeaveMessageActivity.start(it, loginInfo?.id ?: 0L) }
                } else if (item.type == 17) {
                    activity?.let { HiCircleActivity.start(it) }
                } else if (item.type == 7) {
                    val activity = this.activity
                    if (activity != null) {
                        // The dialog returns a language string, and its prefix picks the locale.
                        // The first prefix that matches wins. For example, "tr-TR" gives ("tr",
                        // "TR") and "fr" falls through to ("en", "US").
                        HiChooseLanguageDialog.newInstance()
                            .setCallback(object : Callback<String> {
                                override fun onSuccess(s: String) {
                                    if (s.startsWith("ar")) {
                                        LocaleSwitcher.switchLocale(this@HiMineFragment.activity, "ar", "AR")
                                    } else if (s.startsWith("tr")) {
                                        LocaleSwitcher.switchLocale(this@HiMineFragment.activity, "tr", "TR")
                                    } else if (s.startsWith("ur")) {
                                        LocaleSwitcher.switchLocale(this@HiMineFragment.activity, "ur", "PK")
                                    } else if (s.startsWith("hi")) {
                                        LocaleSwitcher.switchLocale(this@HiMineFragment.activity, "hi", "HI")
                                    } else if (s.startsWith("in")) {
                                        LocaleSwitcher.switchLocale(this@HiMineFragment.activity, "in", "in")
                                    } else if (s.startsWith("de")) {
                                        LocaleSwitcher.switchLocale(this@HiMineFragment.activity, "de", "de")
                                    } else if (s.startsWith("vi")) {
                                        LocaleSwitcher.switchLocale(this@HiMineFragment.activity, "vi", "vi")
                                    } else {
                                        LocaleSwitcher.switchLocale(this@HiMineFragment.activity, "en", "US")
                                    }
                                    // Posted with an empty payload after the locale switch and
                                    // before LanguageChangeHandler is told.
                                    EventBus.post("VPT_SWITCH_LANGUAGE_DESTROY_ROOMID", "")
                                    LanguageChangeHandler.getInstance()
                                        .onLanguageChanged(LanguageSwitchCallback(this@HiMineFragment))
                                }

                                // A dialog failure leaves the locale unchanged.
                                override fun onFailure(throwable: Throwable) {
                                }
                            })
                            .show(activity.getSupportFragmentManager(), "")
                    }
                }
            }
        }
        // Types 0 and 1 need guild data. The first tap before any successful fetch starts
        // loadGuildInfo, which opens the page when the response arrives. If the fetch fails,
        // nothing opens.
        agencyAdapter.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data.get(i) as MeItemEntity
            if (item != null) {
                if (item.type == 0) {
                    // Once loaded with no guild (guildLoaded true, guildInfo null), type 0 opens
                    // the family search page.
                    if (guildLoaded) {
                        openFamilyPage(guildInfo)
                    } else {
                        loadGuildInfo(1)
                    }
                } else if (item.type == 1) {
                    if (guildLoaded) {
                        openIncomePage(guildInfo)
                    } else {
                        loadGuildInfo(2)
                    }
                } else if (item.type == 2) {
                    val activity = this.activity
                    if (activity != null) {
                        CountryAgentActivity.start(activity)
                    }
                } else if (item.type == 3) {
                    val activity = this.activity
                    if (activity != null) {
                        // guildId falls back to 0 when no guild info is held.
                        HiMyGuildActivity.start(activity, guildInfo?.guildId ?: 0)
                    }
                } else if (item.type == 6) {
                    val activity = this.activity
                    if (activity != null) {
                        StagePropsActivity.start(activity)
                    }
                } else if (item.type == 4) {
                    val activity = this.activity
                    if (activity != null) {
                        RechargeAgencyActivity.start(
                            activity
                        )
                    }
                } else if (item.type == 5) {
                    val activity = this.activity
                    if (activity != null) {
                        BDSystemActivity.start(activity)
                    }
                }
            }
        }
        // Passes the current user id, or null before login info loads, as KEY_USER_ID, together
        // with 8, to ActivityLauncher.
        binding.userInfoLayout.setOnClickListener { view ->
            val intent = Intent()
            intent.putExtra("KEY_USER_ID", loginInfo?.id)
            val activity = this.activity
            if (activity != null) {
                ActivityLauncher.startWithIntent(
                    activity,
                    8,
                    intent
                )
            }
        }
        binding.llTaskCenter.setDebouncedClick {
            val context = this.context
            // Uses context rather than activity, and does nothing when the fragment is detached.
            if (context != null) {
                HiTaskCenterNewActivity.start(context)
            }
        }
    }

    /**
     * With a cached entity the header fills at once. Without one it stays empty until the network
     * fetch succeeds. The fetch always runs either way.
     */
    override fun lazyLoad() {
        val loginInfo = LoginManager2.getInstance().getLoginEntity()
        if (loginInfo != null) {
            this.loginInfo = loginInfo
            applyLoginInfo(loginInfo)
        }
        loadLoginInfo()
    }

    override fun onClick(view: View) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onScrollChange(view: NestedScrollView, i: Int, i1: Int, i2: Int, i3: Int) {
    }
}
