/*
 * Banner library circle indicator that can also follow a classic ViewPager through its page
 * listener.
 */
package com.talvono.library.widget.circleIndicator

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.youth.banner.indicator.CircleIndicator as BannerIndicator

class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerIndicator(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    fun setViewPager(viewPager: ViewPager) {
        // Draws the current state at once, a missing adapter counting as 0 pages; removing before
        // adding stops repeat calls from registering twice.
        onPageChanged(viewPager.adapter?.count ?: 0, viewPager.currentItem)
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
    }
}
