/*
 * Shows a privilege's title, details and image, all taken from its arguments bundle, and closes
 * when the close button is tapped. newInstance stores the three strings under the KEY_ constants
 * that initData reads back.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import com.talvono.mine.R
import app.billing.clickWithTrigger as click
import com.talvono.library.base.BaseDialog
import display.DisplayUtils
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.databinding.DialogHiNoblePrivilegeBinding

class HiNoblePrivilegeDialog : BaseDialog<DialogHiNoblePrivilegeBinding>(){
    override fun getLayoutId(): Int = R.layout.dialog_hi_noble_privilege

    override fun initView() {}

    /**
     * A missing key yields "" from the default. Missing arguments yield null, which leaves the
     * text empty and passes a null icon to the loader.
     */
    override fun initData() {
        val title=arguments?.getString(KEY_TITLE, "")
        val details=arguments?.getString(KEY_DETAILS, "")
        val icon= arguments?.getString(KEY_ICON, "")
        binding.tvTitle.text=title
        binding.tvDetails.text=details
        // The image corners are rounded by 8 dp converted to pixels.
        ImageLoader.loadRounded(binding.ivPic,icon, DisplayUtils.dp2px(context,8.0))

        binding.tvClose.click{
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object Factory{
        const val KEY_TITLE="KEY_TITLE"
        const val KEY_DETAILS="KEY_DETAILS"
        const val KEY_ICON="KEY_ICON"
        /**
         * Each value is stored under a KEY_ constant, and initData reads it back by that constant.
         */
        fun newInstance(title: String,details: String,icon: String): HiNoblePrivilegeDialog{
            val bundle= Bundle()
            bundle.putString(KEY_TITLE,title)
            bundle.putString(KEY_DETAILS,details)
            bundle.putString(KEY_ICON,icon)
            return HiNoblePrivilegeDialog().apply {
                arguments=bundle
            }
        }
    }
}
