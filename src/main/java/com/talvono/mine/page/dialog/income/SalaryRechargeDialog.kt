/*
 * Lets the user transfer an amount from a balance to the user whose ID is passed in, with the ID
 * label chosen by a page type of 1, 2 or 3. newInstance packs the balance, page and user ID into
 * arguments. initView reads them into fields, fills the labels and the formatted balance, and
 * wires the buttons. Tapping tvCancel checks the typed amount and calls transfer, which posts the
 * amount, page and user ID through MineApi2. On success the dialog closes, the callback gets 0 and
 * a success toast shows.
 */
package com.talvono.mine.page.dialog.income

import android.os.Bundle
import api.ApiCallback
import app.billing.clickWithTrigger as setSafetyClick
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogSalaryRechargeBinding
import app.config.CoinAmountFormatter
import callback.Callback
import app.api.MineApi2
import com.talvono.mine.R
import app.resources2.StringIds

class SalaryRechargeDialog : BaseDialog<DialogSalaryRechargeBinding>() {

    private var callback: Callback<Int>? = null

    private var balance: Long = 0

    /**
     * It is nullable because initView assigns it straight from arguments?.getInt, and transfer
     * sends it as the "page" field.
     */
    private var pageType: Int? = 1

    companion object {
        fun newInstance(balance: Long, page: Int, userId: Long) =
            SalaryRechargeDialog().also {
                val bundle = Bundle()
                bundle.putLong("KEY_NUM", balance)
                bundle.putInt("KEY_PAGE", page)
                bundle.putLong("KEY_USER_ID", userId)
                it.arguments = bundle
            }
    }

    fun setCallback(callback: Callback<Int>) = apply {
        this.callback = callback
    }

    override fun getLayoutId(): Int = R.layout.dialog_salary_recharge


    override fun onLoad() {

    }

    override fun initView() {

        balance = arguments?.getLong(
            "KEY_NUM", 0
        )?: 0

      pageType =  arguments?.getInt(
            "KEY_PAGE", 1
        )

        val userId = arguments?.getLong(
            "KEY_USER_ID", 0
        )

        binding.tvUserId.text = userId.toString()

        // Any other page value leaves the label's layout text unchanged.
        when(pageType){
            1 ->  binding.tvIdLabel.text = context?.getString(StringIds.agent_id)
            2 ->  binding.tvIdLabel.text = context?.getString(StringIds.BD_ID)
            3 ->  binding.tvIdLabel.text = context?.getString(StringIds.country_ID)
        }


        // Validates the entered amount and submits the transfer
        binding.tvCancel.setSafetyClick {

            // The checks run in order and stop at the first failure: empty text, a negative
            // balance, non-numeric text, an amount below 2010, then an amount above the balance.
            // With a balance of 5000, "3000" passes and is sent, "2000" shows the transfer-amount
            // prompt and "abc" shows the enter-amount prompt.
            val text = binding.etAmount.text
            if (text == null || text.isEmpty()) {
                showToast(getString(StringIds.Please_enter_amount))
                return@setSafetyClick
            }

            if (balance < 0) {
                showToast(getString(StringIds.Insufficient_crystals))
                return@setSafetyClick
            }

            val transferNum = binding.etAmount.text.toString().toLongOrNull()
            if (transferNum == null) {
                showToast(getString(StringIds.Please_enter_amount))
                return@setSafetyClick
            }

            if (transferNum < 2010) {
                showToast(getString(StringIds.Please_enter_transfer_amount))
                return@setSafetyClick
            }

            if (transferNum > balance) {
                showToast(getString(StringIds.Insufficient_crystals))
                return@setSafetyClick
            }
            // The loading indicator stays visible until one of transfer's callbacks hides it.
            showLoading()
            transfer(transferNum)
        }


        binding.tvConfirm.setSafetyClick {
            dismiss()
        }


        // Only the second element of the formatter's result is shown as the balance text.
        val balanceShow = CoinAmountFormatter.getInstance().format(balance).second
        binding.tvBalance.text = balanceShow

    }

    fun transfer(amount : Long) {
        val map = HashMap<String, Any?>()
        map["amount"] = amount
        map["page"] = pageType
        map["userId"] = arguments?.getLong("KEY_USER_ID", 0)
        MineApi2.transferUserBalances(map).compose(bindToLifecycle()).subscribe(object : ApiCallback<Any>() {
            // On failure only the loading indicator is hidden. The dialog stays open with the
            // typed amount, so the user can submit again.
            override fun onFail(errorCode: String, errorMsg: String) {
                hideLoading()
            }

            override fun onSuccess(response: Any?) {

                hideLoading()
                dismiss()
                callback?.onSuccess(0)
                showToast(getString(StringIds.successfully))

            }
        })
    }

}
