/*
 * Shows a bottom-sheet recharge offer for one entry of the recharge list, with a 45-second
 * countdown on a label and a progress view. initView resets both to zero, wires the cancel button
 * and requests the list. A non-empty reply fills the diamond and price labels, sets the purchase
 * click and then starts the countdown; an empty reply dismisses the dialog. The countdown
 * subscription lives in countdownDisposable and is disposed both by the cancel button and in
 * onDestroy.
 */
package com.talvono.common.page.dialog

import api.ApiCallback
import api.ApiRepository
import channel.ChannelUtil
import com.android.billingclient.api.BillingClient
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.databinding.DialogVideoRechargeBinding
import com.talvono.common.entity.HiChargeEntity
import com.talvono.library.base.BaseBottomDialog
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import com.talvono.common.R
import app.resources3.StringResources
import io.reactivex.android.schedulers.AndroidSchedulers
import app.billing.GooglePayManager
import java.util.concurrent.TimeUnit

class HoVideoRechargeDialog : BaseBottomDialog<DialogVideoRechargeBinding>() {
    lateinit var billingClient : BillingClient
    private var countdownDisposable  : Disposable?=null// 保存计时器订阅

    companion object {
        fun newInstance(): HoVideoRechargeDialog = HoVideoRechargeDialog()
    }


    // 启动45秒倒计时
    private fun startCountdown() {
        // Ticks 0 to 44 arrive once a second, the first at once, so the label runs from 45 down to
        // 1. After that, doOnComplete sets "0" and empty progress.
        countdownDisposable = Observable.intervalRange(0, 45, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                binding.tvTimeText.text = "0"
                binding.timerView.progress=0
            }
            .subscribe { t ->
                val countDown = (45-t).toInt()
                // One-digit values get a leading zero: t = 40 gives 5 and "00:05", while t = 30
                // gives 15 and "00:15".
                if (countDown.toString().length==1){
                    binding.tvTimeText.text = "00:0$countDown"
                }else{
                    binding.tvTimeText.text = "00:$countDown"
                }
                // Integer division gives the percentage left: 45 gives 100, 22 gives 48 and 1
                // gives 2.
                binding.timerView.progress=countDown*100/45
            }
    }

    private fun loadChargeOptions() {
        ApiRepository.getRechargeList()
            .compose(this.bindToLifecycle())
            .subscribe(object : ApiCallback<List<HiChargeEntity>>() {
                override fun onSuccess(response: List<HiChargeEntity>?) {
                    if (!response.isNullOrEmpty()) {
                        // 只看第一项是否为推荐项，否则取第二项
                        val chooseEntity = response.firstOrNull()?.takeIf { it.recommend == 1 } ?: response.getOrNull(1) ?: response[0]
                        // A null bonus counts as 0, so 100 and 20 show "120".
                        binding.tvNum.text = (chooseEntity.diamondNum+ (chooseEntity.giveDiamondNum ?: 0)).toString()
                        binding.tvPrice.text = "$ ${chooseEntity.price}"
                        // Purchases go through Google Play only on that channel, with the current
                        // time in milliseconds as a string and the entry's batchNo; other channels
                        // only get a toast.
                        binding.rlRecharge.setOnClickListener {
                            if(ChannelUtil.isGooglePlayChannel(context)){
                                GooglePayManager.getInstance()
                                    .startPurchase(
                                        this@HoVideoRechargeDialog.getActivity(),
                                        System.currentTimeMillis().toString(),
                                        chooseEntity.batchNo)
                            }else{
                                showToast("HW PAY NEED")
                            }
                        }
                        // The countdown starts only after options load. A null or empty list closes the
                        // dialog instead.
                        startCountdown()
                    } else {
                        dismiss()
                        showToast(StringUtils.getString(StringResources.please_try_again_later))
                    }
                }

                // Only shows the server message; the dialog stays open showing "0" with zero
                // progress, and no countdown starts.
                override fun onFail(errorCode: String, errorMsg: String) {
                    showToast(errorMsg)
                }
            })
    }

    // 停止计时器
    private fun cancelCountdown() {
        // Disposes only a live subscription, so the call is harmless when the cancel button has
        // already run it before onDestroy.
        countdownDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                countdownDisposable = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown() // 销毁时停止计时器
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_video_recharge
    }

    override fun initView() {
        binding.ivCancel.setOnClickListener {
            // Stops the ticks right away instead of waiting for the onDestroy disposal.
            cancelCountdown()
            dismiss()
        }
        // Both views start at zero and stay there until the list loads and the countdown begins.
        binding.tvTimeText.text = "0"
        binding.timerView.progress=0
        loadChargeOptions()
    }

    override fun initData() {
        billingClient = GooglePayManager.getInstance().getBillingClient()
    }

}
