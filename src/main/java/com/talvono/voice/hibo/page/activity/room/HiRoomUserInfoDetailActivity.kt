/*
 * Shows a user's profile for the id passed in the launch intent and lets the viewer follow, chat,
 * join their room, report, block, or manage CP and friend links. initData reads the id and wires
 * the buttons and photo banner. loadUserInfo fetches the user, paints the header and noble theme,
 * builds the tab pager once, then chains into loadCpFriendInfo for counters, follow state and the
 * CP, friend, guardian and heart-avatar sections. userEntity holds the last loaded user, and the
 * click handlers read it. The classes after the activity wrap callbacks and listeners around its
 * public members.
 */
package com.talvono.voice.hibo.page.activity.room

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api2.RoomApi
import callback.BooleanCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.vpt.VptUserCpInfoVo
import com.talvono.common.entity.vpt.VptUserEntity
import com.talvono.common.page.dialog.ConfirmBottomDialog
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.common.widget.NoHorizontalScrollLinearLayoutManager
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.page.adapter.HiViewPageAdapter
import com.talvono.mine.page.adapter.HiUserInfoMedalSmallAdapter
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomUserInfoDetailsBinding
import com.talvono.voice.hibo.entity.HoPhotoAlbumEntity
import com.talvono.voice.hibo.entity.UserDetailCpFriendEntity
import com.talvono.voice.hibo.entity.vpt.VptFollowRoomEntity
import com.talvono.voice.hibo.entity.vpt.VptUserinfoSupportEntity
import com.talvono.voice.hibo.page.activity.HiMyMoreCpActivity
import com.talvono.voice.hibo.page.activity.HiPhotoAlbumActivity
import com.talvono.voice.hibo.page.activity.HiReportActivity
import com.talvono.voice.hibo.page.activity.HiSupportListActivity
import com.talvono.voice.hibo.page.adapter.HiUserInfoSupportAdapter
import com.talvono.voice.hibo.page.adapter.PhotoAlbumBannerAdapter
import com.talvono.voice.hibo.page.dialog.HiCampaignCpRulesDialog
import com.talvono.voice.hibo.page.dialog.HiSelectCpOrFriendDialog
import com.talvono.voice.hibo.page.dialog.HiUnlockCpDialog
import com.talvono.voice.hibo.page.fragment.HiUserInfoGiftWallFragment
import com.talvono.voice.hibo.page.fragment.HiUserInfoMomentsFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.netease.nim.uikit.api.NimUIKit
import app.config.AreaManager
import app.config.BlacklistManager
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import app.resources3.Constants2
import app.billing.clickWithTrigger as launchTracked
import display.DisplayUtils
import event.EventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.ext.view.setImageRes
import net.lucode.hackware.magicindicator.ViewPagerHelper
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import api.ApiCallback
import api.ApiRepository
import app.room.RoomConfig
import app.call.RoomJoinHelper
import com.blankj.utilcode.util.BarUtils
import user.UserUtils
import app.billing.DateUtils
import app.billing.clickWithTrigger as onClick
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.talvono.common.widget.GradientLinePagerIndicator
import com.talvono.common.widget.tab.BoldPagerTitleView
import callback.Callback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import launcher.ActivityLauncher
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Implements OnRefreshListener, so a pull-to-refresh repeats the same user and album loads as
 * onReload.
 */
class HiRoomUserInfoDetailActivity : BaseActivity<ActivityHiRoomUserInfoDetailsBinding>(), OnRefreshListener {

    /**
     * Main-looper handler created on first use; the say-hi button posts its delayed chat start
     * through it.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Profile owner's id, set in initData from the KEY_USER_ID extra; it stays -1 when the extra
     * is absent or nobody is signed in. Code outside the class can read it but not set it, and the
     * helper classes below pass it to rescindCp and loadUserInfo.
     */
    var userId: Long = -1L
        private set
    /**
     * Starts as a blank entity and is replaced by each successful loadUserInfo. The follow, copy,
     * chat and room-join handlers read whichever entity is current at click time, so a tap before
     * the first load sees empty fields.
     */
    var userEntity: VptUserEntity = VptUserEntity()
    private var bannerAdapter: PhotoAlbumBannerAdapter? = null
    /**
     * Five titles added in initData. Both tab adapters take their count from this list, so it must
     * stay the same length as the five fragments built on the first load.
     */
    val tabTitles: ArrayList<String> = ArrayList<String>()
    /**
     * Filled only on the first successful user load; later loads leave these pages in place.
     */
    private val fragments: ArrayList<Fragment> = ArrayList<androidx.fragment.app.Fragment>()
    /**
     * Given to bannerAdapter at construction. loadPhotoAlbums clears and refills this same list
     * and then calls notifyDataSetChanged, so the field is never reassigned.
     */
    private val photoAlbums: java.util.ArrayList<HoPhotoAlbumEntity> = java.util.ArrayList<HoPhotoAlbumEntity>()
    private var maxScrollOffset = 150
    /**
     * True until the first successful loadUserInfo. It guards the one-time pager and tab setup so
     * that refreshes do not add a second set of fragments.
     */
    private var firstLoad: Boolean = true
    /**
     * Chat account id copied from each loaded user. The say-hi handler does nothing while it is
     * null or empty.
     */
    var yxAccid: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_room_user_info_details
    }

    /**
     * Returns before reading the intent when nobody is signed in, so userId stays -1 and no
     * handlers are wired; initView checks the same condition and finishes.
     */
    override fun initData(bundle: Bundle?) {
        if (LoginManager2.getInstance().loginEntity == null) return
        userId = intent.getLongExtra(KEY_USER_ID_NAME, -1L)
        val statusBarHeight = BarUtils.getStatusBarHeight()
        maxScrollOffset = DisplayUtils.dp2px(330F) - statusBarHeight

        // Only your own profile shows the album entry ivPhotoAlbum. Everyone else's shows
        // llFollowBig in its place.
        if (userId == LoginManager2.getInstance().loginEntity.id) {
            binding.llFollowBig.visibility = View.GONE
            binding.ivPhotoAlbum.visibility = View.VISIBLE
        } else {
            binding.llFollowBig.visibility = View.VISIBLE
            binding.ivPhotoAlbum.visibility = View.GONE
        }

        // This order fixes the pager order. Titles 0 to 3 pair with the gift-wall fragments
        // created with types 0 to 3 in loadUserInfo, and title 4 pairs with the moments fragment.
        tabTitles.add(getString(R.string.medal))
        tabTitles.add(getString(R.string.vehicle))
        tabTitles.add(getString(R.string.headwear))
        tabTitles.add(getString(R.string.gift))
        tabTitles.add(getString(R.string.leave_message))

        // The adapter gets photoAlbums while the list is still empty; loadPhotoAlbums fills it
        // later. Registering the lifecycle observer lets the banner follow this activity's
        // lifecycle.
        bannerAdapter = PhotoAlbumBannerAdapter(this, photoAlbums, supportFragmentManager)
        binding.banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter)
        binding.ivPhotoAlbum.onClick {
            HiPhotoAlbumActivity.start(this)
        }

        // Opens a one-to-one chat only when both users share a region, the loaded user has a chat
        // id and the chat kit has finished initialising; in any other case the tap does nothing
        // and shows nothing. The session starts 500 ms later and reads yxAccid again at that
        // moment, so a reload in between opens the newer id.
        binding.llSayHi.launchTracked {
            try {
                val loginEntity = LoginManager2.getInstance().loginEntity
                if (loginEntity != null) {
                    if (loginEntity.regionId == userEntity.regionId) {
                        val accid = yxAccid
                        if (!accid.isNullOrEmpty()) {
                            if (NimUIKit.isInitComplete()) {
                                handler.postDelayed({
                                    NimUIKit.startP2PSession(this@HiRoomUserInfoDetailActivity, yxAccid)
                                }, 500)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Asks the server which room the user is in now, instead of using userInRoomVO from the
        // last load as llJoinRoom does.
        binding.llFollowHisRoom.launchTracked {
            joinUserRoom(userId)
        }
        // Uses the room already stored in userEntity; loadUserInfo shows this button only when
        // that room has a code and a positive id.
        binding.llJoinRoom.setOnClickListener { v -> onRoomJoinClick(v) }
        // Copies the pretty number when the user has one, otherwise the plain user number
        // converted to text.
        binding.ivCopy.launchTracked {
            if (userEntity != null) {
                if (userEntity.prettyDreamNoVO != null) {
                    copyToClipboard(binding.ivCopy, userEntity.prettyDreamNoVO.prettyNo)
                } else {
                    copyToClipboard(binding.ivCopy, userEntity.userNumber.toString())
                }
            }
        }
        binding.llMoreSupport.launchTracked {
            HiSupportListActivity.start(this@HiRoomUserInfoDetailActivity, userId)
        }

        binding.tvBackIcon.launchTracked { finish() }

        // The last argument selects the list: 1 for CP and 2 for friends, the same codes
        // showSelectCpDialog uses.
        binding.llCpMore.onClick { HiMyMoreCpActivity.start(this, userId, 1) }
        binding.llFriendMore.onClick { HiMyMoreCpActivity.start(this, userId, 2) }
        // Both question icons open the same rules dialog, and both ignore its result.
        binding.tvCpQuestion.onClick {
            HiCampaignCpRulesDialog.getInstance().setResultCallback(object : Callback<Boolean> {
                override fun onSuccess(t: Boolean?) {
                }
            }).show(supportFragmentManager, "")
        }
        binding.ivFriendQuestion.onClick {
            HiCampaignCpRulesDialog.getInstance().setResultCallback(object : Callback<Boolean> {
                override fun onSuccess(t: Boolean?) {
                }
            }).show(supportFragmentManager, "")
        }

        // Refresh hook for other screens. A value of 1 reloads only the album banner. Null or any
        // other value reloads the full profile, which in turn reloads the CP and friend data.
        EventBus.observe("VPT_REFRESH_PHOTO_ALBUM", Int::class.java, this) { value ->
            if (value == null || value != 1) {
                loadUserInfo(userId)
            } else {
                loadPhotoAlbums(userId)
            }
        }
    }

    /**
     * Pull-to-refresh in onRefresh does the same two loads.
     */
    override fun onReload() {
        loadUserInfo(userId)
        loadPhotoAlbums(userId)
    }

    /**
     * Fetches this user's album using searchValue. On success the list is cleared first, so a null
     * or empty result leaves the banner empty. A failure keeps the photos already shown.
     * compose(bindToLifecycle()) ties the subscription to this activity's lifecycle.
     */
    fun loadPhotoAlbums(userId: Long) {
        val params = java.util.HashMap<String, Any?>()
        params["searchValue"] = userId

        RoomApi.getPhotos(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<List<HoPhotoAlbumEntity>>() {
            override fun onSuccess(data: List<HoPhotoAlbumEntity>?) {
                photoAlbums.clear()
                if (!data.isNullOrEmpty()) {
                    for (i in data) {
                        photoAlbums.add(i)
                    }
                }
                if (bannerAdapter != null) {
                    bannerAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                //ignore
            }
        })
    }

    /**
     * Loads friend, follower and following counts, the follow state, and the CP, friend and
     * guardian data, then hands the same entity to four bind methods in order. This request is not
     * composed with bindToLifecycle, so onSuccess checks isDestroyed and isFinishing before
     * touching views.
     */
    @SuppressLint("SetTextI18n")
    fun loadCpFriendInfo(userId: Long) {
        val params = java.util.HashMap<String, Any?>()
        params["searchValue"] = userId

        RoomApi.showRelation(params).subscribe(object : ApiCallback<UserDetailCpFriendEntity>() {
            override fun onSuccess(data: UserDetailCpFriendEntity?) {
                if (data == null) return
                if (isDestroyed || isFinishing) return

                binding.tvFriendsNum.setText(data.friends.toString())
                binding.tvFollowersNum.setText(data.followers.toString())
                binding.tvFollowingNum.setText(data.following.toString())

                // A null followed value is stored as 0, which makes userEntity count as not
                // followed; only exactly 1 shows the followed icon. loadUserInfo replaces
                // userEntity before starting this request, so the flag lands on the freshly loaded
                // user.
                val followStatus = data.followed
                userEntity.isFollowed = followStatus ?: 0
                if (followStatus != null && followStatus == 1) {
                    binding.ivFollow.setBackgroundResource(R.mipmap.ic_personal_center_followed)
                } else {
                    binding.ivFollow.setBackgroundResource(R.mipmap.ic_personal_center_focus)
                }

                // bindCpInfo and bindHeartAvatar read userEntity's icon, nickname and frame, which
                // are already the values from the load that triggered this request.
                bindCpInfo(data)
                bindFriendIcons(data)
                bindGuardianIcons(data)
                bindHeartAvatar(data)
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                //ignore
            }
        })
    }

    //复制数据到剪切板
    fun copyToClipboard(view: View, text: String) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setText(text)
        showToast(StringUtils.getString(R.string.copy_success))
    }

    /**
     * Main loader. It paints the header from the fetched user, stores the user in userEntity,
     * builds the tabs once, then starts loadCpFriendInfo for the same id. A null body stops
     * everything, including the CP load. A failed request shows the server message, or a fallback
     * network text when that is empty, and closes the screen.
     */
    @SuppressLint("SetTextI18n")
    fun loadUserInfo(targetUserId: Long) {
        val params = java.util.HashMap<String, Any?>()
        params["searchValue"] = targetUserId

        RoomApi.requestVptUser(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<VptUserEntity>() {
            override fun onSuccess(data: VptUserEntity?) {
                if (data == null) return

                // Records a visit only on someone else's profile, and does so on every successful
                // load, refreshes included.
                if (userId != LoginManager2.getInstance().loginEntity.id) {
                    saveVisitor(userId)
                }
                yxAccid = data.yxAccid
                if (!StringUtils.isEmpty(data.personalProfile)) {
                    binding.tvDesc.setText(data.personalProfile)
                } else {
                    binding.tvDesc.setText(getString(R.string.not_yet_filled))
                }
                // Each recharge badge view is made visible only when its icon is present. Nothing
                // here hides a badge again, so a badge shown by an earlier load stays visible.
                if (data.userRechargeBadgeVO != null) {
                    if (data.userRechargeBadgeVO.dayBadgeIcon != null) {
                        binding.ivDayBadgeIcon.visibility = View.VISIBLE
                        ImageLoader.load(binding.ivDayBadgeIcon, data.userRechargeBadgeVO.dayBadgeIcon)
                    }
                    if (data.userRechargeBadgeVO.weekBadgeIcon != null) {
                        binding.ivWeekBadgeIcon.visibility = View.VISIBLE
                        ImageLoader.load(binding.ivWeekBadgeIcon, data.userRechargeBadgeVO.weekBadgeIcon)
                    }
                    if (data.userRechargeBadgeVO.monthBadgeIcon != null) {
                        binding.ivMonthBadgeIcon.visibility = View.VISIBLE
                        ImageLoader.load(binding.ivMonthBadgeIcon, data.userRechargeBadgeVO.monthBadgeIcon)
                    }
                }
                if (data.nowRichLevel != null) {
                    ImageLoader.load(binding.ivWealthLevelBg, data.nowRichLevel.icon)
                }
                if (data.nowCharmLevel != null) {
                    ImageLoader.load(binding.ivCharmLevelBg, data.nowCharmLevel.icon)
                }
                if (data.nowVipLevel != null) {
                    ImageLoader.load(binding.ivVipLevelBg, data.nowVipLevel.icon)
                }

                // From here on the handlers and the CP request read this entity. nobleLevel stays
                // 0 when the user has no noble record, which selects the plain header below.
                userEntity = data
                var nobleLevel = 0
                if (data.nobleUserVO != null) {
                    binding.ivIconNoble.visibility = View.VISIBLE
                    ImageLoader.load(binding.ivIconNoble, data.nobleUserVO.iconUrl)
                    nobleLevel = data.nobleUserVO.level
                } else {
                    binding.ivIconNoble.visibility = View.GONE
                }
                // Noble level 2 or above switches the header to a dark theme with its own badge
                // and background colour. Levels above 5 match no branch, so ivBgVip and llBgVip
                // are shown but keep whatever image and colour they had before.
                if (nobleLevel >= 2) {
                    binding.ivBgNoVip.visibility = View.GONE
                    binding.ivBgVip.visibility = View.VISIBLE
                    binding.llBgVip.visibility = View.VISIBLE

                    // Levels 2 to 5 each set their own header image and apply one colour to both
                    // the coordinator and llBgVip.
                    when (nobleLevel) {
                        2 -> {
                            binding.ivBgVip.setImageResource(R.mipmap.ic_personal_vip_01)
                            binding.coordinator.setBackgroundColor(Color.parseColor("#092128"))
                            binding.llBgVip.setBackgroundColor(Color.parseColor("#092128"))
                        }

                        3 -> {
                            binding.ivBgVip.setImageResource(R.mipmap.ic_personal_vip_02)
                            binding.coordinator.setBackgroundColor(Color.parseColor("#0B0928"))
                            binding.llBgVip.setBackgroundColor(Color.parseColor("#0B0928"))
                        }

                        4 -> {
                            binding.ivBgVip.setImageResource(R.mipmap.ic_personal_vip_03)
                            binding.coordinator.setBackgroundColor(Color.parseColor("#092822"))
                            binding.llBgVip.setBackgroundColor(Color.parseColor("#092822"))
                        }

                        5 -> {
                            binding.ivBgVip.setImageResource(R.mipmap.ic_personal_vip_04)
                            binding.coordinator.setBackgroundColor(Color.parseColor("#002733"))
                            binding.llBgVip.setBackgroundColor(Color.parseColor("#002733"))
                        }
                    }
                    // With the noble header the content block's top margin is 70dp; the plain
                    // branch below uses 50dp. The as? cast only applies the margin when the block
                    // sits in a RelativeLayout.
                    val params = binding.llContent.layoutParams as? RelativeLayout.LayoutParams
                    params?.topMargin = DisplayUtils.dp2px(this@HiRoomUserInfoDetailActivity, 70.0)
                    binding.llContent.setLayoutParams(params)
                } else {
                    binding.ivBgNoVip.visibility = View.VISIBLE
                    binding.ivBgVip.visibility = View.GONE
                    binding.llBgVip.visibility = View.GONE
                    binding.infoNsv.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    val params = binding.llContent.layoutParams as? RelativeLayout.LayoutParams
                    params?.topMargin = DisplayUtils.dp2px(this@HiRoomUserInfoDetailActivity, 50.0)
                    binding.llContent.setLayoutParams(params)
                }

                // The join-room button appears only when the room has a non-empty code and an id
                // above 0. onRoomJoinClick repeats the same test before joining.
                val inRoomVO = userEntity.userInRoomVO
                if (inRoomVO != null) {
                    if (!TextUtils.isEmpty(inRoomVO.roomCode) && inRoomVO.roomId > 0) {
                        binding.llJoinRoom.visibility = View.VISIBLE
                    } else {
                        binding.llJoinRoom.visibility = View.GONE
                    }
                } else {
                    binding.llJoinRoom.visibility = View.GONE
                }

                ImageLoader.loadAvatar(binding.ivTopIcon, data.icon)

                // Each load creates a new medal adapter and layout manager. A null or empty list
                // hides the row.
                val medalUrls = data.medalUrls
                if (medalUrls != null && medalUrls.size > 0) {
                    val adapter: BaseQuickAdapter<String, BaseViewHolder> = HiUserInfoMedalSmallAdapter()
                    binding.rvMedalViewSmall.setLayoutManager(NoHorizontalScrollLinearLayoutManager(this@HiRoomUserInfoDetailActivity, LinearLayoutManager.HORIZONTAL, false))
                    binding.rvMedalViewSmall.setAdapter(adapter)
                    adapter.setList(medalUrls)
                    binding.rvMedalViewSmall.visibility = View.VISIBLE
                } else {
                    binding.rvMedalViewSmall.visibility = View.GONE
                }

                // The follow click is rebound on every load, and it reads userEntity at tap time.
                // UserUtils.isFollowed decides whether the tap unfollows or follows.
                binding.llFollow.launchTracked {
                    if (UserUtils.isFollowed(userEntity)) unfollowUser(userEntity) else followUser(userEntity)
                }
                binding.tvNickName.setText(userEntity.nickname ?: "")

                // Reset to hidden first so that a refresh clears it. It reappears only when the
                // user number, as a string, is in the app's special-number list.
                binding.ivOfficialAccount.visibility = View.GONE
                if (CommonApp.specialUserNumbers.size > 0) {
                    if (CommonApp.specialUserNumbers.contains(userEntity.userNumber.toString())) {
                        binding.ivOfficialAccount.visibility = View.VISIBLE
                        binding.ivOfficialAccount.onClick { }
                    }
                }

                // The pretty-id view receives the pretty record, the plain number and the SVIP
                // flag together.
                CoinAmountFormatter.getInstance().showPrettyId(binding.vptPrettyIdView, userEntity.prettyDreamNoVO, userEntity.userNumber, userEntity.isSvipFlag)
                if (userEntity.isSvipFlag) {
                    binding.ivSVipIcon.visibility = View.VISIBLE
                    ImageLoader.load(binding.ivSVipIcon, RoomConfig.getInstance().giftIcon)
                } else {
                    binding.ivSVipIcon.visibility = View.GONE
                }
                binding.ivGenderIcon.setImageRes(if (UserUtils.isMale(userEntity)) R.drawable.icon_vpt_gender_male else R.drawable.icon_vpt_gender_female)

                // A country code that AreaManager does not know leaves the flag text empty.
                val countryEntity = AreaManager.getInstance().getArea(userEntity.realCountryCode)
                binding.tvCountryIcon.setText(countryEntity?.emoji ?: "")

                // The pager, tabs and five fragments are built once, from the first load's data
                // and nobleLevel. On later loads the else branch posts
                // KEY_REFRESH_THE_CAR_HEADGEAR with the new entity to any observers of that key,
                // instead of rebuilding.
                if (firstLoad) {
                    firstLoad = false

                    fragments.add(HiUserInfoGiftWallFragment.create(0, userId, data, nobleLevel))
                    fragments.add(HiUserInfoGiftWallFragment.create(1, userId, data, nobleLevel))
                    fragments.add(HiUserInfoGiftWallFragment.create(2, userId, data, nobleLevel))
                    fragments.add(HiUserInfoGiftWallFragment.create(3, userId, data, nobleLevel))
                    fragments.add(HiUserInfoMomentsFragment.create(userId, data))
                    binding.viewPager.setAdapter(HiViewPageAdapter(supportFragmentManager, fragments))
                    // With five pages and a limit of 5, every page stays alive once it has been
                    // created.
                    binding.viewPager.setOffscreenPageLimit(5)
                    val commonNavigator = CommonNavigator(this@HiRoomUserInfoDetailActivity)
                    commonNavigator.setAdjustMode(true)
                    // Tab titles switch to light colours on the dark noble background
                    commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            return tabTitles.size
                        }

                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val titleView = ColorTransitionPagerTitleView(context)
                            titleView.text = tabTitles[index]
                            // Title colours are fixed when a title is built, from the nobleLevel
                            // of the first load. For example, level 3 takes the first colour of
                            // each pair, while level 0 or 1 takes the second.
                            titleView.setNormalColor(if (nobleLevel >= 2) Color.parseColor("#99FFFFFF") else Color.parseColor("#999999"))
                            titleView.setSelectedColor(if (nobleLevel >= 2) Color.WHITE else Color.BLACK)
                            // Tapping a title moves the pager. ViewPagerHelper.bind below keeps
                            // the indicator in step when the user swipes.
                            titleView.setOnClickListener { binding.viewPager.currentItem = index }
                            return titleView
                        }

                        override fun getIndicator(context: Context): IPagerIndicator {
                            val indicator = LinePagerIndicator(context)
                            indicator.setColors(Color.parseColor("#0CD0A8"))
                            return indicator
                        }
                    })
                    binding.indicator.setNavigator(commonNavigator)
                    ViewPagerHelper.bind(binding.indicator, binding.viewPager)
                } else {
                    EventBus.post("KEY_REFRESH_THE_CAR_HEADGEAR", data)
                }

                // Starts only after userEntity has been replaced, so the CP bind methods read this
                // user. Every load, refreshes included, chains one CP request.
                loadCpFriendInfo(targetUserId)
            }

            // Any failure closes the screen, including a failed refresh of a profile that is
            // already shown. An empty or null message is replaced by the network-anomaly text
            // before the toast.
            override fun onFail(errCode: String?, errMsg: String?) {
                dismissLoading()
                var message = errMsg
                try {
                    if (message == null || message.isEmpty()) {
                        message = getString(R.string.room_query_identity_network_anomaly)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (message != null && message.isNotEmpty()) {
                    showToast(message)
                }
                finish()
            }
        })
    }

    /**
     * Type 1 picks a CP and type 2 a friend, matching the clicks wired in bindCpInfo. Choosing
     * anyone reloads the whole profile, which refreshes the CP section through loadCpFriendInfo.
     */
    fun showSelectCpDialog(type: Int) {
        val dialog = HiSelectCpOrFriendDialog.newInstance(type);
        dialog.setListener(object : HiSelectCpOrFriendDialog.Listener {
            override fun onSelect(entity: VptUserCpInfoVo) {
                loadUserInfo(userId)
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The result is ignored whether the call succeeds or fails. loadUserInfo calls this only for
     * other people's profiles.
     */
    fun saveVisitor(userId: Long) {
        val params = HashMap<String, Any?>(3)
        params["targetUserId"] = userId

        RoomApi.saveVisitor(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                //ignore
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                //ignore
            }
        })
    }

    /**
     * Sends relationType 1 for the profile's userId field. On success it updates the cached follow
     * state through UserUtils.updateFollowState and sets the followed icon. It then posts
     * REFRESH_FOLLOWING_LIST with whether isFollowed is now 1, and posts REQUEST_LOGIN_INFO.
     */
    fun followUser(entity: VptUserEntity) {
        showLoading()
        val params = HashMap<String, Any?>()
        params["relationType"] = 1
        params["targetUserId"] = this@HiRoomUserInfoDetailActivity.userId
        ApiRepository.bindUserRelation(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void>() {

            override fun onFail(errCode: String?, errMsg: String?) {
                dismissLoading()
                showToast(errMsg)
            }

            override fun onSuccess(data: Void?) {
                dismissLoading()
                // The toast is chosen from the follow state as it was before updateFollowState
                // runs. The event two lines below reports the value isFollowed holds after that
                // call.
                showToast(if (UserUtils.isFollowed(this@HiRoomUserInfoDetailActivity.userEntity)) R.string.unfollowed else R.string.followed)
                UserUtils.updateFollowState(this@HiRoomUserInfoDetailActivity.userEntity)
                binding.ivFollow.setBackgroundResource(R.mipmap.ic_personal_center_followed)
                if (userEntity.isFollowed == 1) EventBus.post("REFRESH_FOLLOWING_LIST", true) else EventBus.post("REFRESH_FOLLOWING_LIST", false)
                EventBus.post("REQUEST_LOGIN_INFO", "")
            }
        })
    }

    /**
     * Same flow as followUser, but through unBindUserRelation; on success it sets the not-followed
     * icon.
     */
    fun unfollowUser(entity: VptUserEntity) {
        showLoading()
        val params = HashMap<String, Any?>()
        params["relationType"] = 1
        params["targetUserId"] = this@HiRoomUserInfoDetailActivity.userId
        ApiRepository.unBindUserRelation(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void>() {

            override fun onFail(errCode: String?, errMsg: String?) {
                dismissLoading()
                showToast(errMsg)
            }

            override fun onSuccess(data: Void?) {
                dismissLoading()
                showToast(if (UserUtils.isFollowed(this@HiRoomUserInfoDetailActivity.userEntity)) R.string.unfollowed else R.string.followed)
                UserUtils.updateFollowState(this@HiRoomUserInfoDetailActivity.userEntity)
                binding.ivFollow.setBackgroundResource(R.mipmap.ic_personal_center_focus)
                if (userEntity.isFollowed == 1) EventBus.post("REFRESH_FOLLOWING_LIST", true) else EventBus.post("REFRESH_FOLLOWING_LIST", false)
                EventBus.post("REQUEST_LOGIN_INFO", "")
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadUserInfo(userId)
        loadPhotoAlbums(userId)
    }

    override fun initView() {
        if (LoginManager2.getInstance().loginEntity == null) {
            showToast(getString(R.string.user_information_error))
            finish()
            return
        }
        // The more menu (report or block) is wired only for other users. On your own profile the
        // icon is INVISIBLE, so it keeps its space in the layout.
        if (userId == LoginManager2.getInstance().loginEntity.id) {
            binding.ivRecord.visibility = View.INVISIBLE
        } else {
            binding.ivRecord.visibility = View.VISIBLE
            binding.ivRecord.launchTracked { showMoreMenu() }
        }
        // Fades the top bar in as the app bar collapses. Alpha rises linearly over the first 375
        // px of negative offset, after which the bar is solid; at offset 0 or above it is
        // transparent. Example: offset -150 gives 150 / 375 * 255 = 102.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxOffset = 375F
            if (verticalOffset < 0) {
                val absVerticalOffset = abs(verticalOffset.toDouble()).toFloat()
                if (absVerticalOffset < maxOffset) {
                    val alpha = (absVerticalOffset / maxOffset * 255).toInt()
                    val newColor = Color.argb(alpha, 12, 208, 168)
                    binding.llStatuaAndIndicate.setBackgroundColor(newColor)
                } else {
                    binding.llStatuaAndIndicate.setBackgroundColor(Color.parseColor("#0CD0A8"))
                }
            } else {
                binding.llStatuaAndIndicate.setBackgroundColor(Color.parseColor("#00000000"))
            }
        })
    }

    /**
     * Adds the user to the blacklist through BlacklistManager and closes the profile on success. A
     * failure only shows the error.
     */
    fun blockUser(targetUserId: Long) {
        showLoading()

        BlacklistManager.getInstance().updateRelation(Constants2.USER_RELATION_TYPE_BLACK_LIST, targetUserId, object : BooleanCallback<Boolean?>() {
            override fun onFail(errorMsg: String?) {
                dismissLoading()
                showToast(errorMsg)
            }

            override fun onSuccess(value: Boolean?) {
                dismissLoading()
                showToast(StringUtils.getString(R.string.blocked))
                finish()
            }
        })
    }

    /**
     * A null body, a missing signed-in user, or a room with no code all show the same
     * not-in-a-room toast. Only a room code leads to RoomJoinHelper.
     */
    private fun joinUserRoom(userId: Long) {
        val params = java.util.HashMap<String, Any?>()
        params["searchValue"] = userId

        RoomApi.queryUserInTeamRoom(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<VptFollowRoomEntity>() {
            override fun onSuccess(data: VptFollowRoomEntity?) {
                try {
                    val loginEntity = LoginManager2.getInstance().loginEntity
                    if (data == null || loginEntity == null) {
                        showToast(getString(R.string.other_party_is_not_currently_in_the_room))
                        return
                    }
                    if (data.roomCode != null) {
                        RoomJoinHelper.instance.joinRoom(this@HiRoomUserInfoDetailActivity, data.roomId, data.roomCode, supportFragmentManager, false)
                    } else {
                        showToast(getString(R.string.other_party_is_not_currently_in_the_room))
                    }
                } catch (e: Exception) {
                    //no handler
                }
            }

            override fun onFail(errCode: String?, errMsg: String?) {
                dismissLoading()
                showToast(errMsg)
            }
        })
    }

    /**
     * The first choice opens the report screen for this user. The second asks for confirmation
     * before calling blockUser.
     */
    private fun showMoreMenu() {
        val report = getString(R.string.report)
        val block = getString(R.string.block)

        ConfirmBottomDialog.create(report, block).setConfirmListener(object : ConfirmBottomDialog.ConfirmBottomListener {
            override fun onChoice(first: Boolean) {
                if (first) {
                    //举报
                    HiReportActivity.launch(this@HiRoomUserInfoDetailActivity, userId, 0L)
                } else {
                    val content = getString(R.string.add_to_blacklist_message)
                    ConfirmDialog.newInstance(content).setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onChoice(confirmed: Boolean) {
                            if (confirmed) {
                                blockUser(userId)
                            }
                        }
                    }).show(supportFragmentManager, "")
                }
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * On your own profile the unlock area is shown, and the CP and friend avatars open the picker;
     * on other profiles those clicks are not wired. rlUnlockCp ends visible only on your own
     * profile with a CP, because the no-CP branch hides it again. An exception in the CP fields is
     * printed, and the rest of the try block is skipped.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCpInfo(data: UserDetailCpFriendEntity) {
        if (userId == LoginManager2.getInstance().loginEntity.id) {
            binding.rlUnlockCp.visibility = View.VISIBLE
            if (data.cpInfo != null) {
                binding.ivSwitchIconBg.visibility = View.VISIBLE
            }
            binding.ivSwitchIconBg.onClick { showSelectCpDialog(1) }
            binding.ivFriendIcon1.onClick { showSelectCpDialog(2) }
            binding.ivFriendIcon2.onClick { showSelectCpDialog(2) }
            binding.ivFriendIcon3.onClick { showSelectCpDialog(2) }
            binding.ivFriendIcon4.onClick { showSelectCpDialog(2) }
        }
        try {
            if (data.cpInfo != null) {
                binding.tvRightName.visibility = View.VISIBLE
                ImageLoader.loadAvatar(binding.ivCpLeftIcon, userEntity.icon)
                ImageLoader.loadAvatar(binding.ivCpRightIcon, data.cpInfo!!.cpIcon)
                binding.tvLeftName.setText(userEntity.nickname)
                binding.tvRightName.setText(data.cpInfo!!.cpNickname)
                if (data.cpInfo!!.becomeCpTime != null) {
                    binding.tvCpValue.setText(DateUtils.getInstance().daysSinceLabel(this, data.cpInfo!!.becomeCpTime).second)
                }
                ImageLoader.load(binding.ivHeart, data.cpInfo!!.nowLevel.icon)
                binding.tvCurLv.setText("LV" + data.cpInfo!!.nowLevel.userLevel)
                binding.tvNextLv.setText("LV" + data.cpInfo!!.nextLevel.userLevel)
                // The bar runs from 0 to the next level's start value, with the current growth
                // value as progress. For example, a next level starting at 500 with growth 320
                // fills 64%.
                binding.levelProgressBar.max = data.cpInfo!!.nextLevel.startGrowthValue
                binding.levelProgressBar.progress = data.cpInfo!!.nowGrowthValue.toInt()
                binding.rlCp.visibility = View.VISIBLE
                binding.cpLevel.visibility = View.VISIBLE

                // Reads the fee from preferences, defaulting to 1000 when unset. A true result
                // from the dialog sends rescindCpPay through CpFriendCheckCallback.
                binding.rlUnlockCp.onClick {
                    val cpFee = SPUtils.getInstance().getInt("SP_KEY_VPT_UNBIND_CP_COST", 1000)
                    HiUnlockCpDialog.newInstance(cpFee, 1).setResultCallback(CpFriendCheckCallback(data, this@HiRoomUserInfoDetailActivity)).show(supportFragmentManager, "")
                }
            } else {
                binding.rlUnlockCp.visibility = View.GONE
                ImageLoader.loadAvatar(binding.ivCpLeftIcon, userEntity.icon)
                binding.tvLeftName.setText(userEntity.nickname)
                binding.tvRightName.visibility = View.INVISIBLE
                binding.cpLevel.visibility = View.GONE
                ImageLoader.loadAvatar(binding.ivCpRightIcon, R.drawable.icon_vpt_cp_question)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All four slots are reset to the placeholder first, so a refresh with fewer friends clears
     * old entries. Friends beyond the fourth are not shown. For example, two friends fill slots 1
     * and 2 and leave slots 3 and 4 as placeholders.
     */
    @SuppressLint("SetTextI18n")
    fun bindFriendIcons(data: UserDetailCpFriendEntity) {
        binding.tvFriendName1.setText("")
        ImageLoader.loadAvatar(binding.ivFriendIcon1, R.drawable.icon_vpt_cp_question)
        binding.tvFriendName2.setText("")
        ImageLoader.loadAvatar(binding.ivFriendIcon2, R.drawable.icon_vpt_cp_question)
        binding.tvFriendName3.setText("")
        ImageLoader.loadAvatar(binding.ivFriendIcon3, R.drawable.icon_vpt_cp_question)
        binding.tvFriendName4.setText("")
        ImageLoader.loadAvatar(binding.ivFriendIcon4, R.drawable.icon_vpt_cp_question)
        val friendInfoVoList = data.friendInfo
        if (friendInfoVoList != null) {
            if (friendInfoVoList.isNotEmpty()) {
                binding.tvFriendName1.setText(friendInfoVoList[0].cpNickname)
                ImageLoader.loadAvatar(binding.ivFriendIcon1, friendInfoVoList[0].cpIcon)
            }
            if (friendInfoVoList.size > 1) {
                binding.tvFriendName2.setText(friendInfoVoList[1].cpNickname)
                ImageLoader.loadAvatar(binding.ivFriendIcon2, friendInfoVoList[1].cpIcon)
            }
            if (friendInfoVoList.size > 2) {
                binding.tvFriendName3.setText(friendInfoVoList[2].cpNickname)
                ImageLoader.loadAvatar(binding.ivFriendIcon3, friendInfoVoList[2].cpIcon)
            }
            if (friendInfoVoList.size > 3) {
                binding.tvFriendName4.setText(friendInfoVoList[3].cpNickname)
                ImageLoader.loadAvatar(binding.ivFriendIcon4, friendInfoVoList[3].cpIcon)
            }
        }
    }

    /**
     * A null or empty guardian list returns before touching the row, so any adapter set by an
     * earlier load stays. Otherwise each URL becomes one entry whose index is its position,
     * starting at 0.
     */
    fun bindGuardianIcons(data: UserDetailCpFriendEntity) {
        val urlList = data.guardianIcons
        if (urlList == null || urlList.isEmpty()) return

        val adapter = HiUserInfoSupportAdapter()
        binding.rvSupporters.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.rvSupporters.setAdapter(adapter)

        val dataList = java.util.ArrayList<VptUserinfoSupportEntity>()
        var index = 0
        for (s in urlList) {
            val e = VptUserinfoSupportEntity()
            e.index = index++
            e.url = s
            dataList.add(e)
        }
        adapter.setList(dataList)
    }

    /**
     * Picks who appears in the heart frame beside the avatar: the CP when one exists, otherwise
     * the first friend whose privilege list contains avatarKey. A CP without that key shows no
     * heart, even if a friend has it, because friends are searched only when cpInfo is null; that
     * same condition is why friendInfo!! is non-null there. With no match, the user's own frame
     * animation is loaded instead.
     */
    @SuppressLint("SetTextI18n")
    fun bindHeartAvatar(data: UserDetailCpFriendEntity) {
        val avatarKey = RoomConfig.getInstance().avatarKey
        var bindSuccess = false
        if (data.cpInfo != null || data.friendInfo != null) {
            val info = data.cpInfo
            if (info != null) {
                val list = info.cpPrivilegeList
                if (list != null) {
                    if (list.contains(avatarKey) == true) {
                        ImageLoader.load(binding.ivAvaHeart, R.mipmap.ic_header_cp_01)
                        ImageLoader.loadAvatar(binding.ivTopIcon1, info.cpIcon)
                        binding.frTopHeader1.onClick { start(this@HiRoomUserInfoDetailActivity, data.cpInfo!!.cpUserId) }
                        bindSuccess = true
                    }
                }
            } else {
                for (i in data.friendInfo!!) {
                    val privilegeList = i.cpPrivilegeList
                    if (privilegeList != null) {
                        if (privilegeList.contains(avatarKey) == true) {
                            ImageLoader.load(binding.ivAvaHeart, R.mipmap.ic_header_fd_01)
                            ImageLoader.loadAvatar(binding.ivTopIcon1, i.cpIcon)
                            binding.frTopHeader1.onClick { start(this@HiRoomUserInfoDetailActivity, i.cpUserId) }
                            bindSuccess = true
                        }
                    }
                    if (bindSuccess) {
                        break
                    }
                }
            }
        }
        if (bindSuccess) {
            binding.frTopHeader1.visibility = View.VISIBLE
            binding.ivAvaHeart.visibility = View.VISIBLE
            binding.ivTopIconBg.visibility = View.INVISIBLE
        } else {
            binding.frTopHeader1.visibility = View.GONE
            binding.ivAvaHeart.visibility = View.GONE
            binding.ivTopIconBg.visibility = View.VISIBLE
            ImageLoader.loadSvga(
                binding.ivTopIconBg,
                (userEntity.headPictureFrameUrl),
                (userEntity.headPictureFrameUrl), userEntity.nickname
            )
        }
    }

    /**
     * Called by ConfirmResultListener with the profile owner's id. UnlockCpCallback handles the
     * outcome and reloads on success.
     */
    fun rescindCp(userId: Long) {
        showLoading()
        RoomApi.rescindCpPay(hashMapOf<String, Any>("userId" to userId)).compose(bindToLifecycle())
            .subscribe(UnlockCpCallback(this))
    }

    /**
     * Needs a signed-in user and a room with a code and a positive id. A different region shows a
     * toast, while a missing room does nothing.
     */
    private fun onRoomJoinClick(view: View) {
        val inRoomVO = userEntity.userInRoomVO
        val entity = LoginManager2.getInstance().loginEntity
        if (inRoomVO != null && entity != null) {
            if (!TextUtils.isEmpty(inRoomVO.roomCode) && inRoomVO.roomId > 0) {
                if (entity.regionId == inRoomVO.regionId) {
                    RoomJoinHelper.instance.joinRoom(this, inRoomVO.roomId, inRoomVO.roomCode, supportFragmentManager, false)
                } else {
                    showToast(getString(R.string.not_to_be_followed))
                }
            }
        }
    }

    companion object {
        /**
         * Extra key that start writes and initData reads. The CP click listeners below use the
         * same literal KEY_USER_ID.
         */
        private var KEY_USER_ID_NAME: String = "KEY_USER_ID"

        fun getKeyUserId(): String {
            return KEY_USER_ID_NAME
        }

        /**
         * Puts userId under the shared key so that initData can read it when the activity is
         * created.
         */
        @JvmStatic
        fun start(context: Context, userId: Long) {
            val intent = Intent(context, HiRoomUserInfoDetailActivity::class.java)
            intent.putExtra(getKeyUserId(), userId)
            context.startActivity(intent)
        }
    }
}

// 关注按钮点击：已关注则取消关注，否则关注
class FollowToggleCoroutine(private val activity: HiRoomUserInfoDetailActivity) {
    /**
     * Decides by isFollowed == 1, the field loadCpFriendInfo writes, and then calls the activity's
     * unfollowUser or followUser.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope, it: View) {
        if (activity.userEntity.isFollowed == 1) {
            activity.unfollowUser(activity.userEntity)
        } else {
            activity.followUser(activity.userEntity)
        }
    }
}

// 官方账号图标点击提示
class OfficialAccountClickListener(private val activity: HiRoomUserInfoDetailActivity) : (ImageView) -> Unit {
    /**
     * Shows a short toast with the official-account text; the clicked view is not used.
     */
    override fun invoke(it: ImageView) {
        ToastUtils.showShort(activity.getString(R.string.official_account))
    }
}

// 用户详情页标签栏适配器
class UserTabAdapter(private val activity: HiRoomUserInfoDetailActivity, private val currentColor: Ref.IntRef) : CommonNavigatorAdapter() {
    /**
     * Takes its count from the activity's tabTitles, like the adapter built in loadUserInfo.
     */
    override fun getCount(): Int = activity.tabTitles.size

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        return BoldPagerTitleView(context).apply {
            text = activity.tabTitles[position]
            textSize = 13F
            setPadding(0, 0, 0, 0)
            setSelectedBold(true)
            normalColor = Color.parseColor("#929095")
            // The value in currentColor is read each time a title is built. Two or more selects
            // the first colour and anything lower the second; for example, 3 gives the first and 1
            // gives the second.
            if (currentColor.element >= 2) {
                selectedColor = Color.parseColor("#FFFFFF")
            } else {
                selectedColor = Color.parseColor("#563B6D")
            }
            setOnClickListener { activity.binding.viewPager.currentItem = position }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return GradientLinePagerIndicator(context).apply {
            setMode(GradientLinePagerIndicator.MODE_EXACTLY)
            setYOffset(15F)
            setLineHeight(UIUtil.dip2px(context, 4.0))
            setLineWidth(UIUtil.dip2px(context, 13.0))
            setRoundRadius(UIUtil.dip2px(context, 2.0))
            setColors(Color.parseColor("#4DC4F7"), Color.parseColor("#05DCC8"))
        }
    }
}

// 忽略结果的请求回调
class EmptyResultCallback : ApiCallback<Void?>() {
    override fun onSuccess(data: Void?) {
    }

    override fun onFail(code: String, msg: String) {
    }
}

// 确认弹窗结果：确认后解除 CP
class ConfirmResultListener(private val activity: HiRoomUserInfoDetailActivity) : ConfirmDialog.ConfirmListener {
    /**
     * Only a confirmed choice calls rescindCp for the profile owner; cancelling does nothing.
     */
    override fun onChoice(confirm: Boolean) {
        if (confirm) {
            activity.rescindCp(activity.userId)
        }
    }
}

// 支付确认通过后发起解锁请求
class CpFriendCheckCallback(private val data: UserDetailCpFriendEntity, private val activity: HiRoomUserInfoDetailActivity) : Callback<Boolean> {
    /**
     * Only an explicit true continues; null, false and onFailure do nothing. The request targets
     * the CP user id from the entity captured when bindCpInfo ran, not from a later reload.
     */
    override fun onSuccess(result: Boolean?) {
        if (result == true) {
            val map = HashMap<String, Any>()
            map["userId"] = data.cpInfo.cpUserId
            RoomApi.rescindCpPay(map).compose(activity.bindToLifecycle())
                .subscribe(UnlockCpCallback(activity))
        }
    }

    override fun onFailure(t: Throwable) {
    }
}

// 解锁请求结果
class UnlockCpCallback(private val activity: HiRoomUserInfoDetailActivity) : ApiCallback<Void?>() {
    /**
     * Reloads the profile, which rebinds the CP section through loadCpFriendInfo.
     */
    override fun onSuccess(data: Void?) {
        activity.dismissLoading()
        activity.showToast(activity.getString(R.string.unlocked_success))
        activity.loadUserInfo(activity.userId)
    }

    /**
     * Shows the server message and then the generic failure text, so two toasts appear one after
     * the other.
     */
    override fun onFail(code: String?, msg: String?) {
        activity.dismissLoading()
        activity.showToast(msg)
        activity.showToast(activity.getString(R.string.unlocked_faile))
    }
}

// 点击 CP 用户进入其详情页
class CpUserClickListener(private val entity: UserDetailCpFriendEntity, private val activity: HiRoomUserInfoDetailActivity) : (RelativeLayout) -> Unit {
    /**
     * The intent carries only the CP user id under KEY_USER_ID. ActivityLauncher chooses the
     * target, and 8 is passed as the request code.
     */
    override fun invoke(it: RelativeLayout) {
        val intent = Intent()
        intent.putExtra("KEY_USER_ID", entity.cpInfo.cpUserId)
        ActivityLauncher.startForResult(activity, 8, intent)
    }
}

// 点击 CP 列表项进入其详情页
class CpElementClickListener(private val element: VptUserCpInfoVo, private val activity: HiRoomUserInfoDetailActivity) : (RelativeLayout) -> Unit {
    /**
     * Same as CpUserClickListener, but it reads the id from a single CP list entry.
     */
    override fun invoke(it: RelativeLayout) {
        val intent = Intent()
        intent.putExtra("KEY_USER_ID", element.cpUserId)
        ActivityLauncher.startForResult(activity, 8, intent)
    }
}

// 主线程 Handler 提供者
class MainHandlerProvider private constructor() : () -> Handler {
    /**
     * Each call creates a new main-looper handler; only the provider itself is shared through
     * instance.
     */
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        val instance = MainHandlerProvider()
    }
}

// 忽略结果的回调
class SilentBooleanCallbackA : Callback<Boolean> {
    override fun onSuccess(data: Boolean?) {
    }

    override fun onFailure(err: Throwable) {
    }
}

// 忽略结果的回调
class SilentBooleanCallbackB : Callback<Boolean> {
    override fun onSuccess(data: Boolean?) {
    }

    override fun onFailure(err: Throwable) {
    }
}
