/*
 * Shows either a check-in prompt or a summary of a gift already received, chosen by the
 * checkInMode flag in the arguments. newInstance packs the mode, gift image URL, gift count and
 * signed-in day count into a Bundle, and initData copies them into fields and fills the text,
 * button label and image for that mode. In check-in mode the OK button calls requestCheckIn, which
 * broadcasts a refresh event and passes the result to the sign callback. In show mode it reports
 * false to the show callback. Both callbacks are optional and are set through chained setters
 * before the dialog is shown.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import android.view.View
import api.ApiCallback
import api.ApiRepository
import callback.Callback
import app.billing.clickWithTrigger as onClick
import com.talvono.common.entity.HiSignCheckInSuccessEntity
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.databinding.DialogHiSignNewConfirmBinding
import com.talvono.mine.R
import event.EventBus
import app.resources2.StringIds
import app.billing.clickWithTrigger as throttleClick

/**
 * 签到/领取确认或者显示
 */
class HiSignNewConfirmOrShowDialog : BaseDialog<DialogHiSignNewConfirmBinding>() {

    //签到监听器
    private var signCallback: Callback<HiSignCheckInSuccessEntity>? = null

    //领取显示监听器
    private var showCallback: Callback<Boolean>? = null

    /**
     * 签到 | 领取
     * 默认是签到
     */
    private var checkInMode: Boolean = true

    companion object {
        val checkInModeKey = "KEY_CHECK_IN_MODE"
        val giftUrlKey = "KEY_GIFT_URL"
        val giftNumKey = "KEY_GIFT_NUM"
        val signNumKey = "KEY_SIGN_NUM"

        @JvmStatic
        fun newInstance(
            checkInMode: Boolean,
            giftUrl: String?,
            giftNum: Int,
            signNum: Int
        ): HiSignNewConfirmOrShowDialog {
            val dialog = HiSignNewConfirmOrShowDialog()
            val argument = Bundle()
            argument.putBoolean(checkInModeKey, checkInMode)
            argument.putString(giftUrlKey, giftUrl)
            argument.putInt(giftNumKey, giftNum)
            argument.putInt(signNumKey, signNum)
            dialog.arguments = argument
            return dialog
        }
    }


    //签到
    private fun requestCheckIn() {
        // bindToLifecycle ties this request to the dialog's lifecycle.
        ApiRepository.doSignV2().compose(bindToLifecycle())
            .subscribe(object : ApiCallback<HiSignCheckInSuccessEntity>() {
                override fun onSuccess(t: HiSignCheckInSuccessEntity?) {
                    // A null result does nothing: no event is posted, no callback fires, and the
                    // dialog stays open.
                    t?.run {
                        //签到成功后发出通知让所有签到的界面刷新
                        EventBus.post("VPT_EVENT_REFRESH_SIGN", true)
                        //回调
                        signCallback?.onSuccess(this)
                        dismiss()
                    }

                }

                // On failure the dialog only closes, without calling the sign callback, and any
                // exception from dismiss is printed.
                override fun onFail(errorCode: String, errorMsg: String) {
                    try {
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //设置签到回调
    fun setSignCallback(callback: Callback<HiSignCheckInSuccessEntity>): HiSignNewConfirmOrShowDialog {
        this.signCallback = callback
        return this
    }

    //设置领取显示回调
    fun setShowCallback(callbackShow: Callback<Boolean>): HiSignNewConfirmOrShowDialog {
        this.showCallback = callbackShow
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_sign_new_confirm

    /** 初始化 */
    override fun initData() {
        // The !! relies on arguments being present, which newInstance always ensures; without them
        // this line throws.
        checkInMode = arguments?.getBoolean(checkInModeKey, true)!!
        // A null giftUrl given to newInstance comes back as the "" default here, because getString
        // returns the default for an explicit null value.
        giftUrl = arguments?.getString(giftUrlKey, "").toString()
        giftNum = arguments?.getInt(giftNumKey, 0)!!
        signNum = arguments?.getInt(signNumKey, 0)!!
        if (checkInMode) {
            binding.tvContent.text =
                getString(StringIds.sign_in_to_get_a_mysterious_gift)
            binding.tvOk.text = getString(StringIds.check_in)
            ImageLoader.load(
                binding.ivGift,
                R.drawable.icon_new_sign_gift_big
            )
        } else {
            // Example: signNum 3 gives the signed-in text, 3 and the days text, joined by spaces.
            binding.tvContent.text =
                "${getString(StringIds.you_have_signed_in)} $signNum ${
                    getString(
                        StringIds.days
                    )
                }"
            binding.tvOk.text = getString(StringIds.okey)
            ImageLoader.load(binding.ivGift, giftUrl)
            // The gift count is revealed only in show mode; in check-in mode its visibility stays
            // as the layout sets it.
            binding.tvGiftNum.visibility = View.VISIBLE
            binding.tvGiftNum.text = giftNum.toString()
        }
    }

    /**
     * These hold their defaults until initData copies the argument values into them.
     */
    var giftUrl: String = ""
    private var giftNum: Int = 0
    var signNum: Int = 0
    /** 初始化视图 */
    override fun initView() {
        binding.ivClose.throttleClick {
            dismiss()
        }
        val okView = binding.tvOk
        okView.onClick {
            // The check-in path does not dismiss here, because requestCheckIn's success and
            // failure handlers close the dialog.
            if (checkInMode) requestCheckIn() else {
                showCallback?.onSuccess(false)
                dismiss()
            }
        }
    }

}
