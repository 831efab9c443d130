/*
 * Asks the user to accept or decline a CP or friend request from the named user and reports the
 * answer as true or false through resultCallback. newInstance stores the nickname and type in the
 * arguments, initData reads them to pick the message, and initView wires both buttons and sends a
 * 30-second timeout message. Either button removes that message before dismissing, while the
 * timeout dismisses without calling the callback.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogApplyBecomeCpBinding

class HiApplyCpDialog : BaseDialog<DialogApplyBecomeCpBinding>() {
    
    private var resultCallback: Callback<Boolean>? = null
    private var nickName = ""
    // 1-申请CP 2-申请普通好友
    private var cpType: Int = 1

    /**
     * Runs on the main looper, so the timeout's dismiss happens on the UI thread.
     */
    private val timeoutHandler = HiApplyCpDialogTimeoutHandler(this, Looper.getMainLooper())
    
    fun setResultCallback(callback: Callback<Boolean>): HiApplyCpDialog {
        this.resultCallback = callback
        return this
    }

    companion object {
        fun newInstance(nickName: String, cpType: Int): HiApplyCpDialog {
            val args = Bundle().apply {
                putString("NICKNAME", nickName)
                putInt("cpType", cpType)
            }
            return HiApplyCpDialog().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_apply_become_cp

    override fun initData() {
        nickName = arguments?.getString("NICKNAME", "").toString()
        // Missing arguments fall back to 1, so the CP wording is the default; any other value
        // picks the friend wording.
        cpType = arguments?.getInt("cpType", 1) ?: 1
        if (cpType == 1) {
            binding.descriptionText.text = "{ $nickName }" + getString(R.string.hope_to_form_a_cp_relationship_with_you)
        } else {
            binding.descriptionText.text = "{ $nickName }" + getString(R.string.hope_to_form_a_friend_relationship_with_you)
        }
    }

    override fun initView() {
        setCancelable(false)
        val okView = binding.tvOk
        okView.setOnClickListener {
            // Block repeated taps for a second
            okView.isClickable = false
            // Removing the timeout first keeps it from calling dismiss a second time after this
            // answer.
            timeoutHandler.removeCallbacksAndMessages(null)
            resultCallback?.onSuccess(true)
            dismiss()
            okView.postDelayed({ okView.isClickable = true }, 1000)
        }
        val cancelView = binding.tvCancel
        cancelView.setOnClickListener {
            // Block repeated taps for a second
            cancelView.isClickable = false
            timeoutHandler.removeCallbacksAndMessages(null)
            resultCallback?.onSuccess(false)
            dismiss()
            cancelView.postDelayed({ cancelView.isClickable = true }, 1000)
        }
        // Close the dialog automatically after 30 seconds without an answer
        timeoutHandler.sendEmptyMessageDelayed(0, 30 * 1000L)
    }

    override fun onDestroyView() {
        // Clears a still-pending timeout so it is not handled after the view is torn down.
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private class HiApplyCpDialogTimeoutHandler(
        private val dialog: HiApplyCpDialog,
        looper: Looper
    ) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            try {
                // Only what 0 is ever sent; it closes without calling resultCallback, so on a
                // timeout the caller gets no answer.
                if (msg.what == 0) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
