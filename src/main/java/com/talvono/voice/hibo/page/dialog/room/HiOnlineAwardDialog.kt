/*
 * Shows an online-time reward that either counts down to a draw or displays a result the caller
 * already has. The starting state, room id, timer length and any prefetched entity travel in the
 * arguments. initData reads them and hands the state to applyState, which sets the views and, for
 * the countdown state, starts a CountDownTimer whose finish calls fetchLottery. fetchLottery asks
 * RoomApi for the draw and re-enters applyState with the outcome. The revealed flag decides
 * whether dismissal reports true through the callback.
 */
package com.talvono.voice.hibo.page.dialog.room

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import api.ApiCallback
import api2.RoomApi
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiOnlineAwardBinding
import com.talvono.voice.hibo.entity.room.RoomOpenLotteryEntity
import app.billing.clickWithTrigger as setOnClick
import app.voice.room.RoomHelper
import app.room.RoomConfig
import rx.RxHelper
import java.util.Locale

class HiOnlineAwardDialog : BaseDialog<DialogHiOnlineAwardBinding>() {

    private var callback: Callback<Boolean>? = null
    private var countDownTimer: CountDownTimer? = null
    private var lotteryEntity: RoomOpenLotteryEntity? = null
    private var timerMillis: Long? = 0L
    /**
     * Set once a result state is shown or a failure other than "8341" occurs; onDismiss calls back
     * only when it is true.
     */
    private var revealed: Boolean = false
    private var roomId = -1L
    override fun getLayoutId() = R.layout.dialog_hi_online_award

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling first stops a pending tick or finish from touching the views or starting a
        // request after the dialog closes.
        cancelCountdown()
        if (revealed) {
            callback?.onSuccess(revealed)
        }
        super.onDismiss(dialog)
    }

    override fun initData() {
        val state = arguments?.getInt(TYPE, 1) ?: 1
        lotteryEntity = arguments?.getParcelable(ENTITY)
        timerMillis = arguments?.getLong(TIMER, 0L) ?: 0L
        roomId = arguments?.getLong(ROOM_ID, -1L) ?: -1L
        applyState(state)
    }

    override fun initListeners() {
        dialog?.window?.setWindowAnimations(R.style.DialogScaleAnimation)
        binding.tvConfirm.setOnClick { dismiss() }
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun fetchLottery() {
        // -1 is the default when no room id was passed. Dismissing here leaves revealed false from
        // the countdown state, so no callback fires.
        if (roomId == -1L) {
            // 房间id错误
            dismiss()
            return
        }
        val map: HashMap<String, Any> = HashMap()
        map["searchValue"] = roomId
        RoomApi.openLottery(map)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<RoomOpenLotteryEntity>() {
                override fun onSuccess(result: RoomOpenLotteryEntity?) {
                    if (result != null) {
                        lotteryEntity = result
                        applyState(1)
                    } else {
                        applyState(2)
                    }
                    // The dialog stays open on success so the result can be seen; the callback
                    // fires only once the user dismisses it.
                    revealed = true
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Error code "8341" sets the online flag and closes without marking the result
                    // revealed, so no callback is sent. Any other error clears sessionTime and
                    // closes with revealed set, so the callback receives true.
                    if (errorCode == "8341") {
                        RoomConfig.instance.online = true
                    } else {
                        RoomConfig.instance.sessionTime = 0L
                        revealed = true
                    }
                    dismiss()
                }
            })
    }

    // 0: counting down, 1: award received, 2: no award
    private fun applyState(type: Int) {
        binding.tvTitle.visibility = if (type == 1) View.VISIBLE else View.INVISIBLE
        binding.tvContent.paint.isFakeBoldText = type != 0
        binding.tvConfirm.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.tvCountdownHint.visibility = if (type == 0) View.VISIBLE else View.GONE
        // Any state other than counting down counts as revealed, so a dialog opened directly in
        // state 1 or 2 reports true when closed.
        revealed = type != 0
        when (type) {
            // timerMillis is never null after initData, so state 0 always starts a countdown. A
            // length of 0 makes CountDownTimer call onFinish at once, which goes straight to
            // fetchLottery.
            0 -> timerMillis?.run { startCountdown(this) }
            2 -> binding.tvContent.text = context?.getString(R.string.Bad_luck)
        }
        when (type) {
            0 -> ImageLoader.load(binding.ivIcon, R.mipmap.icon_online_award)
            1 -> {
                val entity = lotteryEntity
                val icon = entity?.icon
                ImageLoader.load(binding.ivIcon, icon, icon)
                // Without an entity the label is built from type 0 and 0 days.
                val pair =
                    if (null != entity) Pair(entity.awardType, entity.awardNum) else Pair(0, 0)
                val desc = RoomHelper.getInstance().formatDaysLabel(pair.first, pair.second)
                binding.tvContent.text = desc
            }
            2 -> ImageLoader.load(binding.ivIcon, R.mipmap.icon_online_no_reward)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown(millis: Long) {
        ImageLoader.load(binding.ivIcon, R.mipmap.icon_online_award)
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onFinish() {
                fetchLottery()
                ImageLoader.load(binding.ivIcon, R.mipmap.icon_online_award_open)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Remaining time is split into minutes and seconds. For example, 125000 ms gives
                // 125 s, which is 2 minutes and 5 seconds, shown as 02:05; minutes are not capped
                // at 59.
                val total = millisUntilFinished / 1000
                val minutes = total / 60
                val seconds = total % 60
                binding.tvContent.text = String.format(Locale.US, "%02d:%02d", minutes, seconds)
            }
        }.start()
    }

    fun setCallback(callback: Callback<Boolean>) = this.also {
        this.callback = callback
    }

    companion object {
        fun newInstance(
            type: Int,
            roomId: Long,
            timer: Long? = 0L,
            entity: RoomOpenLotteryEntity? = null
        ): HiOnlineAwardDialog {
            val dialog = HiOnlineAwardDialog()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            bundle.putLong(ROOM_ID, roomId)
            bundle.putLong(TIMER, timer ?: 0L)
            bundle.putParcelable(ENTITY, entity)
            dialog.arguments = bundle
            return dialog
        }

        private const val TYPE = "TYPE"
        private const val ENTITY = "ENTITY"
        private const val TIMER = "TIMER"
        private const val ROOM_ID = "ROOM_ID"
    }
}
