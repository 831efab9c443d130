/*
 * Asks the user to confirm removing an entry from a black list, showing a message read from the
 * argument keyed message. It reports true for confirm or false for cancel through its own Callback
 * interface, then dismisses.
 */
package com.talvono.mine.page.dialog

import android.view.View
import app.billing.clickWithTrigger as click
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogDelBlackListConfirmBinding
import resources.R

class ConfirmDelBlackLisyDialog : BaseDialog<DialogDelBlackListConfirmBinding>() {

    private var callback: Callback? = null
    /**
     * Read in initView to decide whether the cancel button is shown; it starts false, so cancel is
     * visible.
     */
    private var hideCancel = false

    fun setCallback(callback: Callback): ConfirmDelBlackLisyDialog {
        this.callback = callback
        return this
    }

    interface Callback {
        fun onResult(result: Boolean)
    }

    companion object {}

    override fun getLayoutId(): Int = R.layout.dialog_del_black_list_confirm
    override fun initData() {
        // Without arguments msg is null, and the text view gets null, which displays as empty
        // text.
        val msg = arguments?.getString("message", "")
        binding.messageText.text = msg
    }

    override fun initView() {
        binding.tvCancel.visibility = if (hideCancel) View.GONE else View.VISIBLE
        binding.tvCancel.click {
            callback?.onResult(false)
            dismiss()
        }
        binding.tvConfirm.click {
            callback?.onResult(true)
            dismiss()
        }
    }
}
