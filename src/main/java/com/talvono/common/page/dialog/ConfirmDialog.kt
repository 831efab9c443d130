/*
 * Message dialog with a confirm button and an optional cancel button. newInstance stores the
 * message as a CharSequence in the arguments, so styled text is kept. The chained setters
 * configure cancelability, cancel-button visibility and the listener. The listener receives true
 * from confirm and false from cancel, and the dialog then dismisses.
 */
package com.talvono.common.page.dialog

import android.os.Bundle
import android.view.View
import com.talvono.common.R
import app.billing.clickWithTrigger as launch
import com.talvono.common.databinding.DialogConfirmBinding
import com.talvono.library.base.BaseDialog

class ConfirmDialog : BaseDialog<DialogConfirmBinding>() {
    private var cancelButtonHidden = false
    private var listener: ConfirmListener? = null
    /**
     * Sets the fragment's isCancelable and returns this, so the call can be chained with the other
     * setters.
     */
    fun setCancelable2(value: Boolean): ConfirmDialog {
        isCancelable = value
        return this
    }

    fun setCancelButtonHidden(value: Boolean): ConfirmDialog {
        cancelButtonHidden = value
        return this
    }

    fun setListener(listener: ConfirmListener): ConfirmDialog {
        this.listener = listener
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirm

    override fun initData() {
        // A missing "message" key yields an empty message.
        val message = arguments?.getCharSequence("message", "")
        binding.tvMessage.text = message
    }

    override fun initView() {
        // cancelButtonHidden is read here, so it must be set before the view is built. GONE also
        // removes the button's space from the layout.
        binding.tvCancel.visibility = if (cancelButtonHidden) View.GONE else View.VISIBLE
        binding.tvCancel.launch {
            listener?.onChoice(false)
            dismiss()
        }
        binding.tvConfirm.launch {
            listener?.onChoice(true)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(message: CharSequence): ConfirmDialog {
            val bundle = Bundle()
            bundle.putCharSequence("message", message)
            val dialog = ConfirmDialog()
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * A fun interface lets Kotlin callers pass a lambda as the listener.
     */
    fun interface ConfirmListener {
        fun onChoice(ok: Boolean)
    }
}
