/*
 * Collects a room name, a mic type and an optional cover image, then creates a room through
 * RoomApi and enters it. At start it requests the user's privileges, which only decide whether GIF
 * covers may be picked. The cover flows from pickRoomIcon through uploadRoomIcon into
 * coverImageUrl, and the mic type returns from HiRoomTypeActivity through the KEY_SWITCH_MIC_TYPE
 * event. createRoom sends whatever these fields hold when the confirm button is tapped, so a name
 * alone is enough and the cover may still be null.
 */
package com.talvono.voice.hibo.page.activity

import app.billing.clickWithTrigger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.api.MineApi2
import api.ApiCallback
import api2.RoomApi
import app.billing.OssUploader
import utils.ImagePicker
import app.room.RoomConfig
import com.talvono.common.base.BaseActivity
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.entity.HiMyPrivilegesEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiChatCreatRoomBinding
import com.talvono.voice.hibo.entity.ChangeRoomInfoTran
import com.talvono.voice.hibo.entity.HoVChatCreateRoomEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import com.talvono.voice.hibo.page.activity.room.HiRoomTypeActivity
import cache.SearchCache
import event.EventBus
import callback.BooleanCallback
import callback.SimpleCallback

class HiChatCreateRoomActivity : BaseActivity<ActivityHiChatCreatRoomBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_hi_chat_creat_room

    override fun initData(savedInstanceState: Bundle?) {
        // Until this request succeeds, allowGif stays false. A GIF picked before then, or after a
        // failed request, is refused.
        loadPrivileges()
    }

    override fun initView() {
        setStatusBarLight(true)
        binding.tvBackIcon.clickWithTrigger { finish() }
        binding.ivRoomPic.clickWithTrigger { pickRoomIcon() }
        binding.llRoomType.clickWithTrigger {
            // Passes the current micType to the type screen; the chosen type comes back by event,
            // not as an activity result.
            HiRoomTypeActivity.start(this@HiChatCreateRoomActivity, micType, false)
        }
        binding.tvComfire.clickWithTrigger {
            // Trimming means a name made only of spaces counts as empty.
            val roomName = binding.etRoomName.text.trim().toString()
            if(roomName.isEmpty()){
                showToast(getString(R.string.please_enter_a_room_name))
                return@clickWithTrigger
            }
            // The password is always "" here, so the start call without a password is the one taken.
            createRoom(roomName, "")
        }

        // Registered with this activity as owner; each posted Int replaces micType and updates the
        // label.
        EventBus.observe("KEY_SWITCH_MIC_TYPE", Int::class.java, this) { type -> onMicTypeChanged(type) }
    }

    /**
     * Only values 1 to 4 change the label. Any other value still replaces micType, so 5 would be
     * sent on create while the text shows the earlier type.
     */
    private fun onMicTypeChanged(micType: Int) {
        this.micType = micType
        if (micType == 1) {
            binding.typeText.text = getString(R.string.room_mic_type_hot)
        } else if (micType == 2) {
            binding.typeText.text = getString(R.string.room_mic_type_constellation)
        } else if (micType == 3) {
            binding.typeText.text = getString(R.string.room_mic_type_travel)
        } else if (micType == 4) {
            binding.typeText.text = getString(R.string.room_mic_type_party)
        }
    }

    /**
     * Null until an upload succeeds, and sent as coverImg even when null.
     */
    private var coverImageUrl: String? = null

    /**
     * Only ever set to true, by loadPrivileges; read by pickRoomIcon to decide whether GIFs pass.
     */
    private var allowGif = false

    /**
     * Starts at 1, the hot type, which matches the label shown before any event arrives.
     */
    private var micType = 1

    private fun createRoom(roomName: String, pwd: String?) {
        showLoading()

        val map = hashMapOf<String, Any?>()
        map["coverImg"] = coverImageUrl
        map["micType"] = micType
        // An empty password is sent as an empty string, not left out of the map.
        map["password"] = pwd
        map["roomName"] = roomName

        RoomApi.createRoom(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HoVChatCreateRoomEntity>() {
                override fun onSuccess(entity: HoVChatCreateRoomEntity) {
                    dismissLoading()
                    showToast(getString(R.string.succeeded_in_creating_a_room))
                    //房间发生变化
                    SearchCache.setRoomChanged(true)
                    //需要更新房间信息
                    val info = ChangeRoomInfoTran()
                    info.isNeedUpdateInfoRoom = true
                    EventBus.post("ROOM_UPDATE_ROOM_INFO", info)
                    //创建房间成功
                    EventBus.post("ROOM_CREATE_ROOM_SUCCESS", true)
                    // The id from the create response is the room HiRoomActivity opens.
                    val roomId = entity.id
                    //密码不为空时带上密码进入房间
                    if (!pwd.isNullOrEmpty()) {
                        HiRoomActivity.start(this@HiChatCreateRoomActivity, roomId, true, pwd, null, false)
                    } else {
                        HiRoomActivity.start(this@HiChatCreateRoomActivity, roomId, true, "", null, false)
                    }
                    // finish runs after start, so this screen closes once the room screen has been
                    // launched.
                    finish()
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                    dismissLoading()
                }
            })
    }

    private fun loadPrivileges(){
        MineApi2.getMyUserPrivileges().compose(bindToLifecycle())
            .subscribe(object :ApiCallback<HiMyPrivilegesEntity>(){
                override fun onSuccess(entity: HiMyPrivilegesEntity?) {
                    // A null entity, or any allowRoomGif value other than 1, leaves GIFs
                    // disallowed.
                    if(entity != null && entity.allowRoomGif == 1){
                        allowGif = true
                    }
                }

                // Failures are ignored, which keeps allowGif false.
                override fun onFail(errorCode: String, errorMsg: String) {
                }

            })
    }

    private fun uploadRoomIcon(filePath: String) {
        // Same tab gate as the room theme upload: tab 0 shows the update-version toast and stops.
        // Unlike that upload, this path has no size check.
        if(RoomConfig.holder.getInstance().tab == 0) {
            showToast(getString(R.string.updated_version))
            return
        }

        showLoading()
        // Icons go under hibo/room/icon.
        OssUploader.uploadFile(this, filePath, "hibo/room/icon", object : BooleanCallback<String?>() {
            override fun onSuccess(url: String?) {
                dismissLoading()

                // Set before the preview update; the preview itself loads the local file path, not
                // this URL.
                coverImageUrl = url
                runOnUiThread {
                    ImageLoader.loadRounded(
                        binding.ivRoomPic, 
                        filePath, 
                        10f
                    )
                }
            }

            // coverImageUrl keeps any earlier upload, so after a failed replacement the room is
            // still created with the previous cover.
            override fun onFail(message: String?) {
                showToast(getString(R.string.upload_failed))
                dismissLoading()
            }
        })
    }

    private fun pickRoomIcon() {
        ImagePicker.pick(this, object : SimpleCallback<String>(){
            override fun onSuccess(localFileAddress: String) {
                // The suffix test is case-sensitive and looks only at the path's ending. For
                // example, "a.gif" is refused when allowGif is false, while any other ending goes
                // on to upload.
                if(!allowGif && localFileAddress.endsWith(".gif")){
                    showToast(R.string.you_can_not_gifs)
                    return
                }
                uploadRoomIcon(localFileAddress)
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HiChatCreateRoomActivity::class.java)
            context.startActivity(intent)
        }
    }
}
