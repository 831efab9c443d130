/*
 * Shows a bottom-sheet profile card for one user in a room, along with the social and moderation
 * actions the viewer may take on them. newInstance fills the fields. initViews sets button
 * visibility from three things: where the card was opened, the viewer's idType, and whether the
 * target is the viewer. loadData starts two requests: the profile response fills the header,
 * badges and follow button, and the admin-record response binds the moderation buttons and shows
 * the name. An action either calls an ApiRepository endpoint and posts an EventBus event, launches
 * a screen through ActivityLauncher, or hands a code string to the Callback from setCallback.
 * isLocalUser is set only when the profile arrives and gates chat, profile and follow taps.
 */
package com.talvono.common.page.dialog

import android.content.Intent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import api.ApiCallback
import api.ApiRepository
import app.billing.clickWithTrigger as setOnDebouncedClick
import callback.BooleanCallback
import callback.Callback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.databinding.DialogHiRoomUserDetailsBinding
import com.talvono.common.entity.HiRoomAdminEntity
import com.talvono.common.entity.RoomGetUserInfoDetailEntity
import com.talvono.common.entity.vpt.VptSimpleNobleVoEntity
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.utils.ImageLoader
import com.netease.nim.uikit.api.NimUIKit
import app.config.AreaManager
import app.config.BlacklistManager
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import event.EventBus
import app.billing.clickWithTrigger as clickNoRepeat
import launcher.ActivityLauncher
import app.resources3.Constants2
import app.resources3.DrawableIds
import com.talvono.common.R
import app.resources3.StringResources
import app.room.RoomConfig
import app.ext.view.setBackgroundRes

/**
 * Bottom dialog whose views all come from DialogHiRoomUserDetailsBinding. Every ApiRepository
 * request here is composed with bindToLifecycle(), so its subscription follows this dialog's
 * lifecycle.
 */
class HiRoomUserDetailsDialog : BaseBottomDialog<DialogHiRoomUserDetailsBinding>() {

    /**
     * Receives action codes from taps: "1" from ivBotGift, "2" from tvEmbrace, "3" from
     * ivBotMoveUpRoom and "4" from ivBotSwitch or the self leave-mic button. When it is null,
     * those taps only dismiss.
     */
    private var callback: Callback<String>? = null

    /**
     * Returns this so it can be chained, e.g. newInstance(...).setCallback(cb). A tap made before
     * it is set sends no code.
     */
    fun setCallback(callback: Callback<String>): HiRoomUserDetailsDialog {
        this.callback = callback
        return this
    }

    /**
     * Room of the viewed user. It is sent as roomId by forceBelowMic, forceBelowMicRelation and
     * clearCharm, and by the admin lookup started in loadData.
     */
    private var roomId: Long = 0

    /**
     * Holds newInstance's isHolder. When true, initViews hides llMasterAdminArea whatever idType
     * is.
     */
    private var fromMicSeat = false

    /**
     * Together with fromMicSeat, hides the follow, message and gift buttons in initViews. It is
     * also forwarded as KEY_IS_MASTER whenever a profile page is launched.
     */
    private var isMaster = false
    private var nobleInfo: VptSimpleNobleVoEntity? = null

    private var extraFlag = false

    /**
     * Viewer role number, -1 until newInstance sets it, and only ever compared with 1 and 2. Both
     * values open the master/admin area (when not from a mic seat) and allow the blacklist, switch
     * and voice buttons. Only 1 shows ivBotDealAdmin.
     */
    private var idType: Int = -1

    /**
     * Relation number supplied by the opener, -100 by default. In initViews, -100 shows tvEmbrace.
     * In the admin response, any value other than -100 and -1 shows switch and voice in place of
     * tvEmbrace.
     */
    private var relationType = -100

    /**
     * Account id used for the P2P chat session, and as the only entry in the yxAccids list of the
     * admin lookup.
     */
    private var yxAccid = ""


    /**
     * 是否是本地用户
     */
    private var isLocalUser = false

    /**
     * 用户id
     */
    private var userId = 0L

    /**
     * Five medal slots in on-screen order, added by initViews. Medal loading in loadUserInfo
     * indexes up to position 4, so it relies on all five having been added first.
     */
    private var medalViews = ArrayList<ImageView>()

    companion object {
        // Builds the dialog by assigning fields directly. idType, roomId, relationType, userId and
        // yxAccid must be given; the other arguments have defaults.
        fun newInstance(
            idType: Int,
            roomId: Long,
            isHolder: Boolean = false,
            isMaster: Boolean = false,
            relationType: Int,
            userId: Long,
            yxAccid: String,
            nobleInfo: VptSimpleNobleVoEntity? = null,
            extraFlag: Boolean = false
        ): HiRoomUserDetailsDialog {
            val dialog = HiRoomUserDetailsDialog()
            dialog.roomId = roomId
            dialog.idType = idType
            dialog.fromMicSeat = isHolder
            dialog.isMaster = isMaster
            dialog.relationType = relationType
            dialog.userId = userId
            dialog.yxAccid = yxAccid
            dialog.nobleInfo = nobleInfo
            dialog.extraFlag = extraFlag
            LogUtils.i("用户类型dialog idType:$idType")
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_room_user_details
    /**
     * Starts two independent requests: the profile, looked up with the user id as searchValue, and
     * the admin record for this user's yxAccid alone. Their handlers write different views, so
     * either may arrive first.
     */
    override fun loadData() {
        loadUserInfo(userId.toString())
        val list = arrayListOf<String>()
        list.add(yxAccid)
        loadRoomAdmins(roomId, list)
    }

    /**
     * Sets visibility before any data arrives, and the order of the blocks matters. The
     * mic-seat/idType block runs first, and the self check below overrides it. An admin response
     * that finds a record later resets tvEmbrace, ivBotSwitch, ivBotVioce and ivBotAddAsBlack.
     */
    override fun initViews() {
        medalViews.add(binding.ivIconMedal)
        medalViews.add(binding.ivIconMedal2)
        medalViews.add(binding.ivIconMedal3)
        medalViews.add(binding.ivIconMedal4)
        medalViews.add(binding.ivIconMedal5)
        // Examples: fromMicSeat=true with isMaster=false hides only the admin area.
        // fromMicSeat=false with idType=2 and relationType=-100 shows clear-charm, the admin area
        // and tvEmbrace. fromMicSeat=false with idType=0 hides the admin area.
        if (fromMicSeat) {
            if (isMaster) {
                binding.llMasterAdminArea.visibility = GONE
                binding.ivBotFans.visibility = GONE
                binding.ivBotMsg.visibility = GONE
                binding.ivBotGift.visibility = GONE
            } else {
                binding.llMasterAdminArea.visibility = GONE
            }
        } else {
            if (idType == 1 || idType == 2) {
                binding.ivClearCharm1.visibility = VISIBLE
                binding.llMasterAdminArea.visibility = VISIBLE
                if (relationType == -100) {
                    binding.tvEmbrace.visibility = VISIBLE
                } else {
                    binding.tvEmbrace.visibility = GONE
                }
            } else {
                binding.llMasterAdminArea.visibility = GONE
            }
        }
        // Hidden by default; only the branch for another user makes the mention button visible
        // again.
        binding.ivBotUserCue.visibility = GONE
        // Requires a login entity, because the !! throws when it is null. Viewing yourself hides
        // the admin area, report, follow, message, gift and mention. Leave-mic appears only if a
        // last mic index was stored.
        if (userId == LoginManager2.getInstance().loginEntity!!.id) {
            binding.llMasterAdminArea.visibility = GONE
            binding.ivReport1.visibility = GONE

            binding.ivBotFans.visibility = GONE
            binding.ivBotMsg.visibility = GONE
            binding.ivBotGift.visibility = GONE
            binding.ivBotDownMic.visibility = GONE

            //自己可以下麦
            val micIndex = SPUtils.getInstance().getInt("VPT_MY_LAST_ON_MIC_INDEX", -1)
            // -1 is the fallback when VPT_MY_LAST_ON_MIC_INDEX holds nothing, and it keeps
            // leave-mic hidden. Any other stored index shows the button.
            if (micIndex != -1) {
                binding.ivBotDownMic.visibility = VISIBLE
                binding.ivBotDownMic.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Blocks repeat taps for one second. Exceptions from the callback or
                        // dismiss are swallowed, so the delayed re-enable is still scheduled.
                        v?.isClickable = false
                        try {
                            notifyCallback4(relationType, roomId)
                            dismiss()
                        } catch (e: Exception) {

                        }
                        v?.postDelayed({
                            v?.isClickable = true
                        }, 1000L)
                    }
                })
            }
        } else {
            binding.ivBotDownMic.visibility = GONE
            binding.ivBotFans.visibility = VISIBLE
            binding.ivBotMsg.visibility = VISIBLE
            binding.ivBotGift.visibility = VISIBLE
            binding.ivBotUserCue.visibility = VISIBLE
        }
        // clickNoRepeat and setOnDebouncedClick are both app.billing.clickWithTrigger imported
        // under two names. The empty check reads the shown text but the event carries the tag.
        // loadRoomAdmins sets both at once, so a non-empty name means the tag holds the full
        // nickname.
        binding.ivBotUserCue.clickNoRepeat {
            val text = binding.tvName.text
            if (StringUtils.isEmpty(text.trim().toString())) {
                showToast("@ fail,empty")
            } else {
                EventBus.post(
                    "VPT_ROOM_CUE_SOME_ONE",
                    binding.tvName.tag.toString().trim()
                )
                dismiss()
            }
        }
        // Chat opens only for a local user, meaning the same regionId as the viewer once the
        // profile has loaded. Otherwise a toast is shown and the dialog stays open.
        binding.ivBotMsg.setOnClickListener { v ->
            v.isClickable = false
            if (isLocalUser) {
                NimUIKit.startP2PSession(activity, yxAccid)
                dismiss()
            } else {
                showToast("Non local users, not operational")
            }
            v.postDelayed({
                v.isClickable = true
            }, 1000L)
        }
        // Hands "1" to the callback and closes; what the gift action does is left to whoever set
        // the callback.
        binding.ivBotGift.setOnClickListener { v ->
            v.isClickable = false
            callback?.onSuccess("1")
            dismiss()
            v.postDelayed({
                v.isClickable = true
            }, 1000L)
        }
        // Same pattern as the gift button, but sends "2".
        binding.tvEmbrace.setOnClickListener { v ->
            v.isClickable = false
            callback?.onSuccess("2")
            dismiss()
            v.postDelayed({
                v.isClickable = true
            }, 1000L)
        }
        // Shares notifyCallback4 with the self leave-mic button, so both send "4" and then close.
        binding.ivBotSwitch.setOnClickListener { v ->
            v.isClickable = false
            try {
                notifyCallback4(relationType, roomId)
                dismiss()
            } catch (e: Exception) {

            }
            v.postDelayed({
                v.isClickable = true
            }, 1000L)
        }

    }

    /**
     * Posts roomId, userId and relationType to bindUserRoom. Callers pass 6 with the muted
     * message, 2 with the set-as-administrator message, and 4 with the blocked message. On success
     * it posts EVENT_FORCE_BELOW_MIC with an empty payload, shows msgTips and closes. On failure
     * only the server message is shown and the dialog stays open.
     */
    private fun forceBelowMic(
        userId: Long,
        relationType: Int,
        msgTips: String
    ) {
        val params = HashMap<String, Any>()
        params["roomId"] = roomId
        params["userId"] = userId
        params["relationType"] = relationType
        ApiRepository.bindUserRoom(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(baseResponse: Void?) {
                    EventBus.post("EVENT_FORCE_BELOW_MIC", "")
                    showToast(msgTips)
                    dismiss()
                }

                override fun onFail(
                    errCode: String,
                    errMsg: String
                ) {
                    showToast(errMsg)
                }
            })
    }


    /**
     * Reached from the report menu's second option, after a confirmation. It goes through
     * BlacklistManager rather than the room endpoint. The loading state is shown until either
     * callback hides it, and the dialog closes only on success.
     */
    private fun blockUser(target: Long) {
        showLoading()
        BlacklistManager.getInstance().updateRelation(
            Constants2.USER_RELATION_TYPE_BLACK_LIST,
            target,
            object : BooleanCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    hideLoading()
                    showToast(com.blankj.utilcode.util.StringUtils.getString(StringResources.blocked))
                    dismiss()
                }

                override fun onFail(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
    }

    /**
     * Unlike the mic actions, success does not dismiss, so the card stays open. The posted event
     * carries the target id.
     */
    private fun clearCharm(
        target: Long,
        roomId: Long
    ) {
        var params = HashMap<String, Any>(2)
        params["roomId"] = roomId
        params["userId"] = target
        ApiRepository.clearUserRoom(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(baseResponse: Void?) {
                    showToast(getString(StringResources.cleared_charisma_successfully))
                    EventBus.post("EVENT_CHEAR_USER_CHARM_VALUE", target)
                }

                override fun onFail(
                    errCode: String,
                    errMsg: String
                ) {
                    showToast(errMsg)
                }
            })
    }

    /**
     * 按搜索值加载用户详情
     */
    private fun loadUserInfo(searchValue: String) {
        // The response fills the header, badges, medals and follow button. It also sets
        // isLocalUser, which the chat, avatar and follow taps read at tap time.
        val params = HashMap<String, Any>()
        params["searchValue"] = searchValue
        ApiRepository.getRoomUserInfoDetail(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<RoomGetUserInfoDetailEntity>() {
                override fun onSuccess(baseResponse: RoomGetUserInfoDetailEntity?) {
                    // A null body leaves the card unchanged. isLocalUser becomes true only when
                    // both regionId values are equal; with no login entity it stays false.
                    baseResponse?.let { entity ->
                        LoginManager2.getInstance().loginEntity?.let { loginEntity ->
                            isLocalUser = loginEntity.regionId == entity.regionId
                        }

                        val gender = entity.gender
                        // Only genders 2 (female icon) and 1 (male icon) set a background. A null
                        // or any other value leaves the layout's default.
                        if (gender != null && gender == 2) {
                            binding.ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_female)
                        } else if (gender != null && gender == 1) {
                            binding.ivGender.setBackgroundResource(R.drawable.icon_vpt_gender_male)
                        }

                        // Hidden first. It is shown only when officialAccounts is non-empty and
                        // contains userNumber as text; for example, userNumber 12345 matches the
                        // entry "12345".
                        binding.ivOfficialAccount.visibility = GONE

                        if (CommonApp.officialAccounts.size > 0) {
                            if (CommonApp.officialAccounts.contains("${entity.userNumber}")) {
                                binding.ivOfficialAccount.visibility = VISIBLE
                                binding.ivOfficialAccount.clickNoRepeat {
                                    ToastUtils.showShort(getString(StringResources.official_account))
                                }
                            }
                        }

                        val ava = binding.ivTopIcon
                        ImageLoader.loadAvatar(ava, entity.icon)

                        // For local users, opens ActivityLauncher target 8 with KEY_USER_ID set to
                        // this user and KEY_IS_MASTER, then dismisses.
                        binding.rlEditAva.clickNoRepeat {
                            if (isLocalUser) {
                                activity?.apply {
                                    Intent().apply {
                                        putExtra(
                                            "KEY_USER_ID",
                                            this@HiRoomUserDetailsDialog.userId
                                        )
                                        putExtra(
                                            "KEY_IS_MASTER",
                                            isMaster
                                        )
                                        activity?.let {
                                            ActivityLauncher.start(
                                                it,
                                                8,
                                                this
                                            )
                                        }
                                    }
                                }
                                dismiss()
                            } else {
                                showToast("Non local users, not operational")
                            }
                        }

                        // A partner header appears only when relationVO.cpPrivilegeList contains
                        // RoomConfig's avatarKey. A null relationVO or list makes the chain yield
                        // null, and the == true check treats that as no pair.
                        val accountEntity = RoomConfig.getInstance()
                        var findPair = false;
                        if (accountEntity.avatarKey
                                .let { entity.relationVO?.cpPrivilegeList?.contains(it, false) } == true
                        ) {
                            findPair = true;
                            // type defaults to 1 when missing, so only an explicit other value
                            // picks ic_header_fd.
                            val type = entity.relationVO?.type ?: 1
                            if (type == 1) {
                                ImageLoader.load(
                                    binding.ivAvaHeart,
                                    DrawableIds.ic_header_cp
                                )
                            } else {
                                ImageLoader.load(
                                    binding.ivAvaHeart,
                                    DrawableIds.ic_header_fd
                                )
                            }

                            ImageLoader.loadAvatar(
                                binding.ivTopIcon1,
                                entity.relationVO?.icon
                            )
                            // Opens the partner's page: the id comes from relationVO.userId, not
                            // from the dialog's userId.
                            binding.frTopHeader1.clickNoRepeat {
                                if (isLocalUser) {
                                    activity?.apply {
                                        Intent().apply {
                                            putExtra(
                                                "KEY_USER_ID",
                                                entity.relationVO.userId
                                            )
                                            putExtra(
                                                "KEY_IS_MASTER",
                                                isMaster
                                            )
                                            activity?.let {
                                                ActivityLauncher.start(
                                                    it,
                                                    8,
                                                    this
                                                )
                                            }
                                        }
                                    }
                                    dismiss()
                                } else {
                                    showToast("Non local users, not operational")
                                }
                            }
                        }
                        // With a partner, the frame view becomes INVISIBLE, so it keeps its layout
                        // space. Without one, the frame view is shown, and an SVGA frame loads
                        // only if headPictureFrameUrl is present (the URL is passed twice, then
                        // the nickname).
                        if (findPair) {
                            binding.frTopHeader1.visibility = VISIBLE
                            binding.ivAvaHeart.visibility = VISIBLE
                            binding.ivTopIconBg.visibility = INVISIBLE
                        } else {
                            binding.frTopHeader1.visibility = GONE
                            binding.ivAvaHeart.visibility = GONE
                            binding.ivTopIconBg.visibility = VISIBLE
                            entity.headPictureFrameUrl?.let { it ->
                                ImageLoader.loadSvga(
                                    binding.ivTopIconBg,
                                    it, it, entity.nickname
                                )
                            }
                        }

                        // Noble levels map one step down: level 2 uses noble_bg_1 and level 5 uses
                        // noble_bg_4. Any other level keeps the default background but still shows
                        // the noble icon. The ?: run branch runs only when nobleUserVO is null,
                        // since apply returns its non-null receiver.
                        entity.nobleUserVO?.apply {
                            binding.ivTopNoble1.visibility = VISIBLE
                            ImageLoader.load(binding.ivTopNoble1, iconUrl)
                            if (level == 2 || level == 3 || level == 4 || level == 5) {
                                if (level == 2) {
                                    binding.rlBg.setBackgroundRes(DrawableIds.ic_room_user_details_noble_bg_1)
                                }
                                if (level == 3) {
                                    binding.rlBg.setBackgroundRes(DrawableIds.ic_room_user_details_noble_bg_2)
                                }
                                if (level == 4) {
                                    binding.rlBg.setBackgroundRes(DrawableIds.ic_room_user_details_noble_bg_3)
                                }
                                if (level == 5) {
                                    binding.rlBg.setBackgroundRes(DrawableIds.ic_room_user_details_noble_bg_4)
                                }
                            }
                        } ?: run {
                            binding.ivTopNoble1.visibility = GONE
                        }

                        // A null svipFlag counts as false. The SVIP icon comes from RoomConfig's
                        // giftIcon, not from the entity.
                        if (entity.svipFlag ?: false) {
                            binding.ivSVipIcon.visibility = VISIBLE
                            ImageLoader.load(
                                binding.ivSVipIcon,
                                RoomConfig.getInstance().giftIcon
                            )
                        } else {
                            binding.ivSVipIcon.visibility = GONE
                        }

                        // Loads up to three images by position: 0 is the level, 1 the charm, 2 the
                        // VIP level. For example, two URLs load the first two images and leave
                        // ivVipLevelBg untouched.
                        val levelUrls = entity.levelUrls ?: ArrayList()
                        if (levelUrls.isNotEmpty()) {
                            ImageLoader.load(binding.ivLevelBg, levelUrls[0])
                        }
                        if (levelUrls.size > 1) {
                            ImageLoader.load(binding.ivLevelCharmBg, levelUrls[1])
                        }
                        if (levelUrls.size > 2) {
                            ImageLoader.load(binding.ivVipLevelBg, levelUrls[2])
                        }

                        // Each day, week and month badge is shown only when its icon is non-null.
                        // A missing one keeps its layout visibility.
                        if (entity.userRechargeBadgeVO != null) {
                            entity.userRechargeBadgeVO.dayBadgeIcon?.let { icon ->
                                binding.ivDayBadgeIcon.visibility = VISIBLE
                                ImageLoader.load(binding.ivDayBadgeIcon, icon)
                            }
                            entity.userRechargeBadgeVO.weekBadgeIcon?.let { icon ->
                                binding.ivWeekBadgeIcon.visibility = VISIBLE
                                ImageLoader.load(binding.ivWeekBadgeIcon, icon)
                            }
                            entity.userRechargeBadgeVO.monthBadgeIcon?.let { icon ->
                                binding.ivMonthBadgeIcon.visibility = VISIBLE
                                ImageLoader.load(binding.ivMonthBadgeIcon, icon)
                            }
                        }

                        // Shows at most five medals. Seven URLs load only the first five. Three
                        // URLs fill slots 0 to 2, and slots 3 and 4 keep their layout visibility.
                        entity.medalUrls?.let { urls ->
                            for (index in 0 until minOf(5, urls.size)) {
                                medalViews[index].visibility = VISIBLE
                                ImageLoader.load(medalViews[index], urls[index])
                            }
                        }

                        // Both branches call showPrettyId, differing only in passing
                        // prettyDreamNoVO or null. A missing userNumber is sent as 0 and a missing
                        // svipFlag as false.
                        entity.prettyDreamNoVO?.let { prettyNum ->
                            CoinAmountFormatter.getInstance().showPrettyId(binding.prettyId, prettyNum, entity.userNumber ?: 0, entity.svipFlag ?: false)
                        } ?: run {
                            CoinAmountFormatter.getInstance().showPrettyId(binding.prettyId, null, entity.userNumber ?: 0, entity.svipFlag ?: false)
                        }

                        // A missing followed value is treated as 2. It is read once here, so the
                        // tap acts on the load-time value: 1 calls toggleFollow, and anything else
                        // calls followUser.
                        val followed = entity.followed ?: 2
                        if (followed == 1) {
                            binding.ivBotFans.setImageDrawable(resources.getDrawable(R.drawable.icon_vpt_follow_choose2))
                        } else {
                            binding.ivBotFans.setImageDrawable(resources.getDrawable(R.drawable.icon_vpt_follow_unchoose2))
                        }

                        //关注
                        binding.ivBotFans.setOnClickListener { v ->
                            if (isLocalUser) {
                                if (followed == 1) {
                                    toggleFollow(entity)
                                } else {
                                    followUser(entity)
                                }
                            } else {
                                showToast("Non local users, not operational")
                            }
                        }

                        // Shows the emoji of the area found for realCountryCode; an unknown code
                        // leaves the label empty.
                        val area = AreaManager.getInstance().getArea(entity.realCountryCode)
                        binding.ivCountryIcon.text = area?.emoji ?: ""
                    }
                }

                // A failed lookup only shows a toast; the card keeps what initViews set.
                override fun onFail(
                    errCode: String?,
                    errMsg: String?
                ) {
                    showToast(errMsg)
                }
            })
    }

    /**
     * Looks up admin relations for the given accounts, here only yxAccid, and uses the first
     * record. An empty result binds nothing, so the moderation buttons stay as initViews left
     * them.
     */
    private fun loadRoomAdmins(roomId: Long, accids: ArrayList<String>) {
        val params = HashMap<String, Any>()
        params["yxAccids"] = accids
        params["roomId"] = roomId
        ApiRepository.queryRoomAdmins(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiRoomAdminEntity>>() {
                override fun onSuccess(result: List<HiRoomAdminEntity>) {
                    result.apply {
                        if (this.size > 0) {
                            var relationType: Int?

                            this.get(0).apply {
                                relationType = this.relationType
                                this.icon
                                var nickname = this.nickname
                                binding.tvName.tag = nickname
                                // A name longer than seven characters is cut: "abcdefghij" shows
                                // "abcdefg...". The tag keeps the full name for the mention
                                // button.
                                if (nickname.length > 7) {
                                    binding.tvName.text =
                                        nickname.subSequence(0, 7).toString() + "..."
                                } else {
                                    binding.tvName.text = nickname
                                }
                            }

                            //禁言
                            if (relationType == 6) {
                                binding.ivBotVioce.setImageResource(R.drawable.icon_ho_video_chat_room_mute1)
                            } else {
                                binding.ivBotVioce.setImageResource(R.drawable.icon_ho_video_chat_room_no_mute1)
                            }
                            // A record already holding 6 routes the tap to forceBelowMicRelation
                            // (setFromMicSeat) with the unmuted message. Any other record routes
                            // it to forceBelowMic (bindUserRoom) with the muted message.
                            binding.ivBotVioce.setOnDebouncedClick {
                                if (relationType == 6) {
                                    forceBelowMicRelation(
                                        userId,
                                        6,
                                        getString(StringResources.the_other_party_has_been_unmuted)
                                    )
                                } else {
                                    forceBelowMic(
                                        userId,
                                        6,
                                        getString(StringResources.the_other_party_is_muted)
                                    )
                                }
                            }

                            //设置/移除管理员
                            if (idType == 1) {
                                binding.ivBotDealAdmin.visibility = VISIBLE
                                //当前用户已经是管理则可以移除
                                if (relationType == 2) {
                                    binding.ivBotDealAdmin.setImageResource(R.drawable.icon_ho_video_chat_room_remove_as_admin)
                                } else {
                                    binding.ivBotDealAdmin.setImageResource(R.drawable.icon_ho_video_chat_room_add_as_admin)
                                }
                                // Same pairing for 2: a record holding 2 goes to
                                // forceBelowMicRelation with the removed-from-administrators
                                // message, otherwise forceBelowMic with the set-as-administrator
                                // message.
                                binding.ivBotDealAdmin.setOnDebouncedClick {
                                    if (relationType == 2) {
                                        forceBelowMicRelation(
                                            userId,
                                            2,
                                            getString(StringResources.the_user_has_been_removed_from_the_administrator_list)
                                        )
                                    } else {
                                        forceBelowMic(
                                            userId,
                                            2,
                                            getString(StringResources.the_user_has_been_set_as_an_administrator)
                                        )
                                    }
                                }
                            } else {
                                binding.ivBotDealAdmin.visibility = GONE
                            }

                            //拉黑
                            binding.ivBotAddAsBlack.setOnClickListener { v ->
                                v.isClickable = false
                                // This button always calls forceBelowMic with 4, which is a
                                // separate route from the report menu's blockUser.
                                forceBelowMic(
                                    userId,
                                    4,
                                    getString(StringResources.blocked)
                                )
                                v.postDelayed({
                                    v.isClickable = true
                                }, 1000L)
                            }
                            // A record with relationType 1 hides move-up-room. Any other value
                            // shows it, and a tap sends "3" to the callback and closes.
                            if (relationType != 1) {
                                binding.ivBotMoveUpRoom.visibility = VISIBLE
                                binding.ivBotMoveUpRoom.setOnClickListener { v ->
                                    v.isClickable = false
                                    callback?.onSuccess("3")
                                    dismiss()
                                    v.postDelayed({
                                        v.isClickable = true
                                    }, 1000L)
                                }
                            } else {
                                binding.ivBotMoveUpRoom.visibility = GONE
                            }
                            // For a record other than 1, blacklist shows only for idType 1 or 2.
                            // Switch and voice need idType 1 or 2 and a field relationType that is
                            // neither -100 nor -1; otherwise tvEmbrace shows instead. Example:
                            // idType=1 with relationType -1 gives tvEmbrace. A record of 1 hides
                            // switch, blacklist and voice and leaves tvEmbrace as initViews set
                            // it.
                            if (relationType != 1) {
                                if (idType == 1 || idType == 2) {
                                    //拉黑
                                    binding.ivBotAddAsBlack.visibility = VISIBLE
                                } else {
                                    //拉黑
                                    binding.ivBotAddAsBlack.visibility = GONE
                                }
                                if (idType == 1 || idType == 2) {
                                    if (this@HiRoomUserDetailsDialog.relationType != -100 && this@HiRoomUserDetailsDialog.relationType != -1) {
                                        binding.ivBotSwitch.visibility = VISIBLE
                                        binding.ivBotVioce.visibility = VISIBLE
                                        binding.tvEmbrace.visibility = GONE
                                    } else {
                                        binding.ivBotSwitch.visibility = GONE
                                        binding.ivBotVioce.visibility = GONE
                                        binding.tvEmbrace.visibility = VISIBLE
                                    }
                                } else {
                                    binding.ivBotSwitch.visibility = GONE
                                    binding.ivBotVioce.visibility = GONE
                                    binding.tvEmbrace.visibility = VISIBLE
                                }
                            } else {
                                binding.ivBotSwitch.visibility = GONE
                                binding.ivBotAddAsBlack.visibility = GONE
                                binding.ivBotVioce.visibility = GONE
                            }
                            //举报/拉黑
                            binding.ivReport1.setOnClickListener { v ->
                                v.isClickable = false
                                // Choosing report launches ActivityLauncher target 7 with the
                                // "userId" extra. The other choice opens a ConfirmDialog, and only
                                // a confirmed answer runs blockUser. Showing the menu requires a
                                // non-null activity.
                                ConfirmBottomDialog.create(
                                    getString(StringResources.report),
                                    getString(StringResources.block)
                                )
                                    .setConfirmListener(object :
                                        ConfirmBottomDialog.ConfirmBottomListener {

                                        override fun onChoice(choice: Boolean) {
                                            if (choice) {
                                                activity?.apply {
                                                    Intent().apply {
                                                        putExtra("userId", this@HiRoomUserDetailsDialog.userId)
                                                        activity?.let {
                                                            ActivityLauncher.start(
                                                                it,
                                                                7,
                                                                this
                                                            )
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (activity != null) {
                                                    ConfirmDialog.newInstance(
                                                        getString(StringResources.add_to_blacklist_message)
                                                    )
                                                        .setListener(object :
                                                            ConfirmDialog.ConfirmListener {

                                                            override fun onChoice(choice: Boolean) {
                                                                if (choice) {
                                                                    blockUser(userId)
                                                                }
                                                            }
                                                        }).show(
                                                            parentFragmentManager,
                                                            ""
                                                        )
                                                }
                                            }
                                        }

                                    }).show(activity!!.supportFragmentManager, "")
                                v.postDelayed({
                                    v.isClickable = true
                                }, 1000L)
                            }

                            // Same profile launch as tapping the avatar, also limited to local
                            // users.
                            binding.ivBotUserInfo.setOnDebouncedClick {
                                if (isLocalUser) {
                                    activity?.apply {
                                        Intent().apply {
                                            putExtra(
                                                "KEY_USER_ID",
                                                this@HiRoomUserDetailsDialog.userId
                                            )
                                            putExtra(
                                                "KEY_IS_MASTER",
                                                isMaster
                                            )
                                            activity?.let {
                                                ActivityLauncher.start(
                                                    it,
                                                    8,
                                                    this
                                                )
                                            }
                                        }
                                    }
                                    dismiss()
                                } else {
                                    showToast("Non local users, not operational")
                                }
                            }

                            // The confirmed clear uses the first admin record's userId (this@apply
                            // is the result list), not the dialog's userId, together with the
                            // dialog's roomId.
                            binding.ivClearCharm1.setOnDebouncedClick {
                                ConfirmDialog.newInstance(
                                    getString(StringResources.do_you_want_to_clear_the_charm_value_of_the_current_user_bit)
                                )
                                    .setListener(object : ConfirmDialog.ConfirmListener {

                                        override fun onChoice(choice: Boolean) {
                                            if (choice) {
                                                this@apply.apply {
                                                    clearCharm(this[0].userId, this@HiRoomUserDetailsDialog.roomId)
                                                }
                                            }
                                        }

                                    }).show(activity!!.supportFragmentManager, "")
                            }
                        }
                    }
                }

                // When the admin lookup fails, the message is shown and the dialog closes. Any
                // exception from dismiss is caught and printed.
                override fun onFail(
                    errCode: String,
                    errMsg: String
                ) {
                    showToast(errMsg)
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same payload and success handling as forceBelowMic but calls setFromMicSeat. Its callers
     * pass the unmuted and removed-from-administrators messages.
     */
    private fun forceBelowMicRelation(
        userId: Long,
        relationType: Int,
        msgTips: String
    ) {
        val params = HashMap<String, Any>()
        params["roomId"] = roomId
        params["userId"] = userId
        params["relationType"] = relationType
        ApiRepository.setFromMicSeat(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(baseResponse: Void?) {
                    EventBus.post("EVENT_FORCE_BELOW_MIC", "")
                    showToast(msgTips)
                    dismiss()
                }

                override fun onFail(
                    errCode: String,
                    errMsg: String
                ) {
                    showToast(errMsg)
                }
            })
    }

    /**
     * Sends "4" to the callback when one is set.
     */
    private fun notifyCallback4(relationType: Int, roomId: Long) {
        callback?.onSuccess("4")
    }

    /**
     * Posts relationType 1 and the dialog's userId to followUser. On success, the toast and the
     * flip both test followed before it changes. A null value shows the followed message, becomes
     * 1 and posts REFRESH_FOLLOWING_LIST false. A value of 1 shows unfollowed, becomes 2 and posts
     * true. The dialog then closes.
     */
    private fun followUser(entity: RoomGetUserInfoDetailEntity) {
        showLoading()
        val params = HashMap<String, Any>()
        params["relationType"] = 1
        params["targetUserId"] = userId
        ApiRepository.followUser(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(baseResponse: Void?) {
                    hideLoading()
                    entity.followed.apply {
                        if (entity.followed != null && entity.followed == 1) {
                            showToast(com.blankj.utilcode.util.StringUtils.getString(StringResources.unfollowed))
                        } else {
                            showToast(StringResources.followed)
                        }
                    }
                    entity.followed.apply {
                        if (entity.followed != null && entity.followed == 1) {
                            entity.followed = 2
                            EventBus.post("REFRESH_FOLLOWING_LIST", true)
                        } else {
                            entity.followed = 1
                            EventBus.post("REFRESH_FOLLOWING_LIST", false)
                        }
                    }
                    dismiss()
                }

                override fun onFail(
                    errCode: String?,
                    errMsg: String?
                ) {
                    hideLoading()
                    showToast(errMsg)
                }
            })
    }

    /**
     * Same success handling as followUser but calls unBindUserRelation. It is reached only when
     * followed was 1, so success normally shows unfollowed, sets followed to 2 and posts
     * REFRESH_FOLLOWING_LIST true. Loading is hidden on both outcomes.
     */
    private fun toggleFollow(entity: RoomGetUserInfoDetailEntity) {
        showLoading()
        val params = HashMap<String, Any>()
        params["relationType"] = 1
        params["targetUserId"] = userId
        ApiRepository.unBindUserRelation(params)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<Void>() {
                override fun onSuccess(baseResponse: Void?) {
                    hideLoading()
                    entity.followed.apply {
                        if (entity.followed != null && entity.followed == 1) {
                            showToast(com.blankj.utilcode.util.StringUtils.getString(StringResources.unfollowed))
                        } else {
                            showToast(StringResources.followed)
                        }
                    }
                    entity.followed.apply {
                        if (entity.followed != null && entity.followed == 1) {
                            entity.followed = 2
                            EventBus.post("REFRESH_FOLLOWING_LIST", true)
                        } else {
                            entity.followed = 1
                            EventBus.post("REFRESH_FOLLOWING_LIST", false)
                        }
                    }
                    dismiss()
                }

                override fun onFail(
                    errCode: String?,
                    errMsg: String?
                ) {
                    hideLoading()
                    showToast(errMsg)
                }
            })
    }

}
