/*
 * Bottom sheet for editing a nickname. create stores the current name, initView prefills the field
 * with it, and a text watcher keeps the trimmed input in currentNickname. Save passes only a value
 * that is non-empty and different from the original to the callback, then dismisses. Otherwise it
 * shows a toast and stays open.
 */
package com.talvono.common.page.dialog

import android.text.Editable
import com.talvono.common.R
import app.resources3.StringResources
import com.talvono.common.databinding.DialogEditNicknameBinding
import com.talvono.library.base.BaseBottomDialog
import watcher.SimpleTextWatcher
import callback.Callback

class EditNickNameDialog : BaseBottomDialog<DialogEditNicknameBinding>() {
    private var nameCallback: Callback<String>? = null
    private var originalNickname: String = ""
    /**
     * Starts empty and changes only when the user edits, because the prefill happens before the
     * watcher is added. Saving the untouched prefilled name therefore shows the no-modification
     * toast.
     */
    private var currentNickname: String = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_nickname
    }

    override fun initData() {
    }

    override fun initView() {
        if (originalNickname.isNotEmpty()) {
            binding.editNickname.setText(originalNickname)
        }
        binding.editNickname.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Trimming means an input of "  Ann " against an original of "Ann" is treated as
                // unchanged, which shows the same-name toast.
                currentNickname = s.trim().toString()
            }
        })
        val btnSave = binding.btnSave
        btnSave.setOnClickListener {
            // Block repeated clicks until the delay below re-enables the button
            btnSave.isClickable = false
            if (currentNickname.isNotEmpty()) {
                if (currentNickname != originalNickname) {
                    nameCallback?.onSuccess(currentNickname)
                    dismiss()
                } else {
                    showToast(getString(StringResources.old_and_new_nicknames_cannot_be_the_same))
                }
            } else {
                showToast(getString(StringResources.no_modification))
            }
            // Runs in every branch, so the button becomes clickable again 1000 ms later even after
            // a dismiss.
            btnSave.postDelayed({ btnSave.isClickable = true },1000)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    fun setCallback(callback: Callback<String>): EditNickNameDialog {
        this.nameCallback = callback
        return this
    }

    companion object {
        fun create(nickname: String): EditNickNameDialog {
            val dialog = EditNickNameDialog()
            dialog.originalNickname = nickname
            return dialog
        }
    }
}
