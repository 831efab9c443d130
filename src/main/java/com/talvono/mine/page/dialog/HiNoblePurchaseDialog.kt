/*
 * Asks the user to confirm spending a number of diamonds on a noble rank, with both values passed
 * in through newInstance arguments. The choice goes to the optional Callback<Int> as 0 for cancel
 * and 1 for confirm, and the dialog then dismisses.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import com.talvono.mine.R
import app.resources2.StringIds
import com.talvono.library.base.BaseDialog
import callback.Callback
import app.billing.clickWithTrigger as onClick
import com.talvono.mine.databinding.DialogHiNoblePurchaseBinding

class HiNoblePurchaseDialog : BaseDialog<DialogHiNoblePurchaseBinding>(){
    override fun getLayoutId(): Int = R.layout.dialog_hi_noble_purchase

    override fun initView() {
        binding.tvCancel.onClick {
            callback?.onSuccess(0)
            dismiss()
        }
        binding.tvConfirm.onClick {
            callback?.onSuccess(1)
            dismiss()
        }
    }

    override fun initData() {
        // When arguments are missing, needNum is null rather than 0, so the error branch does not
        // run.
        val needNum=arguments?.getInt(KEY_NUM, 0)
        val nobleName=arguments?.getString(KEY_NAME, "")
        // With a count of 0 the dialog shows an error toast and requests dismissal, but the
        // content text below is still set.
        if (needNum==0) {
            showToast(getString(StringIds.noble_info_error))
            dismiss()
        }
        // For example, num 300 and a given name give the first string, " 300 ", the second string,
        // and then " " followed by the name.
        binding.tvContent.text= getString(StringIds.are_you_sure_to_consume) + " $needNum "  +
                getString(StringIds.diamonds_to_become) + " $nobleName"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    private var callback: Callback<Int>? = null
    companion object Factory{
        const val KEY_NUM="KEY_NUM"
        const val KEY_NAME="KEY_NAME"
        fun newInstance(num: Int,name: String): HiNoblePurchaseDialog{
            val bundle= Bundle()
            bundle.putInt(KEY_NUM,num)
            bundle.putString(KEY_NAME,name)
            return HiNoblePurchaseDialog().apply {
                arguments=bundle
            }
        }
    }

    fun setCallback(callback: Callback<Int>): HiNoblePurchaseDialog {
        this.callback=callback
        return this
    }

}
