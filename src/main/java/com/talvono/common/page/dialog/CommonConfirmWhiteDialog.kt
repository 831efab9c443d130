/*
 * Shows a centered confirm/cancel dialog on a transparent window that is sized to its content. The
 * companion factories store the message, an optional confirm label and the outside-touch flag in
 * fields, and initView reads them. Confirm sends an empty string to the confirm callback and 1 to
 * the choice callback. Cancel sends only 2 to the choice callback. Both buttons then dismiss.
 * Callbacks must be attached through the chained setters before the user taps, because a null
 * callback is skipped.
 */
package com.talvono.common.page.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talvono.common.R
import app.billing.clickWithTrigger as click
import com.talvono.common.databinding.DialogCommonConfirmWhiteBinding
import com.talvono.library.base.BaseDialog
import callback.Callback

class CommonConfirmWhiteDialog : BaseDialog<DialogCommonConfirmWhiteBinding>() {
    private var confirmCallback: Callback<String>? = null
    private var choiceCallback: Callback<Int>? = null
    /**
     * When true, outside taps and the back key no longer close the dialog, although isCancelable
     * is still set to true.
     */
    private var preventOutsideTouch: Boolean = false
    /**
     * Null or empty leaves the text that the layout defines in place.
     */
    private var messageText: String? = ""
    private var confirmText: String? = ""


    override fun getLayoutId(): Int = R.layout.dialog_common_confirm_white

    override fun initView() {
        val window = this.dialog?.window
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // is visible around the content.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)
        // The branch below changes the underlying Dialog after this line, so it overrides
        // outside-touch and back-key closing for that one case.
        isCancelable = true
        if (preventOutsideTouch) {
            this.dialog?.setCanceledOnTouchOutside(false)
            // Consume the back key so it cannot close the dialog
            this.dialog?.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }

        if (!confirmText.isNullOrEmpty()) {
            binding.tvConfirm.text = confirmText
        }
        if (!messageText.isNullOrEmpty()) {
            binding.tvContent.text = messageText
        }
        binding.tvConfirm.click {
            confirmCallback?.onSuccess("")
            // When both callbacks are set, confirm calls onSuccess("") on the first and then
            // onSuccess(1) on the second, in that order.
            choiceCallback?.onSuccess(1)
            dismiss()
        }
        binding.tvCancel.click {
            choiceCallback?.onSuccess(2)
            dismiss()
        }
    }


    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * commitAllowingStateLoss lets the dialog be added even after the host's state is saved. Any
     * exception from the transaction is only printed, so the caller gets no error and the dialog
     * does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?){
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

     fun setConfirmCallback(callback: Callback<String>): CommonConfirmWhiteDialog {
        this.confirmCallback = callback
        return this
    }

    fun setChoiceCallback(callback: Callback<Int>): CommonConfirmWhiteDialog {
        this.choiceCallback = callback
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(message: String?,preventOutsideTouch:Boolean): CommonConfirmWhiteDialog {
            return CommonConfirmWhiteDialog().also {
                it.messageText = message
                it.preventOutsideTouch = preventOutsideTouch
            }
        }

        /**
         * Passing null or an empty string for confirmText keeps the layout's default confirm
         * label, which gives the same result as newInstance.
         */
        fun createWithConfirmText(message: String?,preventOutsideTouch: Boolean, confirmText:String?): CommonConfirmWhiteDialog {
            return CommonConfirmWhiteDialog().also {
                it.messageText = message
                it.preventOutsideTouch = preventOutsideTouch
                it.confirmText = confirmText
            }
        }
    }
}
