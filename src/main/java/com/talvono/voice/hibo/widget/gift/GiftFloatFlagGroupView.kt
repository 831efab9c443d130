/*
 * A LinearLayout with the three standard view constructors from JvmOverloads, so it can be
 * inflated from XML; it adds no behavior of its own.
 */
package com.talvono.voice.hibo.widget.gift

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class GiftFloatFlagGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
