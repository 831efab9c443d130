/*
 * A bottom dialog that edits one text value and reports the trimmed result through a
 * Callback<String>. create stores the starting text and initView prefills the field. A watcher
 * keeps newContent trimmed, and save fires the callback and dismisses only when newContent is
 * non-empty and differs from the starting text. If setCallback was never called, a valid save
 * still dismisses, but nothing receives the value.
 */
package com.talvono.common.page.dialog

import android.text.Editable
import app.resources3.R
import callback.Callback
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.databinding.DialogEditSignBinding
import com.talvono.library.base.BaseBottomDialog
import watcher.SimpleTextWatcher

class EditSignDialog : BaseBottomDialog<DialogEditSignBinding>() {
    private var callback: Callback<String>? = null
    private var oldContent: String = ""
    private var newContent: String = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_sign
    }

    override fun initData() {}

    override fun initView() {
        // The watcher is added after setText, so saving without any edit sees newContent "" and
        // shows the no-modification toast.
        if (oldContent.isNotEmpty()) {
            binding.etContent.setText(oldContent)
        }
        binding.etContent.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                newContent = s.toString().trim()
            }
        })
        with(binding.btnSave){
            setOnClickListener {
                setClickable(false)
                if (newContent.isNotEmpty()) {
                    if (newContent != oldContent) {
                        callback?.onSuccess(newContent)
                        dismiss()
                    } else {
                        showToast(StringUtils.getString(R.string.old_and_new_content_should_not_be_the_same))
                    }
                } else {
                    showToast(StringUtils.getString(R.string.no_modification)) //未做任何修改
                }
                // Re-enables save 1000 ms after every tap, whichever branch ran.
                postDelayed({ setClickable(true) }, 1000)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setCallback(callback: Callback<String>): EditSignDialog {
        this.callback = callback
        return this
    }

    companion object {
        fun create(oldContent: String): EditSignDialog {
            val dialog = EditSignDialog()
            dialog.oldContent = oldContent
            return dialog
        }
    }
}
