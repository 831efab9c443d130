/*
 * Asks the user to confirm joining a game, showing the gold amount that was passed in through the
 * arguments at creation. Confirm stores a persistent flag if the checkbox is ticked, reports true
 * to the registered callback and dismisses. Cancel only dismisses and never calls the callback.
 * The callback is held in a plain field, so it must be set through setConfirmCallback before the
 * user taps.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRoomLuckyJoinComfirmBinding
import app.billing.clickWithTrigger as throttleClick
import callback.Callback

class HiRoomLuckJoinConfirmDialog: BaseDialog<DialogRoomLuckyJoinComfirmBinding>() {


    companion object {
        val goldNumKey = "LUCK_GOLD_NUM"

        /**
         * Use this factory so initView can read the gold amount from the arguments Bundle.
         */
        fun newInstance(goldNum: Int) = HiRoomLuckJoinConfirmDialog().apply {
            arguments = Bundle().apply {
                putInt(goldNumKey,goldNum)
            }
        }
    }


    private var confirmCallback: Callback<Boolean>? = null

    val viewCache =  LinkedHashMap<Int, View>()

    /**
     * Returns the dialog itself so the call can be chained after newInstance.
     */
    fun setConfirmCallback(callback: Callback<Boolean>): HiRoomLuckJoinConfirmDialog {
        confirmCallback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_room_lucky_join_comfirm

    override fun initView() {

        // Falls back to 0 when the key is missing from the arguments.
        val goldNum = arguments?.getInt(goldNumKey, 0)
        getBinding().tvContent.text = "$goldNum " + getString(R.string.gold_coins_will_be_deducted_for_participating_in_the_game_and_the_winner_will_receive_90_of_the_total_bet)

        getBinding().btnConfirm.throttleClick {
            // remember the "don't ask again" choice
            if (getBinding().cbNoTips.isChecked){
                // The flag is only ever written as true here, so unticking the box later never
                // clears a stored value.
                SPUtils.getInstance().put("VPT_LUCKY_NO_TIPS_JOIN_GAME", true)
            }
            // If no callback was set, confirm still saves the flag and dismisses.
            confirmCallback?.onSuccess(true)
            dismiss()
        }
        getBinding().btnCancel.throttleClick { dismiss() }
    }

    override fun initListeners() {

    }

    override fun clearViews() {
        this.viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
