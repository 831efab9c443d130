/*
 * Asks the user to confirm a bet. The message has the price filled in, an image toggles a
 * persisted agree flag, and there are confirm and cancel actions. Callers build the dialog with
 * newInstance and register a listener with setCallback before showing it. Confirm reports an empty
 * string to that listener and closes the dialog, and cancel just closes it.
 */
package com.talvono.voice.hibo.widget.game.tarotcards.dialog

import android.os.Bundle
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogTarotCardsBettingTipsBinding
import app.billing.clickWithTrigger as onSingleClick

class TarotCardsBettingTipsDialog :
    BaseDialog<DialogTarotCardsBettingTipsBinding>() {

    private var callback: Callback<String>? = null

    companion object {
        fun newInstance(price: String?): TarotCardsBettingTipsDialog {
            val dialogFragment = TarotCardsBettingTipsDialog()
            val args = Bundle()
            // The price travels in the fragment arguments, so it is still there when the dialog is
            // recreated.
            args.putString("place", price)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun initView() {
        // A missing price shows as an empty string in the message.
        val price = arguments?.getString("place", "") ?: ""
        getBinding().contentText.text = String.format(getString(R.string.smk_game_place_bet), price)
        // The image reflects the stored flag, which defaults to not agreed, so the choice carries
        // over to later dialogs.
        if (SPUtils.getInstance().getBoolean("KEY_TAROT_CARDS_AGREE", false)) {
            getBinding().agreeImage.setImageResource(R.mipmap.ic_tlp_agree)
        } else {
            getBinding().agreeImage.setImageResource(R.mipmap.ic_tlp_not_agreed)
        }
        // Each tap flips the stored flag and the image together. Confirm never reads this flag.
        getBinding().agreeImage.onSingleClick {
            if (SPUtils.getInstance().getBoolean("KEY_TAROT_CARDS_AGREE", false)) {
                getBinding().agreeImage.setImageResource(R.mipmap.ic_tlp_not_agreed)
                SPUtils.getInstance().put("KEY_TAROT_CARDS_AGREE", false)
            } else {
                SPUtils.getInstance().put("KEY_TAROT_CARDS_AGREE", true)
                getBinding().agreeImage.setImageResource(R.mipmap.ic_tlp_agree)
            }
        }
        getBinding().confirmText.onSingleClick {
            callback?.onSuccess("")
            dismiss()
        }
        getBinding().cancelText.onSingleClick {
            dismiss()
        }
    }

    override fun getLayoutId() = R.layout.dialog_tarot_cards_betting_tips
    override fun configureWindow() {
        // Back presses and outside touches do not close the dialog, so the user leaves through
        // confirm or cancel.
        isCancelable = false
    }

    /**
     * Returns this so the call can be chained after newInstance. The callback is a plain field, so
     * unlike the price it is not restored if the dialog is recreated.
     */
    fun setCallback(callback: Callback<String>): TarotCardsBettingTipsDialog {
        this.callback = callback
        return this
    }
}
