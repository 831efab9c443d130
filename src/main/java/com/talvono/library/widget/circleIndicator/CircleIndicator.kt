package com.talvono.library.widget.circleIndicator

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.indicator.CircleIndicator as BannerIndicator

class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerIndicator(context, attrs, defStyleAttr)
