/*
 * Shows a bottom dialog that asks for an amount of crystals to pay, checks it against a minimum
 * and passes an accepted amount to a registered Callback. newInstance puts the minimum, a user id
 * and a substitute flag into the arguments, and initView reads them back before wiring the
 * buttons. The balance label is filled either from a CHECK_DIAMOND_BALANCE event or directly from
 * the local crystal balance. setBalanceCallback has to be called before confirm is tapped, or
 * accepted amounts go nowhere.
 */
package com.talvono.library.dialog

import android.os.Bundle
import android.text.TextUtils
import com.talvono.voice.hibo.R
import app.res.StringResources
import app.room.RoomConfig
import callback.Callback
import app.billing.clickWithTrigger as setOnClickAction
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.databinding.DialogHoSubstitutBinding
import event.EventBus
import util.applyDefaults

/**
 * 询问支付水晶代抱窗口
 */
class HoSubstituteDialog : BaseBottomDialog<DialogHoSubstitutBinding>() {
    companion object {

        /**
         * Bundle key under which newInstance stores the minimum amount and initView reads it back.
         */
        val minAmountKey = "KEY_MIC_STATUS"

        /**
         * Arguments go into a Bundle so they survive fragment re-creation, and initView reads them
         * under the same keys.
         */
        fun newInstance(minAmount:Int,userId: Long,isSubstitute:Boolean): HoSubstituteDialog {
            val fragment = HoSubstituteDialog()
            val args = Bundle()
            args.putInt(minAmountKey,minAmount)
            args.putLong("userId",userId)
            args.putBoolean("isSubstitute",isSubstitute)
            fragment.arguments = args
            return fragment
        }
    }
    private var minAmount = 1000
    private var balanceCallback: Callback<Long>? = null
    private var userId = 0L
    private var substitute = false
    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setBalanceCallback(callback: Callback<Long>): HoSubstituteDialog{
        balanceCallback = callback
        return  this
    }
    override fun getLayoutId() : Int = R.layout.dialog_ho_substitut
    override fun initData() = Unit
    override fun initView() {
        // An outside tap does not close the dialog, so the cancel button is the way out.
        this.dialog?.setCanceledOnTouchOutside(false)
        binding.etAmount.applyDefaults()
        // The minimum amount is read from the minAmountKey entry and replaces the default of 1000;
        // if the entry is missing it becomes 0.
        minAmount = this.arguments!!.getInt(minAmountKey,0)
        userId = this.arguments!!.getLong("userId",0)
        substitute = this.arguments?.getBoolean("isSubstitute",false) ?: false
        if(userId == 0L){
            userId = RoomConfig.holder.instance.balance
        }
        binding.tvMinimum.text = getString(
            StringResources.minimum_transfer_quantity_for_withdrawal_cannot_beless_than,
            minAmount.toString()
        )
        binding.tvConfirm.setOnClickAction {
            val money = binding.etAmount.text.toString().trim()
            // Example with minAmount 1000: input 500 shows the toast, while 1500 passes 1500 to
            // the callback. The dialog stays open in both cases.
            if(!TextUtils.isEmpty(money) && money.toLong() > 0 && money.toLong() >= minAmount){
                balanceCallback?.onSuccess(money.toLong())
            }else{
                showToast(getString(
                    StringResources.withdrawal_amount_cannot_be_less_than,
                    minAmount.toString()))
            }
        }
        binding.tvCancel.setOnClickAction { dismiss() }
        // The observer is registered before the request below is posted, and a null value is shown
        // as 0.
        EventBus.observe("CHECK_DIAMOND_BALANCE", Long::class.java, this){
            println("===水晶余额=====CHECK_DIAMOND_BALANCE====$it")
            binding.tvBalance.text = it?.toString() ?: "0"
        }
        println("===水晶余额=====dcLevel====${RoomConfig.holder.instance.status}")
        println("===水晶余额=====mUserId====${userId}")
        // A balance is requested for userId only when status is 1 and this is not a substitute.
        // Otherwise -1 is posted and the local crystal balance is shown.
        if(RoomConfig.holder.instance.status == 1 && !substitute){
            EventBus.post("GET_CHECK_DIAMOND_BALANCE",userId)
        }else{
            EventBus.post("GET_CHECK_DIAMOND_BALANCE",-1L)
            binding.tvBalance.text = RoomConfig.holder.instance.crystalBalance?.toString() ?: "0"
        }
    }
}
