/*
 * Helpers that put images into ImageViews with Glide and SVGA animations into SVGAImageViews with
 * SVGAParser. The mixed overloads play the animation when its address ends in ".svga" and
 * otherwise load the static image.
 */
package com.talvono.library.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

object ImageLoader {
    private const val ASSET_PREFIX = "file:///android_asset/"

    @JvmStatic
    fun load(iv: ImageView, model: Any?) {
        Glide.with(iv).load(model).into(iv)
    }

    @JvmStatic
    fun load(iv: ImageView, imgUrl: String?, svgaUrl: String?) {
        // Only an SVGAImageView can play the animation, so any other view, or a missing or
        // non-SVGA address, gets imgUrl through Glide.
        if (iv is SVGAImageView && isSvga(svgaUrl)) loadSvga(iv, svgaUrl) else load(iv, imgUrl)
    }

    @JvmStatic
    fun loadAvatar(iv: ImageView, model: Any?) {
        Glide.with(iv).load(model).apply(RequestOptions.circleCropTransform()).into(iv)
    }

    @JvmStatic
    @JvmOverloads
    fun loadRounded(iv: ImageView, model: Any?, radius: Number, placeholder: Int = 0) {
        // The radius is truncated to an int and kept at least 1, so 0 becomes 1 and 6.8 becomes 6.
        var request = Glide.with(iv).load(model).transform(CenterCrop(), RoundedCorners(maxOf(1, radius.toInt())))
        // 0 means no placeholder; a non-zero resource is shown both while loading and when the
        // load fails.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(iv)
    }

    @JvmStatic
    fun loadSvga(iv: SVGAImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        val callback = object : SVGAParser.ParseCallback {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                iv.setImageDrawable(SVGADrawable(videoItem))
                iv.startAnimation()
            }

            override fun onError() {}
        }
        if (url.startsWith(ASSET_PREFIX)) {
            SVGAParser(iv.context).decodeFromAssets(url.removePrefix(ASSET_PREFIX), callback)
        } else {
            SVGAParser(iv.context).decodeFromURL(URL(url), callback)
        }
    }

    @JvmStatic
    fun loadSvga(iv: SVGAImageView, imgUrl: String?, svgaUrl: String?, name: String?) {
        if (isSvga(svgaUrl)) loadSvga(iv, svgaUrl) else load(iv, imgUrl)
    }

    @JvmStatic
    fun clear(iv: ImageView) {
        Glide.with(iv).clear(iv)
    }

    /**
     * Trims and ignores case, so " gift.SVGA " counts as SVGA.
     */
    private fun isSvga(url: String?) = url != null && url.trim().endsWith(".svga", true)
}
