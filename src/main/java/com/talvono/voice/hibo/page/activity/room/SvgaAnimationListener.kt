package com.talvono.voice.hibo.page.activity.room

import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.business.attachment.CpMicEffectsAttachment

import kotlin.jvm.internal.Ref

import pe.d_2
import pe.i_2
import pe.l_2

/**
 * Listener for the CP mic effect player. Only c() has behaviour; the other callbacks are empty.
 */
class SvgaAnimationListener(private val activity: HiRoomActivity,
                            private val callback: l_2, private val videoRef: Ref.ObjectRef<i_2?>) : d_2 {
    override fun b() {

    }

    override fun c() {
        LogUtils.i("SVGA 播放结束")
        try {
            activity.binding.cpSvgaImageView.callback = null
            activity.binding.cpSvgaImageView.h()
            activity.binding.cpSvgaImageView.w(true)
            activity.binding.cpSvgaImageView.clearAnimation()
            callback.b()
            videoRef.element = null
        } catch (e: Exception) {
            e.printStackTrace()
        }finally { activity.binding.cpSvgaImageView.visibility = View.GONE
        activity.isMicEffectPlaying = false
            if (!activity.isInRoomNow) {
                val currentEffect: CpMicEffectsAttachment? = activity.micEffectQueue.poll()
                if (currentEffect != null) {
                    activity.playMicEffectBridge(currentEffect)
                }
            }
        }

    }

    override fun a(i: Int, v: Double) {

    }

    override fun g() {

    }

}
