/*
 * Shows a confirmation dialog built from three strings passed to newInstance: a content message,
 * an ID shown with an "ID:" prefix, and a number. Callers attach a Callback with setCallback.
 * Tapping tvCancel reports 0 to it and closes the dialog, while tvConfirm only closes it, so only
 * one button fires the callback.
 */
package com.talvono.mine.page.dialog.income

import android.annotation.SuppressLint
import android.os.Bundle
import app.billing.clickWithTrigger as setSafetyClick
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogCountScorpionBinding
import com.talvono.mine.R
import callback.Callback

class CountScorpionDialog : BaseDialog<DialogCountScorpionBinding>() {

    private var callback: Callback<Int>? = null

    companion object {
        /**
         * Puts all three values into the arguments Bundle so that initView can read them back when
         * it builds the view.
         */
        fun newInstance(text: String, id: String, number: String) =
            CountScorpionDialog().also {
                val bundle = Bundle()
                bundle.putString("KEY_TEXT", text)
                bundle.putString("KEY_ID", id)
                bundle.putString("KEY_NUMBER", number)
                it.arguments = bundle
            }
    }

    fun setCallback(callback: Callback<Int>) = apply {
        this.callback = callback
    }

    override fun getLayoutId(): Int  = R.layout.dialog_count_scorpion


    override fun onLoad() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {


        val text = arguments?.getString(
            "KEY_TEXT", ""
        )

        val id = arguments?.getString(
            "KEY_ID", ""
        )

        val number = arguments?.getString(
            "KEY_NUMBER", ""
        )


        binding.tvContent.text = text
        binding.tvId.text = "ID:$id"
        binding.tvNumber.text = number.toString()

        // The callback runs before dismiss, and nothing is reported if setCallback was never
        // called.
        binding.tvCancel.setSafetyClick {
            callback?.onSuccess(0)
            dismiss()
        }

        binding.tvConfirm.setSafetyClick {
            dismiss()
        }

    }

}
