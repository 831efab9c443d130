/*
 * Static rule dialog whose only behavior is closing itself from the close icon; all its text comes
 * from the layout.
 */
package com.talvono.voice.hibo.page.dialog.game

import app.billing.clickWithTrigger as onClickDelay
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGameActivityRuleBinding

class GameActivityRuleDialog : BaseDialog<DialogGameActivityRuleBinding>() {


    override fun onInitData() {
    }

    override fun initView() {
        binding.ivClose.onClickDelay {
            dismiss()
        }

    }

    companion object {
        /**
         * Takes no arguments, so every instance shows the same content.
         */
        fun newInstance(): GameActivityRuleDialog {
            return GameActivityRuleDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_game_activity_rule


}
