/*
 * Single-line text that scrolls as an endlessly repeating marquee; setMarqueeEnabled(false) swaps
 * the marquee for an end ellipsis.
 */
package com.talvono.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var marqueeEnabled = true

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    fun setMarqueeEnabled(enabled: Boolean) {
        marqueeEnabled = enabled
        ellipsize = if (enabled) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
    }

    /**
     * TextView runs a marquee only while focused or selected, so reporting focus keeps it
     * scrolling without real focus.
     */
    override fun isFocused(): Boolean = marqueeEnabled
}
