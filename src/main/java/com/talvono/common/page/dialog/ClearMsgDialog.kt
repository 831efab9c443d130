/*
 * A full-width dialog anchored to the bottom, with two option labels taken from its arguments and
 * a cancel row. A tap on the first option reports true to the listener and a tap on the second
 * reports false; either then dismisses. Cancel only dismisses.
 */
package com.talvono.common.page.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.talvono.common.R
import com.talvono.common.databinding.DialogClearMsgBinding
import com.talvono.library.base.BaseDialog

/**
 * 消息操作：全部已读或清空会话
 */
class ClearMsgDialog : BaseDialog<DialogClearMsgBinding>() {
    /**
     * Held only in this field, not in the arguments. While it is null, option taps just dismiss.
     */
    private var listener: OnOptionListener? = null

    /**
     * Returns this so a caller can chain newInstance(a, b).setListener { ... }.
     */
    fun setListener(listener: OnOptionListener): ClearMsgDialog {
        this.listener = listener
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_clear_msg

    override fun initData() {
        binding.tvRead.text = arguments?.getString("read")
        binding.tvDelete.text = arguments?.getString("delete")
    }

    override fun initView() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        binding.tvRead.setOnClickListener {
            listener?.onOptionSelected(true)
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            listener?.onOptionSelected(false)
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(read: String, delete: String): ClearMsgDialog {
            val dialog = ClearMsgDialog()
            dialog.arguments = Bundle().apply {
                putString("read", read)
                putString("delete", delete)
            }
            return dialog
        }
    }

    fun interface OnOptionListener {
        fun onOptionSelected(markAllRead: Boolean)
    }
}
