/*
 * Shows the details of an exchange for confirmation: name, user id, diamond amount and account
 * type, each after a localized label. newInstance packs the four values into the fragment
 * arguments. initData copies them into fields and writes each label plus value to its text view.
 * The buttons report 0 for cancel or 1 for confirm through the optional callback, then dismiss.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import callback.Callback
import app.billing.clickWithTrigger as click
import com.blankj.utilcode.util.StringUtils
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogConfirmDcExchangeBinding
import resources.R

class ConfirmDcExchangeDialog : BaseDialog<DialogConfirmDcExchangeBinding>() {

    private var callback: Callback<Int>? = null
    /**
     * These fields start empty so the labels still render, with no value after them, when the
     * dialog has no arguments.
     */
    private var name = ""
    private var userId = ""
    private var num =  ""
    private var accountTypeName = ""

    companion object {
        /**
         * new instance
         */
        fun newInstance(
            name: String,
            userid: String,
            num: String,
            accoungTypeName: String
        ): ConfirmDcExchangeDialog {
            // The values go through the arguments Bundle, which the framework keeps when it
            // recreates the fragment.
            val args = Bundle().apply {
                this.putString("KEY_NAME", name)
                this.putString("KEY_USER_ID", userid)
                this.putString("KEY_NUM", num)
                this.putString("KEY_ACCOUNT_TYPE_NAME", accoungTypeName)
            }
            val fragment = ConfirmDcExchangeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * set callback
     */
    fun setCallback(callback: Callback<Int>): ConfirmDcExchangeDialog {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirm_dc_exchange
    override fun initData() {
        if (arguments!=null) {
            // getString with a default gives an empty string when the key is absent, and toString
            // turns the nullable result into a non-null String for the field.
            this.name = arguments?.getString("KEY_NAME","").toString()
            this.userId = arguments?.getString("KEY_USER_ID","").toString()
            this.num = arguments?.getString("KEY_NUM","").toString()
            this.accountTypeName = arguments?.getString("KEY_ACCOUNT_TYPE_NAME","").toString()
        }
        // The label and value are joined directly. For example, the user-name label followed by
        // the name, or just the label when the name is empty.
        binding.nameText.setText("${StringUtils.getString(R.string.user_name_left_mai_right)}$name")
        binding.userIdText.setText("${StringUtils.getString(R.string.user_id_left_mao_right)}$userId")
        binding.diamondText.setText("${StringUtils.getString(R.string.diamond_amount_left_mao_right)}$num")
        binding.accountText.setText("${StringUtils.getString(R.string.account_left_mao_right)}$accountTypeName")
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
