/*
 * Asks the user to confirm spending diamonds to move from one noble rank to the next. newInstance
 * packs the diamond count and the current and target names into arguments. initData builds the
 * prompt from them, and initView wires the two buttons to report the choice through the callback
 * set by setCallback and then close.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import callback.Callback
import app.billing.clickWithTrigger as onClick
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogHiNoblePurchaseBinding
import com.talvono.mine.R
import app.resources2.StringIds

/**
 * 贵族升级购买确认
 */
class HiNoblePurchaseUpdateDialog : BaseDialog<DialogHiNoblePurchaseBinding>() {
    private var callback: Callback<Int>? = null

    companion object {
        fun newInstance(num:Int,name:String,nameUpdate:String): HiNoblePurchaseUpdateDialog {
            val args = Bundle()
            args.putInt("KEY_NUM", num)
            args.putString("KEY_NAME", name)
            args.putString("KEY_NAME_UPDATE", nameUpdate)
            val fragment = HiNoblePurchaseUpdateDialog()
            fragment.arguments = args
            return fragment
        }
    }

    //设置回调
    fun setCallback(callback: Callback<Int>):HiNoblePurchaseUpdateDialog{
        this.callback=callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_noble_purchase

    /** 初始化 */
    override fun initData() {
        // A missing count reads as 0, which triggers the error toast and dismissal below.
        val num = arguments?.getInt("KEY_NUM", 0)
        val name = arguments?.getString("KEY_NAME", "")
        val nameUpdate = arguments?.getString("KEY_NAME_UPDATE", "")
        if (num == 0) {
            showToast(
                getString(StringIds.noble_info_error)
            )
            dismiss()
        }
        // Example: name "A", num 500 and nameUpdate "B" give the current-rating text, A, the
        // consume text, 500, the become text and B, joined by spaces.
        binding.tvContent.text =
            "${getString(StringIds.current_rating_is)} $name, ${getString(StringIds.whether_to_consume)} $num ${getString(StringIds.diamonds_to_continue_to_become_a)} $nameUpdate"

    }

    /** 初始化视图 */
    override fun initView() {
        val cancelView = binding.tvCancel
        cancelView.onClick {
            // The callback receives 0 for cancel and 1 for confirm; with no callback set, either
            // button only closes the dialog.
            callback?.onSuccess(0)
            dismiss()
        }
        val confirmView = binding.tvConfirm
        confirmView.onClick {
            callback?.onSuccess(1)
            dismiss()
        }
    }

}
