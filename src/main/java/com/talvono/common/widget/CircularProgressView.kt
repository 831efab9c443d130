/*
 * Draws a white, round-capped arc whose sweep follows progress from 0 to 100, starting at the top
 * and going clockwise. It can also spin the whole view with an endless one-second rotation. The
 * spin pauses when the view leaves the window and resumes when it comes back, unless stopAnimation
 * ran in between.
 */
package com.talvono.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.animation.ValueAnimator
import android.view.View

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val stroke = resources.displayMetrics.density * 3
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val oval = RectF()
    var progress = 0
        set(value) {
            // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val spinner = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { rotation = it.animatedValue as Float }
    }
    private var resumeSpin = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeSpin) spinner.start()
    }

    override fun onDetachedFromWindow() {
        resumeSpin = spinner.isStarted
        spinner.cancel()
        super.onDetachedFromWindow()
    }

    fun setProgress(progress: Float) {
        // The fraction is dropped: 42.9 gives 42.
        this.progress = progress.toInt()
    }

    fun startAnimation() {
        // Gives a quarter arc to spin when nothing has been drawn yet.
        if (progress == 0) progress = 25
        spinner.start()
    }

    fun stopAnimation() {
        resumeSpin = false
        spinner.cancel()
        rotation = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by the stroke width so the stroke stays inside the view. Progress 40
        // sweeps 144 degrees.
        oval.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
