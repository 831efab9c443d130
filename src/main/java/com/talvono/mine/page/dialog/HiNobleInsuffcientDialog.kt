/*
 * Asks the user to confirm or cancel and reports the choice through an optional Callback<Int>: 0
 * for cancel and 1 for confirm, after which the dialog dismisses. When no callback is set, both
 * buttons only close the dialog.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import com.talvono.mine.R
import com.talvono.library.base.BaseDialog
import callback.Callback
import app.billing.clickWithTrigger as onClick
import com.talvono.mine.databinding.DialogHiNobleInsuffcientBinding

class HiNobleInsuffcientDialog : BaseDialog<DialogHiNobleInsuffcientBinding>(){
    override fun getLayoutId(): Int = R.layout.dialog_hi_noble_insuffcient

    override fun initView() {

        binding.tvCancel.onClick{
            callback?.onSuccess(0)
            dismiss()
        }

        binding.tvConfirm.onClick {
            callback?.onSuccess(1)
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * This field is read at click time, so it must be set before the user taps a button.
     */
    private var callback: Callback<Int>? = null
    companion object Factory{
        fun create(): HiNobleInsuffcientDialog{
            val bundle= Bundle()
            return HiNobleInsuffcientDialog().apply {
                arguments=bundle
            }
        }
    }

    /**
     * Returns the dialog itself so the call can be chained after create().
     */
    fun setCallback(callback: Callback<Int>): HiNobleInsuffcientDialog {
        this.callback=callback
        return this
    }

}
