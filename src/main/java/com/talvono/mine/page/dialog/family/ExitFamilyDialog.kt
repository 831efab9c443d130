/*
 * Shows a confirm dialog for leaving a family, wired the same way as the create dialog: create
 * stores the message, icon and button text, and initData fills the views and binds the three
 * buttons. Confirm calls the optional callback with an empty string and then dismisses. Unlike the
 * create dialog, it keeps the base class show and dismiss.
 */
package com.talvono.mine.page.dialog.family

import app.billing.clickWithTrigger as onSingleClick
import callback.Callback
import app.billing.clickWithTrigger as launch
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogExitFamilyBinding
import app.resources2.DrawableIds
import com.talvono.mine.R
import app.resources2.StringIds

/**
 * 退出家族
 */
class ExitFamilyDialog : BaseDialog<DialogExitFamilyBinding>() {
    private var message: String? = ""
    private var buttonText: String? = ""
    private var iconRes: Int? = 0
    private var callback: Callback<String>? = null
    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exit_family
    }

    companion object Factory {
        /**
         * Makes create callable from Java as ExitFamilyDialog.create(...) without going through
         * Factory.
         */
        @JvmStatic
        fun create(
            message: String?,
            iconRes: Int?,
            buttonText: String?
        ): ExitFamilyDialog {
            val dialog = ExitFamilyDialog()
            dialog.message = message
            dialog.iconRes = iconRes
            dialog.buttonText = buttonText
            return dialog
        }
    }

    fun setCallback(callback: Callback<String>): ExitFamilyDialog {
        this.callback = callback
        return this
    }

    override fun initData() {
        binding.tvContent.text = message ?: ""
        binding.tvConfirm.text = buttonText ?: getString(StringIds.confirm)
        // A null icon falls back to the same drawable that the create dialog uses.
        binding.ivIcon.setImageResource(iconRes ?: DrawableIds.ic_family_create_j)
        binding.tvConfirm.onSingleClick {
            callback?.onSuccess("")
            dismiss()
        }
        binding.tvCancel.launch {
            dismiss()
        }
        binding.ivClose.launch {
            dismiss()
        }
    }
}
