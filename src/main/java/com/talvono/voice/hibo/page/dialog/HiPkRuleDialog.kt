/*
 * Dialog that shows the rule text passed to newInstance in the "rule" argument, with a close icon.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiPkRuleBinding

/**
 * PK 规则
 */
class HiPkRuleDialog : BaseDialog<DialogHiPkRuleBinding>() {
    companion object {
        fun newInstance(rule: String): HiPkRuleDialog {
            return HiPkRuleDialog().apply { arguments = Bundle().apply { putString("rule", rule) } }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_pk_rule

    override fun initView() {
        configureWindow()
        binding.ivClose.setOnClickListener { dismiss() }
        // Missing arguments or a missing rule show empty text instead of failing.
        binding.tvContent.text = arguments?.getString("rule").orEmpty()
    }
}
