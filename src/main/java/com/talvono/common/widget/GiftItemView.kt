/*
 * Stacks a gift icon, name and price vertically, centred horizontally. setGiftEntity fills all
 * three from a GiftEntity, using ImageLoader for the icon and toString for the price.
 */
package com.talvono.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvono.common.entity.GiftEntity
import com.talvono.library.utils.ImageLoader

class GiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivGift = ImageView(context)
    private val tvName = TextView(context)
    private val tvPrice = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 48 dp converted to pixels: at density 2 the icon box is 96 by 96. The text rows get
        // LinearLayout's default params.
        val size = (resources.displayMetrics.density * 48).toInt()
        addView(ivGift, LayoutParams(size, size))
        addView(tvName)
        addView(tvPrice)
    }

    fun setGiftEntity(entity: GiftEntity) {
        ImageLoader.load(ivGift, entity.icon)
        tvName.text = entity.name
        tvPrice.text = entity.price.toString()
    }
}
