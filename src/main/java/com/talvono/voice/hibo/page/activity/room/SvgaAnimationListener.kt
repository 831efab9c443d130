/*
 * Cleans up after a CP mic effect SVGA animation ends and starts the next queued effect.
 * onFinished detaches and clears cpSvgaImageView and releases the SVGAVideoEntity and parser
 * reference. In a finally block it then hides the view, clears isMicEffectPlaying and, unless
 * isInRoomNow is set, polls micEffectQueue. Together with MessageSendCallback this forms the
 * playback loop.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.business.attachment.CpMicEffectsAttachment

import kotlin.jvm.internal.Ref

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Listener for the CP mic effect player. Only onFinished() has behaviour; the other callbacks are empty.
 */
class SvgaAnimationListener(private val activity: HiRoomActivity,
                            private val callback: SVGAVideoEntity, private val videoRef: Ref.ObjectRef<SVGAParser?>) : SVGACallback {
    override fun onPause() {

    }

    override fun onFinished() {
        LogUtils.i("SVGA 播放结束")
        try {
            activity.binding.cpSvgaImageView.callback = null
            activity.binding.cpSvgaImageView.clear()
            activity.binding.cpSvgaImageView.stopAnimation(true)
            activity.binding.cpSvgaImageView.clearAnimation()
            callback.clear()
            // Clearing the shared Ref stops it from holding the parser after playback.
            videoRef.element = null
        } catch (e: Exception) {
            e.printStackTrace()
        }finally { activity.binding.cpSvgaImageView.visibility = View.GONE
        // This sits in finally so a cleanup exception cannot leave the flag set and stall the
        // queue.
        activity.isMicEffectPlaying = false
            if (!activity.isInRoomNow) {
                val currentEffect: CpMicEffectsAttachment? = activity.micEffectQueue.poll()
                if (currentEffect != null) {
                    activity.playMicEffect(currentEffect)
                }
            }
        }

    }

    override fun onStep(i: Int, v: Double) {

    }

    override fun onRepeat() {

    }

}
