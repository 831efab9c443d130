/*
 * Shows a confirmation dialog whose text and behaviour depend on an integer type passed through
 * newInstance: 0 asks about clearing, 1 about kicking, and 2 and 3 report a ban. Tapping tvTip
 * reports the type to the registered Callback for types 0, 1 and 3 and then dismisses the dialog.
 * ivMsg only dismisses it.
 */
package com.talvono.library.dialog

import android.os.Bundle
import android.view.View
import com.talvono.voice.hibo.R
import app.res.StringResources
import callback.Callback
import app.billing.clickWithTrigger as setOnClickAction
import com.talvono.library.base.BaseDialog
import com.talvono.library.databinding.DialogHoTeamMessageBinding

/**
 * 清空、踢出、封禁提示窗口
 */
class HoTeamMessageDialog: BaseDialog<DialogHoTeamMessageBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(type:Int): HoTeamMessageDialog{
            val fragment = HoTeamMessageDialog()
            val args = Bundle()
            args.putInt("KEY_TYPE",type)
            fragment.arguments = args
            return fragment
        }
    }

    private var callback: Callback<Int>? = null
    fun setCallback(callback: Callback<Int>): HoTeamMessageDialog{
        this.callback = callback
        return  this
    }
    override fun getLayoutId() : Int = R.layout.dialog_ho_team_message
    override fun initData() = Unit
    override fun initView() {
        val mType = arguments!!.getInt("KEY_TYPE",0)
        // Type 3 cannot be dismissed by an outside tap, while every other type can.
        if(mType == 3){
            this.dialog?.setCanceledOnTouchOutside(false)
        }else{
            this.dialog?.setCanceledOnTouchOutside(true)
        }
        // A type outside 0 to 3 sets no text, so the layout's own text stays.
        when (mType) {
            0 -> {
                binding.tvContent.text = getString(
                    StringResources.whether_clear)
            }
            1 -> {
                binding.tvContent.text = getString(
                    StringResources.whether_kick)
            }
            2,3 -> {
                binding.tvContent.text = getString(
                    StringResources.has_been_banned
                )
            }
        }
        // ivMsg is shown only for type 1. INVISIBLE keeps its space in the layout for the other
        // types.
        binding.ivMsg.visibility = if(mType != 1) View.INVISIBLE else View.VISIBLE
        binding.tvTip.setOnClickAction {
            // Type 2, and any type not listed, closes the dialog without notifying the callback.
            when (mType) {
                0 -> {
                    callback?.onSuccess(mType)
                }
                1 -> {
                    callback?.onSuccess(mType)
                }
                3 -> {
                    callback?.onSuccess(mType)
                }
                else -> {

                }
            }
            dismiss()
        }
        binding.ivMsg.setOnClickAction {
            dismiss()
        }
    }

}
