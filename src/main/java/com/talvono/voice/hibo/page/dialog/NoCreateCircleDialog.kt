/*
 * Shows a two-button prompt and reports the choice through a Boolean callback, true for confirm
 * and false for cancel, then closes itself.
 */
package com.talvono.voice.hibo.page.dialog

import callback.Callback
import app.billing.clickWithTrigger
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogNoCreateCircleBinding

class NoCreateCircleDialog : BaseDialog<DialogNoCreateCircleBinding>() {
    private var callback: Callback<Boolean>? = null
    /**
     * Returns the same dialog so the callback can be set while building it; with no callback set,
     * either button only dismisses.
     */
    fun setCallback(callback: Callback<Boolean>) = also {
        this.callback = callback
    }
    override fun getLayoutId() = R.layout.dialog_no_create_circle

    override fun onInitData() {
    }

    override fun initView() {
        binding.tvCancel.clickWithTrigger {
            callback?.onSuccess(false)
            dismiss()
        }
        binding.tvConfirm.clickWithTrigger {
            callback?.onSuccess(true)
            dismiss()
        }
    }
}
