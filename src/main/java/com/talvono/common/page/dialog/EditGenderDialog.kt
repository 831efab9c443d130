/*
 * Bottom sheet for choosing a gender. Tapping male sends 1 and tapping female sends 2 to the
 * callback, and the sheet then dismisses. Cancel dismisses without calling it. The callback is
 * attached through the chained setter.
 */
package com.talvono.common.page.dialog

import com.talvono.common.R
import app.billing.clickWithTrigger as click
import com.talvono.common.databinding.DialogEditGenderBinding
import com.talvono.library.base.BaseBottomDialog
import callback.Callback

class EditGenderDialog : BaseBottomDialog<DialogEditGenderBinding>() {
    /**
     * Stays null until setGenderCallback is called, and in that case the option taps only dismiss.
     */
    private var genderCallback: Callback<Int>? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_gender
    }

    override fun initData() {
    }

    override fun initView() {
        binding.tvMale.click {
            genderCallback?.onSuccess(1)
            dismiss()
        }
        binding.tvFemale.click {
            genderCallback?.onSuccess(2)
            dismiss()
        }
        binding.tvCancel.click {
            dismiss()
        }
    }

    fun setGenderCallback(callback: Callback<Int>): EditGenderDialog {
        this.genderCallback = callback
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): EditGenderDialog {
            return EditGenderDialog()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
