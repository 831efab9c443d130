/*
 * Adds click throttling to views by storing the configured delay and the last accepted click time
 * in the view's own keyed tags, plus small string and unit helpers. clickWithTrigger sets the
 * delay tag and allowClick checks it. setSafeClickListener only checks, so it throttles only views
 * that already carry a delay tag.
 */
package app.billing

import android.content.Context
import android.view.View

/**
 * Empty strings are returned as they are; otherwise only the first character is upper-cased.
 */
fun String.capitalize(): String =
    if (isEmpty()) this else first().uppercaseChar() + substring(1)

/**
 * 通用安全点击监听器扩展
 * 用法：view.setSafeClickListener { …你的逻辑… }
 */
fun <T : View> T.setSafeClickListener(block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            // 检查是否可以点击
            if (this@setSafeClickListener.allowClick()) {
                // 执行原有的点击事件
                block(v as T)
            }
        }
    })
}


fun <T : View> T.allowClick(): Boolean {
    val now = System.currentTimeMillis()
    val delay = getTagTriggerDelay()
    val dt = now - getTagLastClick()

    // 小于间隔且间隔大于0则不允许点击
    return if (dt < delay && dt > 0) {
        false
    } else {
        setTagLastClick(now)
        true
    }
}

/**
 * The stored tag must be a Long, or the cast throws.
 */
private fun <T : View> T.getTagTriggerDelay(): Long =
    if (getTag(TAG_TRIGGER_DELAY) != null) getTag(TAG_TRIGGER_DELAY) as Long else -1

private fun <T : View> T.getTagLastClick(): Long =
    if (getTag(TAG_LAST_CLICK) != null) getTag(TAG_LAST_CLICK) as Long else 0L

private fun <T : View> T.setTagTriggerDelay(delay: Long) =
    setTag(TAG_TRIGGER_DELAY, delay)

private fun <T : View> T.setTagLastClick(now: Long) =
    setTag(TAG_LAST_CLICK, now)

private const val TAG_TRIGGER_DELAY = 1123461123
private const val TAG_LAST_CLICK    = 1123460103


fun <T : View> T.clickWithTrigger(
    triggerDelay: Long = 1000,
    block: (T) -> Unit
) {
    setTagTriggerDelay(triggerDelay)
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            if (this@clickWithTrigger.allowClick()) {
                block(v as T)
            }
        }
    })
}


fun spToPx(sp: Float, context: Context): Float {
    // The 0.5f offset rounds to nearest when the caller truncates; for example, 14 sp at
    // scaledDensity 2 gives 28.5.
    return sp * context.resources.displayMetrics.scaledDensity + 0.5f
}
