/*
 * Offers two actions for room music, adding or sharing, and reports the chosen Action through a
 * Callback before closing. The caller attaches the callback with setCallback; without one, a tap
 * just dismisses the dialog.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import android.view.View
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomMusicAddBinding
import java.util.LinkedHashMap
import app.billing.clickWithTrigger as singleClick
import callback.Callback

/**
 * 房间内-添加音乐弹窗
 */
class HiRoomMusicAddDialog : BaseDialog<DialogHiRoomMusicAddBinding>() {

    /**
     * Passed to onSuccess: ADD comes from llAdd and SHARE comes from llShare.
     */
    enum class Action {
        SHARE,
        ADD
    }


    companion object {
        fun newInstance(): HiRoomMusicAddDialog {
            return HiRoomMusicAddDialog().apply {
                arguments = Bundle().apply {
                }
            }
        }

    }

    private var callback: Callback<Action>? = null

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback<Action>): HiRoomMusicAddDialog {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_music_add
    }

    override fun initListeners() {
    }

    override fun initView() {
        binding.llAdd.singleClick {
            callback?.onSuccess(Action.ADD)
            dismiss()
        }
        binding.llShare.singleClick {
            callback?.onSuccess(Action.SHARE)
            dismiss()
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
