/*
 * Shows a dialog for a balance that is too low, with its text taken from its arguments.
 * newInstance stores the balance and a type string, and readArguments writes them into the views.
 * The get button opens a recharge dialog chosen by that same type and then closes this one. Each
 * button disables its own view on tap and turns it back on one second later.
 */
package com.talvono.common.page.dialog

import android.view.View

import com.talvono.common.R
import com.talvono.common.databinding.DialogNotEnoughBinding
import com.talvono.library.base.BaseDialog

class NotEnoughDialog : BaseDialog<DialogNotEnoughBinding>() {

    companion object {
        fun newInstance(balance: Int, type: String): NotEnoughDialog {
            val dialog = NotEnoughDialog()
            dialog.arguments = android.os.Bundle().apply {
                putInt("balance", balance)
                putString("type", type)
            }
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_not_enough
    }

    override fun readArguments() {
        // This writes into binding, so the binding must already be inflated when readArguments
        // runs; a missing balance shows as 0.
        val balance = arguments?.getInt("balance", 0) ?: 0
        binding.tvBalance.text = balance.toString()
        val type = arguments?.getString("type", "") ?: ""
        // For example, type "msg" picks not_enough_to_msg_chat, and any value other than "call" or
        // "msg" leaves the description empty.
        val desc = when (type) {
            "call" -> getString(R.string.not_enough_to_video_chat)
            "msg" -> getString(R.string.not_enough_to_msg_chat)
            else -> ""
        }
        binding.tvDesc.text = desc
    }

    override fun initView() {
        binding.ivClose.setOnClickListener(CloseClickListener(binding.ivClose, this))
        binding.btnGet.setOnClickListener(GetClickListener(binding.btnGet, this))
    }

    // close逻辑
    private class CloseClickListener(private val view: View, private val dialog: NotEnoughDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The view stays unclickable for 1000 ms, so a second tap in that window does not
            // fire.
            view.isClickable = false
            dialog.dismiss()
            view.postDelayed(CloseRestoreRunnable(view), 1000)
        }
    }

    private class CloseRestoreRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    // get逻辑
    private class GetClickListener(private val view: View, private val dialog: NotEnoughDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            view.isClickable = false
            dialog.dismissDialog()
            view.postDelayed(GetRestoreRunnable(view), 1000)
        }
    }

    private class GetRestoreRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }

    private fun dismissDialog() {
        // Only "call" opens the video recharge dialog; "msg", an empty type or any other type
        // opens the timer recharge dialog.
        if (arguments?.getString("type") == "call") {
            HoVideoRechargeDialog.newInstance().show(parentFragmentManager, "")
        } else {
            HoIndexTimerRechargeDialog.newInstance(1).show(parentFragmentManager, "")
        }
        // The recharge dialog is shown on the parent manager before this dialog is dismissed, so
        // it is not removed along with this one.
        dismiss()
    }
}
