/*
 * Bottom dialog offering four durations. Tapping one reports its code to the callback and
 * dismisses; Cancel dismisses without a callback.
 */
package com.talvono.voice.hibo.page.dialog

import callback.BooleanCallback
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiMoveUpRoomBinding

/**
 * 踢出房间时长：1 五分钟、2 一小时、3 二十四小时、4 永久
 */
class HiMoveUpRoomDialog : BaseBottomDialog<DialogHiMoveUpRoomBinding>() {
    private var callback: BooleanCallback<Int>? = null

    companion object {
        @JvmStatic
        fun newInstance(): HiMoveUpRoomDialog = HiMoveUpRoomDialog()
    }

    fun setCallback(callback: BooleanCallback<Int>): HiMoveUpRoomDialog {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_move_up_room

    override fun initView() {
        // Each code is list position plus one, so this order fixes them: five minutes 1, one hour
        // 2, one day 3, forever 4.
        listOf(binding.tvFiveMinutes, binding.tvOneHour, binding.tvOneDay, binding.tvForever).forEachIndexed { i, view ->
            view.setOnClickListener {
                callback?.onSuccess(i + 1)
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
