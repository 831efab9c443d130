/*
 * Shows the rule text passed to newInstance in a dialog that closes from its close button.
 */
package com.talvono.mine.page.dialog.invitefriend

import android.os.Bundle
import com.talvono.library.base.BaseDialog
import com.talvono.mine.R
import com.talvono.mine.databinding.DialogHiInviteFriendRuleBinding

/**
 * 邀请好友奖励规则
 */
class HiInviteFriendRuleDialog : BaseDialog<DialogHiInviteFriendRuleBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(rule: String): HiInviteFriendRuleDialog {
            return HiInviteFriendRuleDialog().apply { arguments = Bundle().apply { putString("rule", rule) } }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_invite_friend_rule

    override fun initView() {
        configureWindow()
        binding.ivClose.setOnClickListener { dismiss() }
        // Turns each literal backslash-n pair into a real line break, so "a\nb" as typed text
        // shows on two lines; a missing argument shows empty text.
        binding.tvContent.text = arguments?.getString("rule").orEmpty().replace("\\n", "\n")
    }
}
