/*
 * Shows a fixed rules layout as a dialog; initData and initView are empty, so all of its content
 * comes from the layout file.
 */
package com.talvono.voice.hibo.page.dialog

import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogCpRuleBinding

class CpRuleDialog : BaseDialog<DialogCpRuleBinding>() {

    companion object {
        // 创建静态实例方法
        fun newInstance(): CpRuleDialog {
            return CpRuleDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_cp_rule
    }

    override fun initData() {
    }

    override fun initView() {
    }
}
