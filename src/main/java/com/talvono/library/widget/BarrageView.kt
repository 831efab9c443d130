/*
 * Scrolls views built from a repeating list from right to left across stacked lines. A main-thread
 * Runnable fires every 1.5 seconds while running is true; each tick asks the ViewCreator for the
 * next item's view, places it on a line and animates it off the left edge over 6 seconds. Until
 * setData supplies items and a creator, ticks add nothing.
 */
package com.talvono.library.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

class BarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ViewCreator {
        fun createView(context: Context?, any: Any?, position: Int): View?
    }

    private val handler = Handler(Looper.getMainLooper())
    private var data: List<*> = emptyList<Any>()
    private var creator: ViewCreator? = null
    private var displayLines = 1
    /**
     * Counts launches; taken modulo the data size it picks the item, so with 5 items next 7 shows
     * item 2.
     */
    private var next = 0
    private var running = false

    private val launcher = object : Runnable {
        override fun run() {
            if (!running) return
            launchNext()
            handler.postDelayed(this, 1500)
        }
    }

    fun setData(data: List<*>, creator: ViewCreator) {
        this.data = data
        this.creator = creator
    }

    fun setDisplayLines(lines: Int) {
        // At least 1 keeps the line height division in launchNext from dividing by zero.
        displayLines = lines.coerceAtLeast(1)
    }

    fun start() {
        // Restarts from the first item; resume alone continues where it stopped.
        next = 0
        resume()
    }

    fun resume() {
        // Keeps repeated calls from posting a second self-reposting chain.
        if (running) return
        running = true
        handler.post(launcher)
    }

    fun pause() {
        running = false
        handler.removeCallbacks(launcher)
    }

    fun destroy() {
        pause()
        // Animations are cancelled before their views are removed with the rest.
        for (i in 0 until childCount) getChildAt(i).animate().cancel()
        removeAllViews()
    }

    private fun launchNext() {
        // Before layout the width is 0, so the tick is skipped without consuming an item.
        if (data.isEmpty() || width == 0) return
        val position = next % data.size
        next++
        val view = creator?.createView(context, data[position], position) ?: return
        val lineHeight = height / displayLines
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(lineHeight, MeasureSpec.AT_MOST))
        view.translationY = (position % displayLines * lineHeight).toFloat()
        // Starting at the view's width places it just past the right edge; ending at minus its
        // measured width takes it fully past the left.
        view.translationX = width.toFloat()
        view.animate()
            .translationX(-view.measuredWidth.toFloat())
            .setDuration(6000)
            .setInterpolator(LinearInterpolator())
            .withEndAction { removeView(view) }
            .start()
    }

    override fun onDetachedFromWindow() {
        // Stops the ticking; resume must be called again to restart it.
        pause()
        super.onDetachedFromWindow()
    }
}
