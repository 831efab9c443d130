/*
 * Draws a two-colour PK bar. Red fills from the left up to redRatio times the width, and blue
 * fills the rest. updateScore animates redRatio toward the red team's share, and each frame
 * redraws.
 */
package com.talvono.voice.hibo.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PkProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val redPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4D6A") }
    private val bluePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4D8CFF") }
    /**
     * Red share of the width, from 0 to 1. It starts as an even split.
     */
    private var redRatio = 0.5f
    private var animator: ValueAnimator? = null

    fun updateScore(redScore: Long, blueScore: Long, duration: Long) {
        val total = redScore + blueScore
        // Example: scores of 30 and 10 give 0.75. A total of zero or less gives an even 0.5.
        val target = if (total <= 0) 0.5f else redScore.toFloat() / total
        animator?.cancel()
        // The animation starts from the current ratio, and any earlier animation is cancelled, so
        // the bar moves on from where it is drawn.
        animator = ValueAnimator.ofFloat(redRatio, target).apply {
            this.duration = duration
            addUpdateListener {
                redRatio = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val split = width * redRatio
        canvas.drawRect(0f, 0f, split, height.toFloat(), redPaint)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), bluePaint)
    }
}
