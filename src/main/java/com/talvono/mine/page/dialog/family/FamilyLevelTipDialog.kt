/*
 * Shows a read-only text tip: create stores the message, and initData turns escaped line breaks
 * into real ones before showing it, with only a close button to dismiss it.
 */
package com.talvono.mine.page.dialog.family

import app.billing.clickWithTrigger as launch
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogFamilyLevelTipBinding
import com.talvono.mine.R

class FamilyLevelTipDialog : BaseDialog<DialogFamilyLevelTipBinding>() {
    private var message: String? = ""

    override fun initListener() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_family_level_tip
    }

    companion object Factory {
        fun create(
            message: String?
        ): FamilyLevelTipDialog {
            val dialog = FamilyLevelTipDialog()
            dialog.message = message
            return dialog
        }
    }

    override fun initData() {
        // A message holding the two characters \ and n, as in Lv1\nLv2 written literally, is shown
        // on two lines.
        message = message?.replace("\\n", "\n")
        binding.tvContent.text = message ?: ""
        binding.ivClose.launch {
            dismiss()
        }
    }
}
