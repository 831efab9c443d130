/*
 * Schedules an activity in the user's own room and sends its details to the server. On start, the
 * user's room is fetched and its id is kept. Picking a picture uploads it and stores the returned
 * address as the banner. The time and duration pickers fill startTime and duration. Submit checks
 * every field in a fixed order and shows the first failing message; otherwise it posts all values
 * as one map, posts a success event and closes the screen.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import api.ApiCallback
import api.ApiRepository
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ColorUtils
import callback.SimpleCallback
import callback.BooleanCallback
import com.talvono.common.base.BaseActivity
import com.talvono.common.entity.HiMyVideoChatRoomEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiCreateActRoomBinding
import event.EventBus
import log.Logger
import app.api.MineApi2
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.room.RoomConfig
import rx.RxHelper
import app.billing.DateUtils
import app.billing.OssUploader
import utils.ImagePicker
import app.billing.clickWithTrigger
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class HiCreateActRoomActActivity : BaseActivity<ActivityHiCreateActRoomBinding>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, HiCreateActRoomActActivity::class.java))
        }
    }

    /**
     * Null until an upload succeeds; validateAndSubmit refuses to send while it is empty.
     */
    private var bannerUrl: String? = null
    /**
     * -1 means no room is known: it is the initial value, and a null server result resets it. Any
     * room id other than -1 lets submission go ahead.
     */
    private var roomId: Long = -1L
    /**
     * Timestamp parsed from the picked time, or -1 until a time is chosen; validateAndSubmit
     * compares it with System.currentTimeMillis.
     */
    private var startTime: Long = -1
    /**
     * Hours from the duration picker, 1 to 3, or -1 until one is chosen.
     */
    private var duration: Int = -1

    override fun initParams(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hi_create_act_room
    }

    /**
     * Loading is shown here and dismissed only in onComplete, so every path that ends the request
     * must reach onComplete to clear it.
     */
    private fun loadMyRoom() {
        showLoading()
        ApiRepository.queryMyRoom().compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<HiMyVideoChatRoomEntity>() {
                override fun onSuccess(roomInfo: HiMyVideoChatRoomEntity?) {
                    if (roomInfo == null) {
                        roomId = -1
                    } else {
                        roomId = roomInfo.id
                    }
                }

                // A failure leaves roomId as it was, so with the initial -1 every submit stops at
                // the create-room-first message.
                override fun onFail(errorCode: String, errorMsg: String) {
                }


                override fun onComplete() {
                    super.onComplete()
                    dismissLoading()
                }
            })
    }

    override fun initView() {
        // The query runs without blocking the listeners set below, so a submit tapped before the
        // reply arrives still sees roomId -1 and is refused.
        loadMyRoom()
        binding.backIcon.clickWithTrigger { finish() }

        binding.picImage.clickWithTrigger {
            pickImage()
        }

        binding.startArrow.clickWithTrigger {
            // Selectable range: from 20 minutes from now up to one year ahead
            val startDate = Calendar.getInstance()
            startDate.add(Calendar.MINUTE, 20)

            val endDate = Calendar.getInstance()
            endDate.add(Calendar.YEAR, 1)
            // The chosen date is formatted to text, then parsed back into startTime. The stored
            // timestamp therefore matches the text shown in startTimeText, down to the seconds
            // column that setType enables.
            TimePickerBuilder(this) { date, v ->
                val strTime =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
                startTime = DateUtils.parseTimestamp(strTime)
                Logger.debug("selected time: $strTime")
                binding.startTimeText.text = strTime
            }.setRangDate(startDate, endDate)
                .setLabel("Y", "M", "D", "H", "M", "S").setType(booleanArrayOf(true, true, true, true, true, true))
                .isDialog(true).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.confirm)).build()
                .show()
        }

        binding.durationIcon.clickWithTrigger {
            showDurationPicker()
        }

        binding.submitText.clickWithTrigger {
            validateAndSubmit()
        }
    }

    /**
     * Checks run room, banner, theme, description, start time, time still ahead, then duration,
     * and the first one that fails returns. createRoom is reached only when all pass.
     */
    private fun validateAndSubmit() {
        if (roomId == -1L) {
            showToast(getString(R.string.you_have_create_room_first))
            return
        }
        if (StringUtils.isEmpty(bannerUrl)) {
            showToast(getString(R.string.upload_pic_first))
            return
        }
        // Both texts are trimmed first, so input made only of spaces counts as empty.
        val theme = binding.themeNameEdit.text?.trim().toString()
        val actDesc = binding.activityDescEdit.text?.trim().toString()
        if (StringUtils.isEmpty(theme)) {
            showToast(getString(R.string.input_theme_first))
            return
        }
        if (StringUtils.isEmpty(actDesc)) {
            showToast(getString(R.string.input_desc_first))
            return
        }

        if (startTime == -1L) {
            showToast(getString(R.string.input_start_time))
            return
        }

        // The start time must still lie in the future
        if (System.currentTimeMillis() - startTime > 0) {
            showToast(getString(R.string.time_error_must_late))
            return
        }

        if (duration == -1) {
            showToast(getString(R.string.duration_not_empty))
            return
        }

        createRoom(theme, actDesc)
    }

    /**
     * The selected row index maps to hours, for example row 1 sets duration to 2 and the label to
     * "2h". Only the first column is used, because setPicker gets null for the other two.
     */
    private fun showDurationPicker() {
        val items = Arrays.asList("1h", "2h", "3h")
        val color = ColorUtils.getColor(R.color.theme_Primary)
        val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            when (options1) {
                0 -> {
                    duration = 1
                    binding.activityDurationText.text = "1h"
                }

                1 -> {
                    duration = 2
                    binding.activityDurationText.text = "2h"
                }

                2 -> {
                    duration = 3
                    binding.activityDurationText.text = "3h"
                }
            }
        }
            .setContentTextSize(20)
            .setCancelText(getString(R.string.cancel))
            .setCancelColor(color)
            .setTitleText("")
            .setTitleColor(ColorUtils.getColor(R.color.white))
            .setSubmitText(getString(R.string.confirm))
            .setSubmitColor(color)
            .setSubCalSize(16)
            .setTextColorCenter(ColorUtils.getColor(R.color.white))
            .setItemVisibleCount(3)
            .setContentTextSize(22)
            .setBgColor(Color.BLACK)
            .setTitleBgColor(Color.BLACK)
            .isDialog(true)
            .build<String>()
        pvOptions.setPicker(items, null, null)
        pvOptions.show()
    }

    /**
     * Sends the values exactly as the fields hold them. bindToLifecycle ties the request to this
     * screen's lifecycle.
     */
    private fun createRoom(
        theme: String,
        actDesc: String
    ) {
        val body = HashMap<String, Any?>()
        body["bannerUrl"] = bannerUrl
        body["title"] = theme
        body["intro"] = actDesc
        body["duration"] = duration
        body["roomId"] = roomId
        body["startTime"] = startTime
        MineApi2.createMyRoom(body).compose(bindToLifecycle()).subscribe(object : ApiCallback<Void?>() {
            override fun onFail(errorCode: String, errorMsg: String) {
                Logger.debug("onFail:${errorMsg}")
                showToast(errorMsg)
            }

            override fun onSuccess(t: Void?) {
                Logger.debug("创建活动 onSuccess")
                // The success event is posted before finish, and the toast is shown after it.
                EventBus.post(
                    "VPT_CREATE_ROOM_ACT_SUCCESS",
                    true
                )
                finish()
                showToast(getString(R.string.succeed))
            }
        })
    }

    /**
     * When the room config tab is 0, no upload happens and a message is shown instead. Otherwise
     * the file goes to the "hibo/room/act" folder and the loading state is cleared on both
     * outcomes.
     */
    private fun uploadCover(localFileAddress: String) {
        if (RoomConfig.holder.getInstance().tab == 0) {
            showToast(getString(R.string.updated_version))
            return
        }
        showLoading()
        OssUploader.uploadFile(this, localFileAddress, "hibo/room/act", object : BooleanCallback<String?>() {
            override fun onFail(er: String?) {
                showToast(getString(R.string.upload_failed))
                dismissLoading()
            }

            override fun onSuccess(url: String?) {
                // The returned url is stored as given; if it is null, the empty check in
                // validateAndSubmit still blocks submission.
                bannerUrl = url
                ThreadUtils.runOnUiThread(Runnable {
                    dismissLoading()
                    // The preview is drawn from the local file path, not from the uploaded
                    // address.
                    runOnUiThread { ImageLoader.loadRounded(binding.picImage, localFileAddress, 10f) }
                })
            }
        })
    }

    private fun pickImage() {
        // Stops the picker from starting once the activity has been destroyed.
        if (isDestroyed) return
        ImagePicker.pick(this, object : SimpleCallback<String>() {
            override fun onSuccess(localUrl: String) {
                uploadCover(localUrl)
            }
        })
    }
}
