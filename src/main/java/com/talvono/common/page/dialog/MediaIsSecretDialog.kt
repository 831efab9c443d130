/*
 * Shows a bottom sheet that asks whether media is ordinary or paid, reports the answer to the
 * Listener's onSecretChoice and then dismisses; cancel dismisses without any callback.
 */
package com.talvono.common.page.dialog

import com.talvono.common.R
import com.talvono.common.databinding.DialogIsSecretMediaBinding
import com.talvono.library.base.BaseBottomDialog

import app.billing.clickWithTrigger as onClick

class MediaIsSecretDialog : BaseBottomDialog<DialogIsSecretMediaBinding>() {

    companion object

    private var listener: Listener? = null

    /**
     * Returns this so calls can be chained; if no listener is set, the choice buttons only
     * dismiss.
     */
    fun setListener(listener: Listener): MediaIsSecretDialog {
        this.listener = listener
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_is_secret_media
    }

    override fun readArguments() {
        val message = arguments?.getCharSequence("message", "")
    }

    override fun initView() {
        binding.btnCancel.onClick {
            dismiss()
        }
        binding.btnOrdinary.onClick {
            // The ordinary button passes false and the paid button passes true.
            listener?.onSecretChoice(false)
            dismiss()
        }
        binding.btnPaid.onClick {
            listener?.onSecretChoice(true)
            dismiss()
        }
    }

    interface Listener {
        fun onSecretChoice(isPaid: Boolean)
    }
}
