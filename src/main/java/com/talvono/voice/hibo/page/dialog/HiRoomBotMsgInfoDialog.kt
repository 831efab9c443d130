/*
 * Shows a bottom sheet that hosts the news fragment inside flFrame in room mode, with signing
 * hidden. Tapping the top area closes the sheet.
 */
package com.talvono.voice.hibo.page.dialog

import app.billing.clickWithTrigger
import android.os.Bundle
import android.view.WindowManager
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomBotMoreMsgInfoBinding
import com.talvono.voice.hibo.page.fragment.HiNewsDialogFragment

class HiRoomBotMsgInfoDialog : BaseBottomDialog<DialogHiRoomBotMoreMsgInfoBinding>() {

    companion object {
        fun newInstance(): HiRoomBotMsgInfoDialog {
            val args = Bundle()
            val fragment = HiRoomBotMsgInfoDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_bot_more_msg_info
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * dismissAllowingStateLoss does not throw when the host's state is already saved, and any
     * other exception is printed instead of crashing.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // The window does not resize when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding.viewTopPart.clickWithTrigger {
            dismiss()
        }

        val newFragment = HiNewsDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("showSign", false)
        bundle.putBoolean("isRoom", true)
        newFragment.arguments = bundle
        // replace swaps out any fragment already in flFrame, so a repeated initView leaves one
        // news fragment.
        childFragmentManager.beginTransaction().replace(R.id.flFrame, newFragment, "Sub").commitAllowingStateLoss()
    }

}
