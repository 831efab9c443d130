/*
 * An informational dialog opened from the help icon in InviteBDListDialog. It loads no data, and
 * its only control, tvConfirm, dismisses it.
 */
package com.talvono.mine.page.dialog.agent

import android.os.Bundle
import com.talvono.mine.R
import app.billing.clickWithTrigger as setThrottledClick
import com.talvono.library.base.BaseDialog
import com.talvono.mine.databinding.DialogInviteConfirmBinding

class InviteConfirmDialog : BaseDialog<DialogInviteConfirmBinding>() {

    companion object {
        /**
         * Attaches an empty argument bundle; nothing reads it.
         */
        fun newInstance(): InviteConfirmDialog {
            val args = Bundle()
            val fragment = InviteConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_invite_confirm
    }

    override fun initData() {

    }

    override fun initView() {
        binding.tvConfirm.setThrottledClick {
            dismiss()
        }
    }

}
