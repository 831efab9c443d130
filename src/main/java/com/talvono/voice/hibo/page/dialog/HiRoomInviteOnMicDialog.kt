/*
 * Shows an invitation from another user with their avatar and a shortened nickname. The answer
 * goes to the Callback<Int> set through setCallback: 0 for cancel and 1 for accept, each followed
 * by dismissal. newInstance writes the icon URL and nickname into the arguments, and initData
 * reads them back.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import callback.Callback
import app.billing.clickWithTrigger
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomInviteOpenMicBinding

class HiRoomInviteOnMicDialog : BaseDialog<DialogHiRoomInviteOpenMicBinding>() {


    companion object {
        private val fromIconKey = "KEY_FROM_ICON"
        private val fromNicknameKey = "KEY_FROM_NICKNAME"

        fun newInstance(fromIconAva: String, fromNickName: String): HiRoomInviteOnMicDialog {
            return HiRoomInviteOnMicDialog().apply {
                arguments = Bundle().apply {
                    putString(getFromIconKey(), fromIconAva)
                    putString(getFromNicknameKey(), fromNickName)

                }
            }
        }

        fun getFromIconKey(): String {
            return fromIconKey
        }

        fun getFromNicknameKey(): String {
            return fromNicknameKey
        }
    }

    private var callback: Callback<Int>? = null
    private var iconUrl: String = ""
    private var nickname: String = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_invite_open_mic
    }

    override fun initView() {
        binding.tvCancel.clickWithTrigger {
            callback?.onSuccess(0)
            dismiss()
        }
        binding.tvAccept.clickWithTrigger {
            callback?.onSuccess(1)
            dismiss()
        }
    }

    override fun initData() {

        // Missing keys fall back to empty strings. If either value is empty, the dialog is
        // dismissed and a retry toast is shown.
        iconUrl = arguments?.getString(fromIconKey, "")!!
        nickname = arguments?.getString(fromNicknameKey, "")!!

        if (iconUrl.isEmpty() || nickname.isEmpty()) {
            dismiss()
            showToast(getString(R.string.please_try_again_later))
        }
        ImageLoader.loadAvatar(binding.ivAva, iconUrl)

        val onMicText = getString(R.string.invites_you_to_on_mic)

        // Nicknames longer than eight characters are cut to their first eight, so a ten-character
        // name loses its last two. Shorter names pass through unchanged.
        if (nickname.length > 8)
            nickname = nickname.substring(0, 8)

        // Builds the line from an opening parenthesis, the nickname and then the localized invite
        // string.
        binding.tvInviteText.text = "(" + nickname + onMicText
    }


    fun setCallback(callback: Callback<Int>): HiRoomInviteOnMicDialog {
        this.callback = callback
        return this
    }
}
