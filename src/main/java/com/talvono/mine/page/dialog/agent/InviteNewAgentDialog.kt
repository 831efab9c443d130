/*
 * Collects a numeric ID, passes it to a registered callback and then closes. The text watcher only
 * restyles the invite button; the click handler does the parsing, so a styled button does not
 * guarantee a valid ID.
 */
package com.talvono.mine.page.dialog.agent

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import callback.Callback
import app.billing.clickWithTrigger as setThrottledClick
import com.blankj.utilcode.util.ColorUtils
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogInviteNewAgentBinding
import com.talvono.mine.R
import app.billing.clickWithTrigger as launchOnClick
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue
import app.resources2.StringIds

class InviteNewAgentDialog : BaseDialog<DialogInviteNewAgentBinding>() {

    /**
     * Null until setCallback. With no callback, a valid ID still dismisses the dialog without
     * notifying anyone.
     */
    private var callback: Callback<Int>? = null

    companion object {
        fun newInstance(): InviteNewAgentDialog {
            val args = Bundle()
            val fragment = InviteNewAgentDialog()
            fragment.arguments = args
            return fragment
        }
    }

    fun setCallback(callback: Callback<Int>): InviteNewAgentDialog {
        this.callback = callback
        return this
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_invite_new_agent
    }

    override fun initData() {

    }

    override fun initView() {
        // launchOnClick and setThrottledClick are two aliases of the same clickWithTrigger import.
        binding.ivClose.launchOnClick {
            dismiss()
        }
        binding.tvInvite.setThrottledClick {
            // Trimmed before parsing, so " 42 " gives 42. An empty field, non-digits or a number
            // beyond Int range give null, which shows a toast and keeps the dialog open.
            val pid = binding.etContent.text.trim().toString()
            val inputId = pid.toIntOrNull()
            if (inputId != null) {
                callback?.onSuccess(inputId)
                // Runs only after the callback, and only for a parsed ID.
                dismiss()
            } else {
                context?.let { showToast(it.getString(StringIds.enter_the_id)) }
            }
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Trims first, so whitespace-only input keeps the grey unselected style.
                if (text.toString().trim().isNotEmpty()) {
                    binding.tvInvite.setTextColorValue(ColorUtils.getColor(R.color.white))
                    binding.tvInvite.setBackgroundRes(R.drawable.bg_but_agent_sel)
                } else {
                    binding.tvInvite.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
                    binding.tvInvite.setBackgroundRes(R.drawable.bg_but_agent_nor)
                }
            }
        })
    }

}
