/*
 * Lets a room owner or admin edit a voice room's name, description, 4-digit password, charm switch
 * and icon, then submits the form in one request. initData reads the room's current values from
 * Intent extras written by startActivity, fills the form and wires the buttons, while initView
 * registers EventBus listeners and opens the list screens. Picking an icon uploads it at once and
 * keeps the returned URL in coverImg until Save, and loadPrivileges decides whether GIF icons
 * pass. On Save, submitRoomInfo sends the form through RoomApi, and RoomInfoCallback posts the new
 * values on "ROOM_UPDATE_ROOM_INFO" and closes the screen.
 */
package com.talvono.voice.hibo.page.activity.room

import manager.RoomManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import app.config.LoginManager2
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import app.billing.clickWithTrigger as onClick
import com.talvono.common.base.BaseActivity
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.HiMyPrivilegesEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiRoomSettingBinding
import com.talvono.voice.hibo.entity.ChangeRoomInfoTran
import com.talvono.voice.hibo.entity.EventInviteOnMic
import com.talvono.voice.hibo.entity.room.RoomUserDealTran
import api.ApiCallback
import api2.RoomApi
import app.api.MineApi2
import app.billing.OssUploader
import utils.ImagePicker
import app.billing.clickWithTrigger as throttleClick
import event.EventBus
import callback.BooleanCallback
import callback.SimpleCallback
import kotlin.text.endsWith
import kotlin.text.trim
import app.room.RoomConfig
import tools.SizeUtils

/**
 * Holds room state copied from the launch Intent. Values changed on other screens reach it only
 * through the EventBus listeners, which update micType and roomAnnouncement.
 */
class HiRoomSettingActivity : BaseActivity<ActivityHiRoomSettingBinding>() {

    private var roomId = -1L
    private var roomIconUrl = ""
    private var roomName = ""
    private var roomPwd = ""
    private var yxRoomId = ""
    private var roomJson = ""
    private var charismaShow: Int? = -1
    private var isMyRoom: Boolean? = false
    private var masterUserId: Int? = -1
    private var masterJson: String? = null
    private var roomSynopsis = ""
    private var roomAnnouncement = ""
    private var justAdmin = true // 是否是管理员设置
    private var headwearImg: String? = null
    /**
     * Mic layout type, 1 to 4. It picks the label text and is passed to HiRoomTypeActivity. It
     * defaults to 1 when the extra is missing.
     */
    private var micType = 1
    /**
     * Starts false and becomes true only once loadPrivileges reports allowRoomGif == 1, so GIF
     * icons are refused until that response arrives, or for good if the request fails.
     */
    private var allowRoomGif = false
    /**
     * URL of a newly uploaded icon. It stays null until an upload succeeds, and Save then passes
     * an empty string, so no coverImg goes into the request.
     */
    private var coverImg: String? = null

    override fun getLayoutId(): Int = R.layout.activity_hi_room_setting

    fun onSetup() = Unit

    override fun initData(savedInstanceState: Bundle?) {
        hideSoftInput(true)
        // The String extras fetched with !! below must be present, or initData throws
        // NullPointerException; only the synopsis and the announcement fall back to an empty
        // string.
        roomId = intent.getLongExtra(keyRoomId, -1)
        roomPwd = intent.getStringExtra(keyRoomPwd).toString()
        roomIconUrl = intent.getStringExtra(keyRoomIconUrl)!!
        roomJson = intent.getStringExtra(keyRoomJson)!!
        roomName = intent.getStringExtra(keyRoomName)!!
        yxRoomId = intent.getStringExtra(keyYxRoomId)!!
        charismaShow = intent.getIntExtra(keyCharismaShow, -1)
        isMyRoom = intent.getBooleanExtra(keyIsMyRoom, false)
        masterUserId = intent.getIntExtra(keyMasterUserId, -1)
        masterJson = intent.getStringExtra(keyMasterJson)!!
        roomSynopsis = intent.getStringExtra(keyRoomSynopsis) ?: ""
        roomAnnouncement = intent.getStringExtra(keyAnnouncement) ?: ""
        justAdmin = intent.getBooleanExtra(keyJustAdmin, true)
        headwearImg = intent.getStringExtra(keyHeadwearImg)
        micType = intent.getIntExtra(keyMicType, 1)
        // justAdmin defaults to true when the extra is absent, so the homeowner section and the
        // reward entry stay visible only if the caller passes false.
        if (justAdmin) {
            binding.homeownerLayout.visibility = View.GONE
            binding.itemRoomReward.visibility = View.GONE
        }


        // Values outside 1 to 4 leave typeTextView with whatever text the layout gives it.
        when (micType) {
            1 -> {
                binding.typeTextView.text = getString(R.string.room_mic_type_hot)
            }
            2 -> {
                binding.typeTextView.text = getString(R.string.room_mic_type_constellation)
            }
            3 -> {
                binding.typeTextView.text = getString(R.string.room_mic_type_travel)
            }
            4 -> {
                binding.typeTextView.text = getString(R.string.room_mic_type_party)
            }
        }


        // HiRoomTypeActivity reports the chosen type here. The label is updated, and then this
        // screen closes itself.
        EventBus.observe("KEY_SWITCH_MIC_TYPE", Int::class.java, this) { type ->
            micType = type
            when (micType) {
                1 -> {
                    binding.typeTextView.text = getString(R.string.room_mic_type_hot)
                }
                2 -> {
                    binding.typeTextView.text = getString(R.string.room_mic_type_constellation)
                }
                3 -> {
                    binding.typeTextView.text = getString(R.string.room_mic_type_travel)
                }
                4 -> {
                    binding.typeTextView.text = getString(R.string.room_mic_type_party)
                }
            }
            finish()
        }
        binding.roomTypeLayout.throttleClick {
            HiRoomTypeActivity.start(this, micType, true)
        }
        if (roomIconUrl.isNotEmpty()) {
            ImageLoader.loadRounded(binding.ivRoomAva, roomIconUrl, 8f)
        }
        if (!TextUtils.isEmpty(headwearImg)) {
            ImageLoader.loadSvga(
                binding.ivRoomHeadwear,
                headwearImg,
                headwearImg, null)
        }
        // Only 0 and 1 set the switch; the default -1 leaves it in the layout's initial state.
        if (charismaShow == 0) {
            binding.charmItem.itemRightSwitch.setCheckedImmediately(false)
        } else if (charismaShow == 1) {
            binding.charmItem.itemRightSwitch.setCheckedImmediately(true)
        }
        // RoomNameFilter caps the name at 20 characters.
        binding.etRoomName.filters = arrayOf(RoomNameFilter())
        val profile = LoginManager2.getInstance().loginEntity
        if (roomName.isNotEmpty()) {
            binding.etRoomName.setText(roomName)
        } else {
            // With no saved name, the field is prefilled with the logged-in user's nickname
            // followed by the s_room string.
            binding.etRoomName.setText(profile.nickname + getString(R.string.s_room))
        }
        if (roomSynopsis.isNotEmpty()) {
            binding.etRoomDesc.setText(roomSynopsis)
        }
        if (!StringUtils.isEmpty(roomPwd)) {
            binding.etRoomRoomPwd.setText(roomPwd)
        }
        // The password box accepts at most 4 digits, and HideReturnsTransformationMethod keeps
        // them visible instead of masked.
        binding.etRoomRoomPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        binding.etRoomRoomPwd.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        binding.etRoomRoomPwd.inputType = EditorInfo.TYPE_CLASS_NUMBER
        binding.etRoomRoomPwd.keyListener = DigitsKeyListener.getInstance("0123456789")
        binding.itemBgPic.onClick {
            HiRoomBackgroundSettingActivity.start(this@HiRoomSettingActivity, roomId, charismaShow!!)
        }
        binding.backButton.throttleClick {
            finish()
        }

        binding.itemRoomRoomNotify.onClick {
            HiRoomNotificationActivity.start(this@HiRoomSettingActivity, roomAnnouncement)
        }
        // A description over 500 characters is rejected first. Then an empty name is rejected, and
        // when a name is present, a password that is non-empty but not exactly 4 characters is
        // rejected. Example: name "Chill" with password "12" shows the length toast and sends
        // nothing, while an empty password is accepted and unlocks the room.
        binding.saveButton.throttleClick {
            // The charm switch maps to 1 when on and 0 when off.
            val charism = if (binding.charmItem.itemRightSwitch.isChecked) 1 else 0

            val pwd = binding.etRoomRoomPwd.text.toString().trim()
            val roomName = binding.etRoomName.text.toString().trim()
            val roomDesc = binding.etRoomDesc.text.toString().trim()
            if (roomDesc.length > 500) {
                showToast(getString(R.string.room_desc_not_exceed_500))
                return@throttleClick
            }
            if (roomName.length > 0) {
                if (!StringUtils.isEmpty(pwd)) {
                    if (pwd.isNotEmpty() && pwd.length != 4) {
                        showToast(getString(R.string.password_length_must4))
                        return@throttleClick
                    }
                }
                // coverImg is null unless an icon upload succeeded, so an unchanged icon becomes
                // an empty string here.
                submitRoomInfo(charism, coverImg ?: "", pwd, roomName, 0, roomDesc)
            } else {
                showToast(getString(R.string.please_enter_a_room_name))
            }
        }


        // Runs in the background; the GIF rule in uploadRoomIcon uses whatever has arrived by the
        // time an icon is picked.
        loadPrivileges()
    }

    override fun initView() {
        // An invite-to-mic event with isSend set closes the settings screen.
        EventBus.observe("EVENT_INVITE_IN_MIC", EventInviteOnMic::class.java, this) { mic: EventInviteOnMic? ->
            if (mic != null && mic.isSend) {
                finish()
            }
        }
        // A null value or any non-zero value closes the screen; only 0 keeps it open.
        EventBus.observe("EVENT_OPEN_CHOOSE_GIFT", Long::class.java, this) { value: Long? ->
            if (value == null || value != 0L) {
                finish()
            }
        }
        // Keeps the announcement edited in HiRoomNotificationActivity, so the next Save and the
        // success event carry it.
        EventBus.observe("VPT_EVENT_USER_INFO_ALTER_ROOM_N0TIFICATION", String::class.java, this) { announcement: String? ->
            this.roomAnnouncement = announcement ?: ""
        }
        binding.ivRoomAva.onClick {
            pickRoomIcon()
        }
        binding.itemBlocklist.onClick {
            // yxRoomId must hold a number, or toLong() throws NumberFormatException. Both list
            // screens share one activity, told apart by the boolean: true with the block-list
            // title, false with the forbidden-list title.
            HiRoomBlackOrForbiddenListActivity.start(this@HiRoomSettingActivity, getString(R.string.black_list), true, roomId, yxRoomId.toLong())
        }
        binding.itemForbiddenList.onClick {
            HiRoomBlackOrForbiddenListActivity.start(this@HiRoomSettingActivity, getString(R.string.forbidden_list), false, roomId, yxRoomId.toLong())
        }
        binding.itemRoomReward.onClick { HiRoomRewardActivity.start(this@HiRoomSettingActivity) }
        binding.itemAdmin.onClick { HiRoomAdminListActivity.start(this@HiRoomSettingActivity, roomId, yxRoomId.toLong()) }
    }

    private fun uploadRoomIcon(path: String) {
        // An uploadState of 0 blocks every icon upload with an update prompt before the file is
        // even read.
        if (RoomConfig.instance.uploadState == 0) {
            showToast(getString(R.string.updated_version))
            return
        }
        // 小于 room_size 就允许上传
        val sizeMb = SizeUtils.toMb(FileUtils.getFileByPath(path).length())
        // Any negative limit turns the size check off. Example: a limit of 2 and a toMb result of
        // 3 show the restriction toast, while a limit of -1 lets any size through.
        val maxSize = RoomConfig.instance.timeout
        if (maxSize > -1 && sizeMb > maxSize) {
            showToast(getString(R.string.picture_restrictions, "" + RoomConfig.instance.timeout))
            return
        }
        // The GIF test looks only at a lowercase ".gif" ending on the path.
        if (!allowRoomGif && path.endsWith(".gif")) {
            showToast(R.string.you_can_not_gifs)
        } else {
            showLoading()
            // On failure only the spinner is hidden, and coverImg keeps its previous value.
            OssUploader.uploadFile(this, path, "hibo/room/icon", object : BooleanCallback<String>() {
                override fun onFail(msg: String?) {
                    hideLoading()
                }

                override fun onSuccess(url: String?) {
                    hideLoading()
                    // The URL is only stored here; it reaches the server when Save is pressed.
                    this@HiRoomSettingActivity.coverImg = url
                    // The preview shows the local file rather than the uploaded URL, and it is
                    // loaded through runOnUiThread.
                    runOnUiThread {
                        ImageLoader.load(binding.ivRoomAva, path)
                    }
                }
            })
        }
    }

    /**
     * The picked path goes straight to uploadRoomIcon, so size, GIF and upload-state checks all
     * happen there.
     */
    private fun pickRoomIcon() {
        ImagePicker.pick(this,
            object : SimpleCallback<String>() {
                override fun onSuccess(data: String) {
                    uploadRoomIcon(data)
                }
            })
    }

    private class RoomNameFilter : InputFilter.LengthFilter(20)

    /**
     * charismaShow is handed on to RoomInfoCallback for the update event along with the other
     * submitted values.
     */
    private fun submitRoomInfo(
        charismaShow: Int,
        coverImg: String,
        pwd: String,
        roomName: String,
        heatShow: Int,
        roomSynopsis: String
    ) {
        val paramsMap = HashMap<String, Any>()
        if (coverImg.length > 0) paramsMap["coverImg"] = coverImg
        /**
         * The shared room in RoomManager is marked locked ("1") with the new password, or unlocked
         * ("0") with an empty one, before the request is sent, so this local change stays even if
         * the request fails.
         */
        if (pwd.isNotEmpty()) {
            RoomManager.instance.myVideoChatRoom?.password = pwd
            RoomManager.instance.myVideoChatRoom?.lockFlag = "1"
            paramsMap["password"] = pwd
        } else {
            RoomManager.instance.myVideoChatRoom?.password = ""
            RoomManager.instance.myVideoChatRoom?.lockFlag = "0"
        }
        paramsMap["roomId"] = roomId
        paramsMap["roomName"] = roomName
        paramsMap["roomSynopsis"] = roomSynopsis
        paramsMap["roomAnnouncement"] = roomAnnouncement

        /**
         * bindToLifecycle ties the request to this activity's lifecycle.
         */
        RoomApi.alterRoomInfo(paramsMap)
            .compose(bindToLifecycle())
            .subscribe(RoomInfoCallback(pwd, charismaShow, roomSynopsis, roomName, this, coverImg))
    }

    /**
     * Gets the submitted values through its constructor instead of reading the form again. The one
     * exception is the announcement, which is read from the activity when the response arrives.
     */
    private class RoomInfoCallback(
        private val pwd: String,
        private val charismaShow: Int,
        private val roomSynopsis: String,
        private val roomName: String,
        private val activity: HiRoomSettingActivity,
        private val coverImg: String
    ) : ApiCallback<Void>() {
        override fun onFail(errorCode: String?, errorMsg: String?) = activity.showToast(errorMsg)

        /**
         * isPwdChange is set on every success, even when the password was left empty, so listeners
         * receive an empty pwd for an unlocked room. backgroundImg always gets coverImg, while
         * coverImg is set only when an icon was uploaded.
         */
        override fun onSuccess(msg: Void?) {
            val tran = ChangeRoomInfoTran()
            tran.isPwdChange = true
            tran.pwd = pwd
            tran.charismaShow = charismaShow
            tran.roomSynopsis = roomSynopsis
            tran.roomName = roomName
            tran.roomAnnouncement = activity.roomAnnouncement
            tran.backgroundImg = coverImg
            if (coverImg.length > 0) tran.coverImg = coverImg
            EventBus.post("ROOM_UPDATE_ROOM_INFO", tran)
            activity.finish()
            activity.showToast(activity.getString(R.string.successfully))
        }
    }

    private fun loadPrivileges() {
        // A failure is ignored, leaving allowRoomGif false.
        MineApi2.getMyUserPrivileges().compose(bindToLifecycle()).subscribe(object : ApiCallback<HiMyPrivilegesEntity>() {
            override fun onSuccess(entity: HiMyPrivilegesEntity?) {
                if (entity?.allowRoomGif == 1) {
                    allowRoomGif = true
                }
            }

            override fun onFail(errorCode: String, errorMsg: String) = Unit
        })
    }

    /**
     * The extra keys are private and reached through the key getters, which both startActivity and
     * initData use, so the writer and the reader always agree on each name.
     */
    companion object {
        private var extraRoomId = "KEY_ROOM"
        private var extraRoomIconUrl = "KEY_ROOM_ICON_URL"
        private var extraRoomName = "KEY_ROOM_NAME"
        private var extraRoomPwd = "KEY_ROOM_PWD"
        private var extraRoomJson = "KEY_ROOM_JSON"
        private var extraRoomYxRoomId = "KEY_ROOM_YXROOMID"
        private var extraCharismaShow = "KEY_ROOM_CHARISMASHOW"
        private val extraIsMyRoom = "KEY_IS_MY_ROOM"
        private val extraMasterUserId = "KEY_ROOM_MASTER_USERID"
        private val extraMasterJson = "KEY_ROOM_MASTER_JSON"
        private val extraRoomSynopsis = "KEY_ROOM_ROOM_SYNOPSIS"
        private val extraJustAdmin = "KEY_ROOM_JUST_ADMIN"
        private val extraHeadwearImg = "KEY_ROOM_HEADWEARIMG"
        private val extraAnnouncement = "KEY_ROOM_ANNOUNCEMENT"
        private val extraMicType = "KEY_MIC_TYPE"
        val keyIsMyRoom: String
            get() = extraIsMyRoom

        val keyMicType: String
            get() = extraMicType

        val keyRoomId: String
            get() = extraRoomId

        val keyAnnouncement: String
            get() = extraAnnouncement

        val keyCharismaShow: String
            get() = extraCharismaShow

        val keyHeadwearImg: String
            get() = extraHeadwearImg

        val keyRoomIconUrl: String
            get() = extraRoomIconUrl

        val keyRoomJson: String
            get() = extraRoomJson

        val keyJustAdmin: String
            get() = extraJustAdmin

        val keyMasterJson: String
            get() = extraMasterJson

        val keyMasterUserId: String
            get() = extraMasterUserId

        val keyRoomName:String
                get() = extraRoomName

        val keyRoomPwd:String
                get() = extraRoomPwd

        val keyRoomSynopsis:String
                get() = extraRoomSynopsis

        val keyYxRoomId:String
                get() = extraRoomYxRoomId

        /**
         * Copies every field initData needs from the RoomUserDealTran, except justAdmin, which
         * comes from the caller.
         */
        fun startActivity(
            context: Context,
            roomUserDealTran: RoomUserDealTran,
            justAdmin: Boolean
        ) {
            val intent = Intent(context, HiRoomSettingActivity::class.java)
            // Put as a long because the screen reads it with getLongExtra.
            intent.putExtra(keyRoomId, roomUserDealTran.roomId)
            intent.putExtra(keyRoomIconUrl, roomUserDealTran.roomIconUrl)
            intent.putExtra(keyRoomName, roomUserDealTran.roomName)
            intent.putExtra(keyRoomPwd, roomUserDealTran.roomPwd)
            intent.putExtra(keyRoomJson, roomUserDealTran.roomJsonStr)
            intent.putExtra(keyYxRoomId, roomUserDealTran.roomYxRoomId)
            intent.putExtra(keyCharismaShow, roomUserDealTran.charismaShow)
            intent.putExtra(keyIsMyRoom, roomUserDealTran.isMyRoom)
            intent.putExtra(keyMasterUserId, roomUserDealTran.masterUserId)
            intent.putExtra(keyMasterJson, roomUserDealTran.masterJson)
            intent.putExtra(keyJustAdmin, justAdmin)
            intent.putExtra(keyHeadwearImg, roomUserDealTran.roomHeadwearImg)
            intent.putExtra(keyAnnouncement, roomUserDealTran.roomAnnouncement)
            intent.putExtra(keyMicType, roomUserDealTran.micType)
            // The synopsis is left out when null, and initData then treats it as empty.
            if (roomUserDealTran.roomSynopsis != null) {
                intent.putExtra(keyRoomSynopsis, roomUserDealTran.roomSynopsis)
            }
            context.startActivity(intent)
        }
    }
}
