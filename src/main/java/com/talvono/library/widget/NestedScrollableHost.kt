/*
 * Decides, on each intercepted touch, whether the nearest ViewPager2 ancestor may take the gesture
 * from the first child. onInterceptTouchEvent passes events to handleTouchEvent, which reads the
 * pager orientation, stores the down point, and on moves compares axis-weighted distances with
 * touchSlop before toggling the parent's permission to intercept. canChildScroll supplies the
 * child's scroll check for either direction.
 */
package com.talvono.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2, so that nested scrollable elements
 * scrolling in the same direction as ViewPager2 get the touch events first. The scrollable element
 * is expected to be the first child of this host.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    FrameLayout(context, attrs){

    /**
     * A move must exceed this many pixels on a weighted axis before any decision is made.
     */
    @JvmField
    var touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Coordinates of the last ACTION_DOWN; move deltas are measured from them.
     */
    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f

    /**
     * An empty host yields null, so canChildScroll returns false.
     */
    private fun getChild(): View? =
        if (childCount > 0) getChildAt(0) else null

    /**
     * Climbs parents until a ViewPager2 or a non-View parent is reached; null when none exists.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * Orientation 0 is horizontal, 1 vertical, anything else throws. Direction is the negated sign
     * of the finger delta: delta 30f gives -1, asking whether content can scroll back toward its
     * start.
     */
    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleTouchEvent(ev: MotionEvent) {
        // Without a ViewPager2 ancestor there is nothing to coordinate.
        val orientation = getParentViewPager()?.orientation ?: return

        // A child unable to scroll either way leaves interception untouched.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            // Block interception from the start so the child keeps events until the direction is
            // known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - downX
            val dy = ev.y - downY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

//			  assuming ViewPager2 touch-slop is 2x touch-slop of child
            val deltaX = abs(dx) * if (isVpHorizontal) .5f else 1f
            // With a horizontal pager, dx 40 and dy 30 give deltaX 20 and deltaY 30, so the
            // gesture counts as vertical.
            val deltaY = abs(dy) * if (isVpHorizontal) 1f else .5f

//			  if deltaX == deltaY, the gesture counts as horizontal
            val curIsVerticalPage = deltaY > deltaX

            val touchSlop = touchSlop
            // Below the slop nothing changes and the earlier permission stands.
            if (deltaX > touchSlop || deltaY > touchSlop) {
                // The gesture crosses the pager's axis, so ancestors may intercept again.
                if (isVpHorizontal == curIsVerticalPage) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    val pagePixels = if (isVpHorizontal) dx else dy
                    // Along the pager axis the child keeps the gesture only while it can still
                    // scroll that way.
                    if (canChildScroll(orientation, pagePixels)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        // The host never claims events itself; it only adjusts ancestor interception.
        return super.onInterceptTouchEvent(e)
    }
}
