/*
 * Bottom sheet that offers two option texts plus a cancel action. create puts both texts into the
 * fragment arguments, and initData reads them back and allows dismissal by outside tap. Tapping
 * the first option reports true to the listener and the second reports false, then the sheet
 * dismisses. Tapping rlBig or cancel dismisses without calling the listener.
 */
package com.talvono.common.page.dialog

import android.os.Bundle
import com.talvono.common.R
import app.billing.clickWithTrigger as launch
import com.talvono.common.databinding.DialogConfirmBottomBinding
import com.talvono.library.base.BaseBottomDialog

class ConfirmBottomDialog : BaseBottomDialog<DialogConfirmBottomBinding>() {
    private var confirmListener: ConfirmBottomListener? = null


    override fun getLayoutId(): Int = R.layout.dialog_confirm_bottom

    override fun initData() {
        // Without arguments, for example when the dialog is built without create, both values are
        // null and the text views show empty text.
        val opiniton1 = arguments?.getString(KEY_OPINION1,"")
        val opiniton2 = arguments?.getString(KEY_OPINION2,"")
        binding.tvOpiniton1.text = opiniton1
        binding.tvOpiniton2.text = opiniton2
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initView() {
        binding.rlBig.launch {
            dismiss()
        }
        binding.tvOpiniton1.launch {
            confirmListener?.onChoice(true)
            dismiss()
        }

        binding.tvOpiniton2.launch {
            confirmListener?.onChoice(false)
            dismiss()
        }
        // Cancel uses a plain click listener instead of the imported helper, and it never notifies
        // the listener.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setConfirmListener(listener: ConfirmBottomListener):ConfirmBottomDialog {
        this.confirmListener = listener
        return this
    }


    companion object {
        private const val KEY_OPINION1 = "KEY_OPINION1"
        private const val KEY_OPINION2 = "KEY_OPINION2"

        fun create(opinion1: String, opinion2: String): ConfirmBottomDialog {
            val bundle = Bundle()
            bundle.putString(KEY_OPINION1, opinion1)
            bundle.putString(KEY_OPINION2, opinion2)
            val dialog = ConfirmBottomDialog()
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * Called only for the two options, with true for the first and false for the second, and never
     * on cancel or background dismissal.
     */
    interface ConfirmBottomListener {
        fun onChoice(ok: Boolean)
    }
}
