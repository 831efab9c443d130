/*
 * Lays out the Fruit Machine board as a centred 3×3 grid. The countdown text fills the middle
 * cell, and the items from FoodRingView fill the eight outer cells in ring order. The public
 * methods only forward bets, ticks and the coin animation to the inherited FoodRingView methods.
 */
package com.talvono.voice.hibo.widget.game.fruitmachine.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talvono.voice.hibo.entity.game.FoodBet
import com.talvono.voice.hibo.widget.game.greedy.view.FoodRingView
import kotlin.math.min

class FruitMachineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FoodRingView<FruitMachineItemView>(context, attrs, defStyleAttr) {

    interface OnClickFoodListener : FoodRingView.OnClickFoodListener<FruitMachineItemView>

    val tvTime = TextView(context).apply {
        textSize = 28f
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#4A4A4A"))
        gravity = Gravity.CENTER
        text = "00"
    }

    /**
     * Grid slots, numbered row times 3 plus column, in the order the items fill them. The order
     * runs clockwise: the top row left to right, the right middle, the bottom row right to left,
     * then the left middle. The centre slot, 4, is left for tvTime.
     */
    private val ring = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)

    override val capacity: Int
        get() = ring.size

    init {
        addView(tvTime)
    }

    override fun newItem() = FruitMachineItemView(context)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: a 300×360 view gives cells of 100, with x0 at 0 and y0 at 30.
        val cell = min(width, height) / 3
        val x0 = (width - cell * 3) / 2
        val y0 = (height - cell * 3) / 2
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        tvTime.measure(spec, spec)
        tvTime.layout(x0 + cell, y0 + cell, x0 + cell * 2, y0 + cell * 2)
        items.forEachIndexed { index, item ->
            val slot = ring[index]
            // Example: index 3 maps to slot 5, which is column 2 and row 1, so that item sits at
            // the right middle cell.
            val x = x0 + slot % 3 * cell
            val y = y0 + slot / 3 * cell
            item.measure(spec, spec)
            item.layout(x, y, x + cell, y + cell)
        }
    }

    fun setBetList(bets: List<FoodBet>?) = setBets(bets)

    fun onBetTick() = tickBetting()

    fun onSpinTick() = tickDrawing()

    fun playBetAnim(activity: Activity?, container: ViewGroup, from: View, target: View) = flyCoin(activity, container, from, target)
}
