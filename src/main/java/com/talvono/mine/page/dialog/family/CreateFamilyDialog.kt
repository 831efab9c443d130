/*
 * Builds a confirm dialog for creating a family: create stores the message, icon and button text
 * in fields, and initData copies them into the bound views with fallbacks. The confirm click
 * reports to an optional callback before closing. show and dismiss are overridden so they commit
 * and dismiss while allowing state loss, and they print any exception instead of throwing it.
 */
package com.talvono.mine.page.dialog.family

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.billing.clickWithTrigger as onSingleClick
import callback.Callback
import app.billing.clickWithTrigger as launch
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogCreateFamilyBinding
import app.resources2.DrawableIds
import com.talvono.mine.R
import app.resources2.StringIds

class CreateFamilyDialog : BaseDialog<DialogCreateFamilyBinding>() {
    /**
     * These initial values only matter when the dialog is built without create, which overwrites
     * all three; initData falls back only on null, so an empty string or 0 is used as is.
     */
    private var message: String? = ""
    private var buttonText: String? = ""
    private var iconRes: Int? = 0
    private var callback: Callback<String>? = null

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_create_family
    }

    companion object Factory {
        fun create(
            message: String?,
            iconRes: Int?,
            buttonText: String?
        ): CreateFamilyDialog {
            val createFamilyDialog = CreateFamilyDialog()
            createFamilyDialog.message = message
            createFamilyDialog.iconRes = iconRes
            createFamilyDialog.buttonText = buttonText
            return createFamilyDialog
        }
    }

    /**
     * Returns this so it can be chained onto create; with no callback set, confirm only dismisses.
     */
    fun setCallback(callback: Callback<String>): CreateFamilyDialog {
        this.callback = callback
        return this
    }

    override fun initData() {
        binding.tvContent.text = message ?: ""
        binding.tvConfirm.text = buttonText ?: getString(StringIds.confirm)
        binding.ivIcon.setImageResource(iconRes ?: DrawableIds.ic_family_create_j)
        binding.tvConfirm.onSingleClick {
            // The callback always receives an empty string, so it carries no data from this
            // dialog.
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

    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            // The remove is queued ahead of the add in the same transaction, so an instance that
            // is already attached is taken off before it is added again under tag.
            ft.remove(this)
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
