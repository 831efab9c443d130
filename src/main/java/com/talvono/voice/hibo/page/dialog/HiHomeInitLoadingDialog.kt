/*
 * Shows a loading animation that the user cannot cancel, which closes after ten seconds or when a
 * true value arrives on the "VPT_CANCEL_ENTER_ROOM_INIT_LOADING" event. Both ways out call
 * dismissAllowingStateLoss, and onDestroy removes any pending timeout.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHomeInitLoadingCodeBinding
import event.EventBus

class HiHomeInitLoadingDialog : BaseDialog<DialogHomeInitLoadingCodeBinding>() {

    companion object {
        fun newInstance() = HiHomeInitLoadingDialog().apply {
            arguments = Bundle().apply {}
        }
    }

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    lateinit var timeoutRunnable: Runnable

    override fun getLayoutId(): Int = R.layout.dialog_home_init_loading_code

    override fun initView() {
        setCancelable(false)
        binding.loadingView.playAnimation()
        timeoutRunnable = Runnable { dismissOnTimeout() }
        // The delay is 10000 ms, which is 10 seconds, on the main looper.
        handler.postDelayed(timeoutRunnable, 10000)
        //注册取消事件

        EventBus.observe("VPT_CANCEL_ENTER_ROOM_INIT_LOADING", Boolean::class.java, this) {
            onCancelEvent(it)
        }
    }

    private fun dismissOnTimeout() {
        // Any exception from stopping the animation or dismissing is printed, so the delayed
        // callback cannot crash.
        try {
            binding.loadingView.cancelAnimation()
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onCancelEvent(isCancel: Boolean) {
        if (isCancel) {
            // The timer is removed first so the timeout cannot fire again on a dialog that is
            // already dismissed.
            handler.removeCallbacks(timeoutRunnable)
            dismissAllowingStateLoss()
        }
    }

    override fun onAfterInit() {

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // If initView never ran, reading the lateinit runnable throws, and the catch absorbs
            // that.
            handler.removeCallbacks(timeoutRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
