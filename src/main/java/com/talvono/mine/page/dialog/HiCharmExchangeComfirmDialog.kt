/*
 * Shows a confirmation dialog for an exchange amount passed in through fragment arguments.
 * newInstance stores the amount in a Bundle, initView reads it back and displays it, and the
 * confirm button hands that same amount to the callback set through setCallback before closing.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.billing.clickWithTrigger as single
import com.talvono.library.base.BaseDialog
import com.talvono.mine.R
import com.talvono.mine.databinding.DialogHiCharmExchangeConfirmBinding
import app.billing.clickWithTrigger as singleClick
import callback.Callback

class HiCharmExchangeComfirmDialog : BaseDialog<DialogHiCharmExchangeConfirmBinding>() {
    private var exchangeNum = ""
    private val viewCache = mutableMapOf<Int, View>()
    private var callback: Callback<String>? = null

    /**
     * Returns the dialog itself so it can be chained after newInstance; without it, confirming
     * only closes the dialog.
     */
    fun setCallback(callback: Callback<String>): HiCharmExchangeComfirmDialog {
        this.callback = callback
        return this
    }

    companion object {
        // Argument key under which the exchange amount is passed
        val exchangeNumKey: String = "EXCHANGE_NUM"

        fun newInstance(string: String) =
            HiCharmExchangeComfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(exchangeNumKey,string)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_charm_exchange_confirm

    override fun initView() {
        exchangeNum = arguments?.getString( exchangeNumKey ).toString()

        // An empty amount closes the dialog at once instead of showing a prompt without a number.
        if (TextUtils.isEmpty(exchangeNum)){
            dismiss()
        } else {
            // For amount "100" the text is the string resource followed directly by 100, with no
            // separator added.
            binding.tvContent.text = getString(R.string.you_rechange_diamind_num_is) + exchangeNum
        }
    }

    override fun initListeners() {
        binding.tvConfirm.single {
            callback?.onSuccess(exchangeNum)
            dismiss()
        }

        binding.ivClose.singleClick {
            dismiss()
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }
}
