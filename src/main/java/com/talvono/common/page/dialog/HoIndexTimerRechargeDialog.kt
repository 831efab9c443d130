/*
 * Shows a bottom-sheet offer built from one entry of the recharge list, with a live countdown and
 * a purchase button. initView reads the arguments, wires the cancel button and requests the list.
 * A non-empty reply fills the diamond, bonus and price labels and only then starts the countdown,
 * while an empty one dismisses the dialog. The countdown subscription is kept in
 * countdownDisposable and disposed in onDestroy. initData makes the dialog non-cancelable and
 * listens for recharge-success messages, which refresh and store the user info and send tracking
 * events, one of them at most once per user id.
 */
package com.talvono.common.page.dialog

import android.graphics.Paint
import android.view.View
import api.ApiCallback
import api.ApiRepository
import callback.Callback
import channel.ChannelUtil
import com.android.billingclient.api.BillingClient
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.databinding.DialogIndexTimerRechargeBinding
import com.talvono.common.entity.HiChargeEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.library.base.BaseBottomDialog
import app.config.LoginManager2
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import com.talvono.common.R
import event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import app.billing.DateUtils
import app.resources3.StringResources
import app.billing.EventNames
import app.billing.TrackingLog
import app.billing.GooglePayManager
import java.util.concurrent.TimeUnit

class HoIndexTimerRechargeDialog : BaseBottomDialog<DialogIndexTimerRechargeBinding>() {
    /**
     * Read from the "KEY_OF_TYPE" argument in initView; newInstance always puts it, and -1 is the
     * default when the key is absent.
     */
    private var type = 1

    /**
     * Read from "KEY_OF_SECOND", which newInstance does not put, so it stays 0 for dialogs built
     * that way.
     */
    private var secondType = 0
    /**
     * When set, the cancel button reports -1 to it before dismissing.
     */
    private var callback: Callback<Int>? = null

    lateinit var billingClient : BillingClient
    private var countdownDisposable  : Disposable?=null// 保存计时器订阅
    /**
     * Start value of the countdown; each tick shows this value minus the tick index.
     */
    private var remainingSeconds: Long = 0L // 剩余秒数

    companion object {
        fun newInstance(type: Int): HoIndexTimerRechargeDialog {
            val dialog = HoIndexTimerRechargeDialog()
            dialog.arguments = android.os.Bundle().apply { putInt("KEY_OF_TYPE", type) }
            return dialog
        }
    }


    // 启动倒计时
    private fun startCountdown() {
        // The length runs from now to the timestamp DateUtils.tomorrowStartMillis returns, less 12
        // hours when more than 12 hours remain. For example, 20 hours left gives 8 hours (28800
        // seconds), while 5 hours left gives 18000 seconds. A negative result or any exception
        // falls back to 10 seconds.
        var totalCountdownSeconds: Long
        try {
            val tomorrowStartMillis = DateUtils.tomorrowStartMillis()
            // 获取当前时间戳（毫秒）
            val currentTimeMillis = System.currentTimeMillis()
            val diffMillis = tomorrowStartMillis - currentTimeMillis
            val diffSeconds = diffMillis / 1000 // 毫秒转秒
            //12小时（毫秒）
            val twelveHoursMillis = 12 * 3600 * 1000L
            // The comparison uses milliseconds, and the result is converted to seconds.
            totalCountdownSeconds = if(diffMillis > twelveHoursMillis){
                (diffMillis-twelveHoursMillis)/1000
            }else{
                diffSeconds
            }

            // 边界值处理
            if (totalCountdownSeconds < 0) {
                // 异常情况默认10秒
                totalCountdownSeconds = 10
            }
        } catch (e: Exception) {
            // 防御性处理
            totalCountdownSeconds = 10
        }
        remainingSeconds = totalCountdownSeconds // 秒数
        // intervalRange emits 0 through totalCountdownSeconds minus 1, the first at once and then
        // one per second, so the label shows remainingSeconds down to 1 and doOnComplete then
        // writes "00:00:00". With a count of 0 no tick is emitted and the label goes straight to
        // "00:00:00". Results are moved to the main thread because they write to views.
        countdownDisposable = Observable.intervalRange(0, totalCountdownSeconds, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                //倒计时结束
                binding.tvTime.text = "00:00:00"
            }
            .subscribe { t ->
                val countDown = (remainingSeconds-t)
                binding.tvTime.text = DateUtils.formatDuration(countDown.toInt())
            }
    }

    /**
     * Requests the recharge list once per dialog, bound to the dialog lifecycle, and fills the
     * offer from a single entry.
     */
    private fun loadChargeOptions() {
        ApiRepository.getRechargeList()
            .compose(this.bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiChargeEntity>>() {
                override fun onSuccess(response: List<HiChargeEntity>?) {
                    if (response != null && response.isNotEmpty()) {
                        // The first entry with recommend equal to 1 wins; when none has it, the
                        // first entry is used.
                        val chooseEntity = response.find { it.recommend == 1 } ?: response[0]
                        if (chooseEntity.diamondNum != null) {
                            binding.tvFinalNum.visibility = View.VISIBLE
                            // Shows base plus bonus diamonds, with a null bonus counted as 0, so
                            // 100 and 20 show "120".
                            binding.tvFinalNum.text =
                                (chooseEntity.diamondNum + (chooseEntity.giveDiamondNum ?: 0)).toString()
                        } else binding.tvFinalNum.visibility = View.GONE
                        // The first-charge bonus label is hidden when the value is null or 0; a
                        // value of 50 shows "+ 50".
                        if (chooseEntity.firstChargeGive != null) {
                            if (chooseEntity.firstChargeGive == 0) binding.tvSendNum.visibility =
                                View.GONE
                            else {
                                binding.tvSendNum.visibility = View.VISIBLE
                                binding.tvSendNum.text = "+ ${chooseEntity.firstChargeGive}"
                            }
                        } else binding.tvSendNum.visibility = View.GONE
                        // The old price shows only when it is non-null and non-zero; OR-ing the
                        // flag adds the strike-through while keeping the view's other paint flags.
                        if (chooseEntity.originalPrice != null && chooseEntity.originalPrice != 0.0) {
                            binding.tvOldPrice.visibility = View.VISIBLE
                            binding.tvOldPrice.text = "$ ${chooseEntity.originalPrice}"
                            binding.tvOldPrice.paintFlags =
                                binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else binding.tvOldPrice.visibility = View.GONE
                        if (chooseEntity.price != null) {
                            binding.tvNowPrice.visibility = View.VISIBLE
                            binding.tvNowPrice.text = "$ ${chooseEntity.price}"
                            // Purchases go through Google Play only on that channel, passing the
                            // current time in milliseconds as a string and the entry's batchNo;
                            // other channels only get a toast.
                            binding.tvNowPrice.setOnClickListener {
                                if(ChannelUtil.isGooglePlayChannel(context)){
                                    GooglePayManager.getInstance()
                                        .startPurchase(
                                            this@HoIndexTimerRechargeDialog.getActivity(),
                                            System.currentTimeMillis().toString(),
                                            chooseEntity.batchNo
                                        )
                                }else{
                                    showToast("HW PAY NEED")
                                }
                            }
                        } else binding.tvNowPrice.visibility = View.GONE
                        // Clears the label before startCountdown sets the first value.
                        binding.tvTime.text=""
                        startCountdown()
                    } else {
                        // A null or empty list closes the dialog. A failed call in onFail leaves it open
                        // with no countdown.
                        dismiss()
                        showToast(StringUtils.getString(StringResources.please_try_again_later))
                    }
                }

                // Only shows the server message; the dialog stays open and the countdown never
                // starts.
                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    // 停止计时器
    private fun cancelCountdown() {
        // Disposes only a live subscription and clears the field at that point, so repeated calls
        // do nothing.
        countdownDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                countdownDisposable = null
            }
        }
    }

    /**
     * Fetches the current user and stores it through LoginManager2; failures are ignored.
     */
    private fun getMyInfo() {
        ApiRepository.requestUserInfo()
            .compose(this.bindToLifecycle())
            .subscribe(object : ApiCallback<LoginEntity>() {
                override fun onSuccess(loginEntity: LoginEntity) {
                    LoginManager2.getInstance().saveLoginEntity(loginEntity)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown() // 销毁时停止计时器
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_index_timer_recharge
    }

    override fun initView() {
        // The !! throws when the dialog has no arguments; newInstance always supplies a bundle.
        type = arguments?.getInt("KEY_OF_TYPE", -1)!!
        secondType = arguments?.getInt("KEY_OF_SECOND",0)!!
        binding.ivCancel.setOnClickListener {
            if (null != callback) {
                callback!!.onSuccess(-1)
            }
            dismiss()
        }
        loadChargeOptions()
    }

    override fun initData() {
        TrackingLog.logKey(EventNames.preferentialRechargeEvent)
        // Back presses and outside taps no longer close the dialog, so it closes through the
        // cancel button or the code's own dismiss calls.
        isCancelable = false
        billingClient = GooglePayManager.getInstance().getBillingClient()
        // Each MSG_RECHARGE_SUCCESS message, true or false, refreshes the user info; the observer
        // is registered with this dialog as its owner.
        EventBus.observe(
            "MSG_RECHARGE_SUCCESS",
            Boolean::class.java,
            this
        ) {
            getMyInfo()
            if(it == true){
                TrackingLog.logKey(EventNames.preferentialRechargeSucceedEvent)
            }
            // The stored flag key is the event name plus the current user id, so the per-user
            // event is logged only for the first success seen for that id in this app's
            // preferences. The id is read before getMyInfo's reply can update the stored login.
            if(it == true && SPUtils.getInstance()
                    .getBoolean(EventNames.preferentialRechargeSucceedUserUvEvent+ LoginManager2.getInstance().loginEntity.id,false)==false){
                TrackingLog.logKey(EventNames.preferentialRechargeSucceedUserUvEvent)
                SPUtils.getInstance().put(
                    EventNames.preferentialRechargeSucceedUserUvEvent+ LoginManager2.getInstance().loginEntity.id,true)
            }
        }
    }

}
