/*
 * Shows how many diamonds an exchange will give, taking the amount as a string argument. It
 * reports the user's choice through an optional Callback<Int>, with 0 for cancel and 1 for
 * confirm, and then dismisses itself.
 */
package com.talvono.mine.page.dialog

import callback.Callback
import app.billing.clickWithTrigger as click
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogCharmExchangeBinding
import resources.R

class CharmExchangeDialog : BaseDialog<DialogCharmExchangeBinding>() {

    /**
     * Stays null until setCallback is called; both buttons still dismiss the dialog when it is
     * null.
     */
    private var callback: Callback<Int>? = null

    companion object {
        fun newInstance(num: String): CharmExchangeDialog {
            val dialog = CharmExchangeDialog()
            dialog.arguments = android.os.Bundle().apply { putString("KEY_NUM", num) }
            return dialog
        }
    }

    fun setCallback(callback: Callback<Int>): CharmExchangeDialog {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_charm_exchange
    override fun initData() {
        // When no arguments were set, the safe call yields null, and the string template then
        // prints the literal text null.
        val num = arguments?.getString("KEY_NUM", "")
        binding.numberText.setText("You will receive the exchange Diamond: $num")
    }

    override fun initView() {
        binding.tvCancel.click {
            callback?.onSuccess(0)
            dismiss()
        }
        binding.tvConfirm.click {
            callback?.onSuccess(1)
            dismiss()
        }
    }
}
