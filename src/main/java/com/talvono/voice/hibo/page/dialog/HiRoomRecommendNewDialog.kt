/*
 * Presents a recommended room from a Parcelable entity and tells the caller whether the user chose
 * to join. initData fills in the name, the invitation line, the room code, the popularity and a
 * rounded cover image.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRecommendRoomBinding
import com.talvono.voice.hibo.entity.vpt.VptRecommendRoomEntity
import app.billing.clickWithTrigger as onClick

/**
 * 房间推荐弹窗
 */
class HiRoomRecommendNewDialog : BaseDialog<DialogHiRecommendRoomBinding>() {

    companion object {
        val ROOM_INFO_KEY = "ROOM_INFO"
        @JvmStatic
        fun newInstance(roomInfo: VptRecommendRoomEntity): HiRoomRecommendNewDialog {
            return HiRoomRecommendNewDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ROOM_INFO_KEY, roomInfo)
                }
            }
        }
    }

    var roomEntity: VptRecommendRoomEntity? = null
    private var callback: Callback<Boolean>? = null
    fun setCallback(callback: Callback<Boolean>): HiRoomRecommendNewDialog {
        this.callback = callback
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_recommend_room

    override fun initData() {
        // A missing argument leaves roomEntity null, and the dialog closes before any text or
        // click handler is set.
        roomEntity = arguments?.getParcelable(ROOM_INFO_KEY)
        if (roomEntity == null) {
            dismiss()
            return
        }

        binding.tvRoomName.text = roomEntity?.roomName
        // The invitation joins two string resources around the room name with single spaces.
        binding.tvWelcome.text = "${getString(R.string.invites_you_to_join)} ${roomEntity?.roomName} ${getString(R.string.room)}"
        binding.tvRoomId.text = "${getString(R.string.id_big_mao)}${roomEntity?.roomCode}"
        binding.tvRoomValue.text = "${roomEntity?.popularity}"
        ImageLoader.loadRounded(binding.ivRoomPic, roomEntity?.coverImg, 10f)

        // Only this button reaches the callback, and it sends true before closing; cancel and the
        // null-argument path close silently.
        binding.tvJoin.onClick {
            callback?.onSuccess(true)
            dismiss()
        }

        binding.ivCancelBtn.onClick {
            dismiss()
        }
    }

    override fun initView() {
        ImageLoader.load(binding.ivOnline, R.drawable.ic_online)
    }

}
