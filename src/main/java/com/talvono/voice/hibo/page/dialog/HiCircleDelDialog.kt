/*
 * Bottom sheet that confirms a delete: the delete button reports an empty string through
 * resultCallback and closes, while cancel only closes without calling it. newInstance sets an
 * empty argument bundle, and initData does nothing.
 */
package com.talvono.voice.hibo.page.dialog

import android.os.Bundle
import callback.Callback
import com.talvono.library.base.BaseBottomDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogHoCircleDelBinding
import app.billing.clickWithTrigger as onClick

class HiCircleDelDialog : BaseBottomDialog<DialogHoCircleDelBinding>() {
    
    private var resultCallback: Callback<String>? = null
    
    fun setResultCallback(callback: Callback<String>): HiCircleDelDialog {
        this.resultCallback = callback
        return this
    }

    companion object {
        fun newInstance(): HiCircleDelDialog {
            val args = Bundle().apply {
               
            }
            return HiCircleDelDialog().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_ho_circle_del

    override fun initView() {
        
        binding.tvDelete.onClick {
            // The empty string carries no data; the caller only learns that delete was chosen.
            resultCallback?.onSuccess("")
            dismiss()
        }
        binding.btnCancel.onClick {
            dismiss()
        }
    }

    override fun initData() {

    }
}
