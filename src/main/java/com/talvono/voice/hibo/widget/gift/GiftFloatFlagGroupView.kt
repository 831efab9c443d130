package com.talvono.voice.hibo.widget.gift

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class GiftFloatFlagGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
