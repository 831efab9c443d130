/*
 * Asks the user to confirm a bet whose price appears in the message, and offers an agree toggle
 * stored in SPUtils under KEY_GREEDY_AGREE. newInstance puts the price in the arguments, and
 * withCallback sets who is told about a confirm. initView then fills in the message, draws the
 * toggle from the stored flag and wires the buttons. Only confirm calls the callback, passing an
 * empty string; close and cancel just dismiss.
 */
package com.talvono.voice.hibo.widget.game.greedy.dialog

import android.os.Bundle
import app.billing.clickWithTrigger as singleClick
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogGreedyBettingTipsBinding
import callback.Callback

class GreedyBettingTipsDialog : BaseDialog<DialogGreedyBettingTipsBinding>() {
    companion object {
        /**
         * The price goes through fragment arguments. A null price becomes an empty string in
         * the message.
         */
        fun newInstance(
           price: String?
        ): GreedyBettingTipsDialog {
            return GreedyBettingTipsDialog().apply {
                arguments = Bundle().apply {
                    putString("place", price)
                }
            }
        }
    }

    /**
     * Read when confirm is clicked; if it was never set, confirm only dismisses.
     */
    private var callback: Callback<String>? = null

    fun withCallback(callback: Callback<String>): GreedyBettingTipsDialog {
        this.callback = callback
        return this
    }

    override fun initView() {
        val price = arguments?.getString("place","")?:""
        // The price fills the placeholder in smk_game_place_bet.
        binding.tvContent.text = String.format(getString(R.string.smk_game_place_bet),price)
        // The toggle image starts from the persisted flag, so agreement carries over between
        // dialogs.
        if (SPUtils.getInstance().getBoolean("KEY_GREEDY_AGREE",false)){
            binding.ivAgree.setImageResource(R.drawable.bg_greedy_agreed)
        }else{
            binding.ivAgree.setImageResource(R.drawable.bg_greedy_not_agreed)
        }
        binding.ivAgree.singleClick {
            // Each click reads the stored flag again instead of a local field, then saves the
            // opposite value and sets the matching image. The image therefore always follows what
            // is persisted.
            if (SPUtils.getInstance().getBoolean("KEY_GREEDY_AGREE",false)){
                binding.ivAgree.setImageResource(R.drawable.bg_greedy_not_agreed)
                SPUtils.getInstance().put("KEY_GREEDY_AGREE", false)
            }else{
                SPUtils.getInstance().put("KEY_GREEDY_AGREE", true)
                binding.ivAgree.setImageResource(R.drawable.bg_greedy_agreed)
            }
        }
        binding.tvConfirm.singleClick {
            callback?.onSuccess("")
            dismiss()
        }
        binding.ivClose.singleClick {
            dismiss()
        }
        binding.tvCancel.singleClick {
            dismiss()
        }
    }

    override fun initData() {
        // With cancelable false, back presses and outside taps do nothing, so the dialog closes
        // only through its close, cancel or confirm buttons.
        setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_greedy_betting_tips
    }
}
