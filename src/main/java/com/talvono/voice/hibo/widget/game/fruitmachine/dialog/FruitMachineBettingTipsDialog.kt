/*
 * Shows a non-cancelable confirmation before a fruit-machine bet: a message with the price filled
 * in, an agreement checkbox, and confirm and cancel buttons. Create it through newInstance so the
 * price is in the arguments, attach a callback with setCallback, then show it; initViews reads the
 * price and the stored agreement flag. The checkbox state is kept in the KEY_FRUIT_MACHINE
 * preference, and each toggle writes it at once. Confirm reports success with an empty string and
 * closes; cancel only closes.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.billing.clickWithTrigger as onClick
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogFruitMachineBettingTipsBinding

class FruitMachineBettingTipsDialog :
    BaseDialog<DialogFruitMachineBettingTipsBinding>() {
    /**
     * Set through setCallback; if it is never set, confirming only dismisses.
     */
    private var callback: Callback<String>? = null
    override fun getLayoutId(): Int = R.layout.dialog_fruit_machine_betting_tips

    companion object {
        /**
         * price travels in the arguments bundle so the message can be rebuilt if the fragment is
         * recreated.
         */
        fun newInstance(price:String?): FruitMachineBettingTipsDialog {
            val fragment = FruitMachineBettingTipsDialog()
            val bundle = Bundle()
            // The key "place" must match the one read in initViews.
            bundle.putString("place",price)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setCallback(callback: Callback<String>): FruitMachineBettingTipsDialog {
        this.callback = callback
        return this
    }

    override fun initViews() {
        // A missing or null price becomes an empty string in the formatted message.
        val price = arguments?.getString("place","")?: ""

        binding.tvContent.text = String.format(getString(R.string.smk_game_place_bet),price)

        // The checkbox image follows the stored flag and shows "not agreed" when nothing has been
        // stored yet.
        if (SPUtils.getInstance()
                .getBoolean("KEY_FRUIT_MACHINE", false) == true
        ) {
            binding.ivAgree.setImageResource(R.drawable.bg_fruit_machine_agreed);
        } else {
            binding.ivAgree.setImageResource(R.drawable.bg_fruit_machine_not_agreed);
        }
        binding.ivAgree.onClick(block = AgreeToggleListener())
        binding.tvConfirm.onClick(block = ConfirmClickListener())
        binding.tvCancel.onClick(block = CloseClickListener())
    }

    override fun configureWindow() {
        // The dialog closes only through its buttons, not by back press or an outside touch.
        setCancelable(false)
    }

    private inner class ConfirmClickListener : (TextView) -> Unit {
        override fun invoke(p1: TextView) {
            confirm(p1)
        }

        fun confirm(view: View) {
            callback?.onSuccess("")
            dismiss()
        }

    }
    private inner class AgreeToggleListener : (ImageView) -> Unit {
        override fun invoke(p1: ImageView) {
            toggleAgreement(p1);
        }

        // Flips the stored agreement flag and updates the checkbox image
        fun toggleAgreement(view: View) {
            // The preference is read again instead of cached, so each toggle starts from the
            // stored value.
            if (SPUtils.getInstance()
                    .getBoolean("KEY_FRUIT_MACHINE", false) == true
            ) {
                binding.ivAgree.setImageResource(R.drawable.bg_fruit_machine_not_agreed);

                SPUtils.getInstance().put("KEY_FRUIT_MACHINE", false)
            } else {
                SPUtils.getInstance().put("KEY_FRUIT_MACHINE", true)
                binding.ivAgree.setImageResource(R.drawable.bg_fruit_machine_agreed);
            }

        }
    }


    private inner class CloseClickListener : (TextView) -> Unit {
        override fun invoke(p1: TextView) {
            dismissDialog(p1)
        }

        fun dismissDialog(view: View) {
            dismiss()
        }

    }
}
