/*
 * Shows a title and body taken from the argument bundle under the keys "TITLE" and "TEXT". It has
 * no factory and wires no controls, so callers set those arguments themselves.
 */
package com.talvono.mine.page.dialog.agent

import com.talvono.mine.R
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogInviteTextBinding

class InviteTextDialog : BaseDialog<DialogInviteTextBinding>() {

    companion object {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_invite_text
    }

    override fun initData() {
        // A missing key falls back to the default; with no bundle at all the value is null.
        val title = arguments?.getString("TITLE", "")
        val text = arguments?.getString("TEXT", "")
        binding.tvTitle.text = title
        binding.tvContent.text = text
    }

    override fun initView() {
    }

}
