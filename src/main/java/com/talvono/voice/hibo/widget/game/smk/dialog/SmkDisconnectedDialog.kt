/*
 * Shows a network-loss notice whose confirm button dismisses it; SmkRoundGameDialog opens it when
 * KEY_NETWORK reports false.
 */
package com.talvono.voice.hibo.widget.game.smk.dialog

import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogSmkDisconnectedBinding

/**
 * 游戏断网提示
 */
class SmkDisconnectedDialog : BaseDialog<DialogSmkDisconnectedBinding>() {
    companion object {
        fun newInstance(): SmkDisconnectedDialog {
            return SmkDisconnectedDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_smk_disconnected

    override fun initView() {
        configureWindow()
        // The confirm button only dismisses the notice; reloading is handled by the KEY_NETWORK
        // observer in the game dialog.
        binding.tvConfirm.setOnClickListener { dismiss() }
    }
}
