/*
 * Dialog offering three share targets, reporting the tapped one through a Callback. A caller
 * creates it with newInstance and chains setListener before showing it. Each row tap passes its
 * ShareTarget to onSuccess and then dismisses. With no callback set, a tap only dismisses.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomShareBinding
import app.billing.clickWithTrigger
import callback.Callback

class HiRoomBotShareDialog : BaseBottomDialog<DialogHiRoomShareBinding>() {

    private var listener: Callback<ShareTarget>? = null

    private var isBotMode = false

    fun setListener(callback: Callback<ShareTarget>): HiRoomBotShareDialog {
        this.listener = callback
        return this
    }

    companion object {
        fun newInstance(): HiRoomBotShareDialog {
            val args = Bundle()
            return HiRoomBotShareDialog().apply {
                arguments = args
            }
        }
    }

    override fun initView() {
        // newInstance stores nothing under this key, so a dialog built that way reads false; !!
        // throws when the dialog has no arguments Bundle.
        isBotMode = arguments?.getBoolean(HiRoomBotBasicDialog.KEY_IS_BOT_MODE, false)!!
        binding.llFb.clickWithTrigger {
            listener?.onSuccess(ShareTarget.SHARE_FB)
            dismiss()
        }
        binding.llWhatsApp.clickWithTrigger {
            listener?.onSuccess(ShareTarget.SHARE_WHATSAPP)
            dismiss()
        }
        binding.llInviteFriends.clickWithTrigger {
            listener?.onSuccess(ShareTarget.SHARE_INVITE_FRIENDS)
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_share
    }

    enum class ShareTarget {
        SHARE_FB,
        SHARE_WHATSAPP,
        SHARE_INVITE_FRIENDS
    }

}
