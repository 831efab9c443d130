/*
 * Shows a purchase-success picture chosen from two icon strings passed through the fragment
 * arguments. newInstance stores them in a Bundle, and initData reads them back. It then shows
 * either an SVGA animation inside flSvga or a plain image in ivPic. The animation view is created
 * once, kept in svgaView, and removed from its container in onDestroy.
 */
package com.talvono.mine.page.dialog

import android.os.Bundle
import android.view.View
import com.talvono.library.base.BaseDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.mine.databinding.DialogHiNoblePurchaseSuccessBinding
import com.opensource.svgaplayer.SVGAImageView
import com.talvono.mine.R

/**
 * 购买成功
 */
class HiNoblePurchaseSuccessDialog : BaseDialog<DialogHiNoblePurchaseSuccessBinding>() {

    companion object {
        /**
         * specialIocn may be null, and a null value is what makes initData fall back to the normal
         * icon.
         */
        fun newInstance(normalIcom: String, specialIocn: String?): HiNoblePurchaseSuccessDialog {
            val args = Bundle()
            args.putString("KEY_NORMAL_ICON", normalIcom)
            args.putString("KEY_SPECIAL_ICON", specialIocn)
            val fragment = HiNoblePurchaseSuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the animation view that initData added, so flSvga no longer holds it once the
        // dialog is destroyed.
        binding.flSvga.removeAllViews()
    }

    override fun getLayoutId(): Int = R.layout.dialog_hi_noble_purchase_success

    /** 初始化 */
    override fun initData() {

        val normalIcon = arguments?.getString("KEY_NORMAL_ICON", "")
        val specialIocn = arguments?.getString("KEY_SPECIAL_ICON")
        // A non-null special icon takes priority, and the plain image path runs only when it is
        // null.
        if (specialIocn != null) {
            // 设置图片
            if (specialIocn.endsWith(".svga")) {
                binding.ivPic.visibility = View.GONE
                binding.flSvga.visibility = View.VISIBLE
                // Built only on the first pass, so calling initData again reuses this view instead
                // of adding a second child to flSvga.
                if (svgaView == null) {
                    svgaView = context?.let { SVGAImageView(it) }
                    binding.flSvga.addView(svgaView)
                    // Forward fill mode keeps the final frame on screen after the animation ends.
                    svgaView!!.fillMode = SVGAImageView.FillMode.Forward
                }
                // Loader exceptions are printed and swallowed, so a bad animation source leaves
                // the dialog open instead of crashing it.
                try {
                    ImageLoader.loadSvga(svgaView!!, specialIocn)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            binding.ivPic.visibility = View.VISIBLE
            binding.flSvga.visibility = View.GONE
            val ivPic = binding.ivPic
            ImageLoader.load(ivPic, normalIcon)
        }
    }

    /** 初始化视图 */
    override fun initView() {

    }

    var svgaView: SVGAImageView? = null

}
