/*
 * Bottom dialog where the user types a message for another user and sends it with
 * RoomApi.saveUserMessage. newInstance stores the target id in the arguments and initView reads
 * it. A successful save hands the sent text to the callback from setCallback and then dismisses.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import api.ApiCallback
import api2.RoomApi
import app.billing.clickWithTrigger
import callback.Callback
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogVptLeaveMessageBinding

class HiLeaveMessageDialog : BaseBottomDialog<DialogVptLeaveMessageBinding>() {
    private var callback: Callback<String>? = null

    fun setCallback(callback: Callback<String>): HiLeaveMessageDialog {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_vpt_leave_message

    override fun initView() {
        // Without arguments, the id sent is 0.
        val userId = arguments?.getLong("userId") ?: 0L
        binding.tvSend.clickWithTrigger {
            val content = binding.etContent.text.toString().trim()
            // Blank or whitespace-only input gets a toast and no request.
            if (content.isEmpty()) {
                showToast(getString(R.string.please_enter))
                return@clickWithTrigger
            }
            // The trimmed text is what gets sent and later passed to the callback.
            RoomApi.saveUserMessage(hashMapOf("userId" to userId, "content" to content))
                .compose(bindToLifecycle())
                .subscribe(object : ApiCallback<Void?>() {
                    override fun onSuccess(result: Void?) {
                        callback?.onSuccess(content)
                        dismiss()
                    }

                    // On failure the dialog stays open and keeps the text, so the user can send
                    // again.
                    override fun onFail(errorCode: String, errorMsg: String) {
                        showToast(errorMsg)
                    }
                })
        }
    }

    companion object {
        fun newInstance(userId: Long): HiLeaveMessageDialog {
            val dialog = HiLeaveMessageDialog()
            dialog.arguments = Bundle().apply { putLong("userId", userId) }
            return dialog
        }
    }
}
