/*
 * Wraps a click listener so that the wrapped listener runs only when at least intervalMs has
 * passed since the previous click.
 */
package app.billing

import android.view.View

class ClickListenerWrapper(
                           private val origin: View.OnClickListener
                           ) : View.OnClickListener {

    val intervalMs = 1000L
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= intervalMs) {    // 超过间隔才执行；每次点击都会刷新时间
            origin.onClick(v)
        }
        // For example, taps at 0, 800 and 1600 ms run only the first one, because each later gap
        // to the refreshed time is under 1000 ms.
        lastClickTime = System.currentTimeMillis()
    }
}
