/*
 * Collects a member ID to invite to a family. The text watcher restyles the invite button and
 * shows the clear icon whenever the trimmed input changes, and the invite click passes the trimmed
 * ID to the optional callback and dismisses. All wiring happens in initListener; initData is left
 * empty, and create just attaches an empty argument Bundle.
 */
package com.talvono.mine.page.dialog.family

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.billing.clickWithTrigger as onSingleClick
import callback.Callback
import com.blankj.utilcode.util.ColorUtils
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogInviteFamilyBinding
import com.talvono.mine.R
import app.resources2.StringIds
import app.ext.view.setBackgroundRes
import app.ext.view.setTextColorValue

/**
 * 邀请家族
 */
class InviteFamilyDialog : BaseDialog<DialogInviteFamilyBinding>() {
    private var callback: Callback<String>? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_invite_family
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivClose.onSingleClick {
            dismiss()
        }
        binding.ivClear.onSingleClick {
            // Clearing the text triggers afterTextChanged, which hides this clear icon again.
            binding.etId.text.clear()
        }
        binding.tvInvite.onSingleClick {
            val id = binding.etId.text.toString().trim()
            // Whitespace-only input such as three spaces trims to empty, so a toast is shown and
            // the dialog stays open without calling the callback.
            if (id.isEmpty()) {
                showToast(getString(StringIds.please_enter_id))
                return@onSingleClick
            }
            callback?.onSuccess(id)
            dismiss()
        }

        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.trim().toString()
                // The invite button is only restyled, not disabled, so the empty check in the
                // invite click is still what stops empty submissions.
                binding.ivClear.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvInvite.also {
                    if (text.isNotEmpty()) {
                        it.setTextColorValue(ColorUtils.getColor(R.color.white))
                        it.setBackgroundRes(R.drawable.bg_but_agent_sel)
                    } else {
                        it.setTextColorValue(ColorUtils.getColor(R.color.color_999999))
                        it.setBackgroundRes(R.drawable.bg_but_agent_nor)
                    }
                }
            }

        })
    }

    companion object Factory {
        fun create(): InviteFamilyDialog {
            val args = Bundle()
            val fragment = InviteFamilyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns this for chaining onto create; with no callback, a valid invite only closes the
     * dialog.
     */
    fun setCallback(callback: Callback<String>): InviteFamilyDialog {
        this.callback = callback
        return this
    }
}
