/*
 * Dialog showing an image from its "imgUrl" argument next to a user id input. Confirm hands the
 * trimmed, non-empty id to the callback set through setCallback and closes; cancel just closes.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import app.billing.clickWithTrigger as click
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.databinding.DialogPropsGiftBinding

class HiPropsGiftDialog : BaseDialog<DialogPropsGiftBinding>() {

    /**
     * Optional; without it confirm still closes the dialog but passes the id nowhere.
     */
    private var callback: Callback<String>? = null

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    fun setCallback(callback: Callback<String>): HiPropsGiftDialog {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_props_gift

    override fun initData() {
        // A missing or null url is passed to the loader as "".
        ImageLoader.load(binding.ivPic, arguments?.getString("imgUrl") ?: "")
    }

    override fun initView() {
        binding.tvCancel.click { dismiss() }
        binding.tvConfirm.click {
            val userNumber = binding.etUserId.text.toString().trim()
            // An input of only spaces trims to empty, shows the toast and keeps the dialog open.
            if (userNumber.isEmpty()) {
                showToast(getString(R.string.please_enter_user_id))
                return@click
            }
            callback?.onSuccess(userNumber)
            dismiss()
        }
    }

    companion object {
        fun newInstance(imgUrl: String?): HiPropsGiftDialog {
            val dialog = HiPropsGiftDialog()
            dialog.arguments = Bundle().apply { putString("imgUrl", imgUrl) }
            return dialog
        }
    }
}
