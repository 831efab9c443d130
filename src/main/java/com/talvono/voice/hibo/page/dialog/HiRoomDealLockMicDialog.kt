/*
 * Dialog with three action buttons and a cancel button; each action sends a fixed code to the
 * Callback set through setListener and then dismisses. The actions pass 3, 1 and 200 to onSuccess,
 * while cancel, and any tap with no callback set, only closes the dialog.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talvono.library.base.BaseDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHiRoomDealLockMicBinding
import app.billing.clickWithTrigger
import callback.Callback

class HiRoomDealLockMicDialog : BaseDialog<DialogHiRoomDealLockMicBinding>() {

    private var listener: Callback<Int>? = null

    fun setListener(listener: Callback<Int>): HiRoomDealLockMicDialog {
        this@HiRoomDealLockMicDialog.listener = listener
        return this@HiRoomDealLockMicDialog
    }

    // Re-adds the dialog and commits allowing state loss
    override fun show(
        fragmentManager: FragmentManager,
        tag: String?
    ) {
        // The remove runs before the add in one transaction, so an instance already attached is
        // taken off and added again under the new tag. commitAllowingStateLoss does not throw
        // after the FragmentManager has saved its state, but the change may be lost if that state
        // is restored.
        val transaction = fragmentManager.beginTransaction()
        transaction.remove( this)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add( this, tag)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(): HiRoomDealLockMicDialog {
            val args = Bundle()
            return HiRoomDealLockMicDialog().apply {
                arguments = args
            }
        }
    }

    override fun initView() {
        binding.tvTakeMic.clickWithTrigger {
            listener?.onSuccess(3)
            dismiss()
        }
        binding.tvLocked.clickWithTrigger {
            listener?.onSuccess(1)
            dismiss()
        }
        binding.tvLockAll.clickWithTrigger {
            listener?.onSuccess(200)
            dismiss()
        }
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_room_deal_lock_mic
    }
}
