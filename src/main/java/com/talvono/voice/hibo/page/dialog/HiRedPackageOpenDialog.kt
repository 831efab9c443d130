/*
 * Shows a dialog with a red package sender's avatar, nickname and a countdown to an end time, and
 * reports when the user opens it. newInstance packs the values into the arguments bundle, and
 * initViews reads them back, fills the views and starts an RxJava timer. Each tick redraws the
 * remaining time. The timer is disposed when it completes or in onDestroy. The open button passes
 * true to the registered callback and then dismisses the dialog.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.blankj.utilcode.util.StringUtils
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRedPackageOpenBinding
import callback.Callback
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import app.billing.TimeZoneConverter
import app.billing.clickWithTrigger as singleClick

class HiRedPackageOpenDialog : BaseDialog<DialogRedPackageOpenBinding>() {
    private var nickname: String = ""
    private var icon: String = ""
    private var time: Long = 0L
    private var callback: Callback<Boolean>? = null
    private var timer: Disposable? = null // RxJava Disposable

    companion object{
        /**
         * Bundle keys shared by newInstance and initViews, so both sides must use the same
         * constants.
         */
        val NICKNAME_KEY = "RED_PACKAGE_NICKNAME"
        val ICON_KEY = "RED_PACKAGE_ICON"
        val TIME_KEY = "RED_PACKAGE_TIME"

        fun newInstance(nickName: String, icon: String, time: Long): HiRedPackageOpenDialog {
            val dialog = HiRedPackageOpenDialog()
            val bundle = Bundle().apply {
                putString(NICKNAME_KEY, nickName)
                putString(ICON_KEY, icon)
                putLong(TIME_KEY, time)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(endTime: Long) {
        // 将GMT+3的结束时间换算为当前时间的时间戳
        val serverEndTime = TimeZoneConverter.toGmt3(endTime)
        // The remaining time is truncated to whole seconds; for example, an end 90,500 ms ahead
        // gives 90 ticks.
        val currentTime = System.currentTimeMillis()
        // 结束时间减去当前时间，转换为秒
        val countdownTime = (serverEndTime - currentTime) / 1000
        // 如果计算出的时间小于等于0，不创建倒计时器
        if (countdownTime <= 0) {
            // A past or current end time creates no timer, so tvCountdown is never updated by this
            // code.
            return
        }

        // intervalRange emits countdownTime values, one per second, starting immediately. Each
        // tick recomputes the remaining time from the clock instead of counting emissions, so the
        // text follows wall time.
        try {
            // 创建RxJava定时器
            timer = Flowable.intervalRange(0, countdownTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { 
                    // 倒计时结束时
                    cancelTimer()
                }
                .subscribe { 
                    // 每秒回调
                    updateCountdownText(serverEndTime)
                }
        } catch (e: Exception) {
        }
    }

    /**
     * 取消倒计时
     */
    private fun cancelTimer() {
        // Disposes unconditionally and clears the field, so later calls do nothing.
        timer?.let {
            it.dispose()
            timer = null
        }
    }

    /**
     * 更新倒计时显示
     */
    private fun updateCountdownText(endTime: Long) {
        val currentTime = System.currentTimeMillis()
        // For example, 3725 seconds gives hour 1, minute 2 and second 5, shown as " 01 h 02 m 05
        // s".
        val remainingSeconds = ((endTime - currentTime) / 1000).toInt()
        
        // Once one second or less remains, the text becomes "0".
        if (remainingSeconds > 1) {
            // 计算小时、分钟、秒
            val second = remainingSeconds % 60
            val minute = (remainingSeconds % 3600) / 60
            val hour = remainingSeconds / 3600
            
            // 格式化为 时 分 秒 格式
            binding.tvCountdown.text = String.format(Locale.US, " %02d h %02d m %02d s", hour, minute, second)
        } else {
            binding.tvCountdown.text = "0"
        }
    }

    /**
     * Returns this so it can be chained after newInstance. Without a callback, the open button
     * only dismisses.
     */
    fun setCallback(callback: Callback<Boolean>): HiRedPackageOpenDialog {
        this.callback = callback
        return this
    }

    /**
     * 确保定时器在需要时被取消
     */
    private fun cancelTimerIfActive() {
        // Clears the field only while the timer is still live.
        timer?.let {
            if (!it.isDisposed) {
                it.dispose()
                timer = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fragment被销毁时取消定时器
        cancelTimerIfActive()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_red_package_open
    }

    override fun initViews() {
        // The !! throws if arguments is null, so the dialog must come from newInstance.
        nickname = arguments?.getString(NICKNAME_KEY, "")!!
        icon = arguments?.getString(ICON_KEY, "")!!
        time = arguments?.getLong(TIME_KEY, 0L)!!
        // A time of 0, the default when the key is absent, shows no countdown.
        if (time > 0L) {
            startCountdown(time)
        }
        if (!StringUtils.isEmpty(icon)) {
            ImageLoader.load(binding.ivAva, icon)
        }
        if (!StringUtils.isEmpty(nickname)) {
            // The string resource is used as a prefix directly before the nickname.
            binding.tvNickname.text = StringUtils.getString(R.string.red_envelope_is_from) + nickname
        }
        binding.btnOpen.singleClick {
            callback?.onSuccess(true)
            dismiss()
        }
        binding.ivClose.singleClick {
            dismiss()
        }
    }

    override fun initData() {
    }
}
