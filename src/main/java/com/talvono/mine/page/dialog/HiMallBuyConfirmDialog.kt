/*
 * Shows a purchase confirmation dialog whose text, price and icon come from fragment arguments
 * packed by newInstance and read back in initData. Only the confirm button reports to the
 * callback, always with true, before closing. Cancel and close just dismiss, so callers get no
 * event for a declined purchase. onDestroyView clears the icon image before the view is released.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import callback.Callback
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.R
import com.talvono.mine.databinding.DialogHiMallBuyConfirmBinding
import log.Logger
import app.billing.clickWithTrigger as click

public class HiMallBuyConfirmDialog : BaseDialog<DialogHiMallBuyConfirmBinding>() {
    private var callback: Callback<Boolean>? = null

    public fun setCallback(callback: Callback<Boolean>): HiMallBuyConfirmDialog {
        this.callback = callback
        return this
    }



    

    override fun onDestroyView() {
        // The clear is wrapped so that a failure here still lets super.onDestroyView run.
        try{
            ImageLoader.clear(binding.ivIcon)
        }catch (e: Exception){
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun initView() {

    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_hi_mall_buy_confirm
    }

    override fun initData() {
        // A missing price or image URL falls back to an empty string, while the content text and
        // vggUrl stay nullable and are passed on as they are. Any exception while reading or
        // binding is only logged, and the click handlers below are still wired.
        try {
            val contentTxt = arguments?.getString("CONTENT_TXT")
            val dayPrice = arguments?.getString("dayPrice")?:""
            val imgUrl = arguments?.getString("imgUrl")?:""
            val vggUrl = arguments?.getString("vggUrl")

            binding.tvDayPrice.text = dayPrice
            binding.tvContent.text = contentTxt
            ImageLoader.load(binding.ivIcon, imgUrl, vggUrl)

        }catch (e: Exception){
            Logger.error(e.toString())
        }

        binding.tvCancel.click {
            dismiss()
        }
        binding.ivClose.click {
            dismiss()
        }
        binding.tvConfirm.click {
            callback?.onSuccess(true)
            dismiss()
        }
    }

    companion object {
        /**
         * These keys must match the ones initData reads, including the upper-case CONTENT_TXT
         * beside the camel-case keys.
         */
        fun newInstance(contentTxt:String?,dayPrice:String?,imgUrl:String?,vggUrl:String?): HiMallBuyConfirmDialog {
            val args = Bundle()
            args.putString("CONTENT_TXT", contentTxt)
            args.putString("dayPrice", dayPrice)
            args.putString("imgUrl", imgUrl)
            args.putString("vggUrl", vggUrl)

            val fragment = HiMallBuyConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
