/*
 * Shows a bottom-sheet list of languages in which tapping a row sends that row's fixed language
 * code string to the registered callback and then closes the dialog, while the cancel button only
 * closes it. The callback is optional state, attached by chaining setCallback after newInstance.
 * If no callback is set, taps still dismiss without reporting anything.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import callback.Callback
import com.talvono.library.base.BaseBottomDialog
import com.talvono.mine.R
import com.talvono.mine.databinding.DialogChooseLanguageBinding
import app.billing.clickWithTrigger as clicks

public class HiChooseLanguageDialog : BaseBottomDialog<DialogChooseLanguageBinding>() {
    
    private var callback: Callback<String>? = null

    /**
     * Returns this dialog so it can be chained onto newInstance; a later call replaces the earlier
     * callback, since only one is held.
     */
    public fun setCallback(callback: Callback<String>): HiChooseLanguageDialog {
        this.callback = callback
        return this
    }

    
    override fun getLayoutId(): Int {
        return R.layout.dialog_choose_language
    }

    override fun initView() {
        // Each row reports its code before dismissing, so the receiver sees the choice while the
        // dialog is still attached; codes are sent exactly as written, e.g. tvIndonesian reports
        // "in".
        binding.tvEnglish.clicks {
            callback?.onSuccess("en")
            dismiss()
        }
        binding.tvArabicTraditional.clicks {
            callback?.onSuccess("ar")
            dismiss()
        }
        binding.tvTurkey.clicks {
            callback?.onSuccess("tr")
            dismiss()
        }
        binding.tvPakistan.clicks {
            callback?.onSuccess("ur")
            dismiss()
        }
        binding.tvHindi.clicks {
            callback?.onSuccess("hi")
            dismiss()
        }
        binding.tvIndonesian.clicks {
            callback?.onSuccess("in")
            dismiss()
        }
        binding.tvGerman.clicks {
            callback?.onSuccess("de")
            dismiss()
        }
        binding.tvVietnamese.clicks {
            callback?.onSuccess("vi")
            dismiss()
        }
        binding.btnCancel.clicks { dismiss() }
    }


    override fun initData() {
    }

    

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Attaches an empty arguments Bundle, which the dialog never reads, so the callback must
         * still be set separately.
         */
        fun newInstance(): HiChooseLanguageDialog {
            val args = Bundle()
            val fragment = HiChooseLanguageDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
