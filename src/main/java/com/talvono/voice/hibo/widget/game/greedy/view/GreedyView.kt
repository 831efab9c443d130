/*
 * Places the food items on a circle, starting at the top and going clockwise, and adds a lookup by
 * food id and a pass that sets the HOT flags.
 */
package com.talvono.voice.hibo.widget.game.greedy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talvono.voice.hibo.entity.game.WarKingHotEntity
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class GreedyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FoodRingView<GreedyItemView>(context, attrs, defStyleAttr) {

    interface OnClickFoodListener : FoodRingView.OnClickFoodListener<GreedyItemView>

    override fun newItem() = GreedyItemView(context)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (items.isEmpty()) return
        val size = min(width, height)
        val itemSize = size / 4
        /**
         * Example in a 400 x 400 view: the items are 100 px and the radius is 150 px, so item 0
         * sits at -90 degrees with its top-left corner at (150, 0).
         */
        val radius = (size - itemSize) / 2f
        val cx = width / 2f
        val cy = height / 2f
        items.forEachIndexed { index, item ->
            val angle = Math.toRadians(-90.0 + 360.0 * index / items.size)
            val x = (cx + radius * cos(angle) - itemSize / 2f).toInt()
            val y = (cy + radius * sin(angle) - itemSize / 2f).toInt()
            // Items are measured to exactly itemSize, so their content lays out at the size they
            // are placed at.
            item.measure(MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY))
            item.layout(x, y, x + itemSize, y + itemSize)
        }
    }

    fun getItemView(foodId: Long?): View? = items.firstOrNull { it.food?.id == foodId }

    /**
     * An item is flagged only when some entry has its food id and hotFlag 1; every other item is
     * unflagged.
     */
    fun setHot(hots: List<WarKingHotEntity>) {
        items.forEach { item ->
            item.setHot(hots.any { it.foodId == item.food?.id && it.hotFlag == 1 })
        }
    }
}
