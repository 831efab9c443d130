/*
 * A circular cell for one food: an inset icon, an odds label at the bottom, a bet label at the top
 * that shows only when a bet is set, and a HOT tag at the top end. Two oval backgrounds are built
 * once and swapped by setChecked, which the ring view uses for its highlight.
 */
package com.talvono.voice.hibo.widget.game.greedy.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.entity.game.Food

/**
 * The colour parameters come after the view constructor parameters, so inflation from XML uses the
 * defaults; each must be a string that Color.parseColor accepts, or construction throws.
 */
open class GreedyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    normalColor: String = "#FFF3D6",
    selectedColor: String = "#FFC53D",
    strokeColor: String = "#FF6A00"
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only through setFood; the ring views match bets, prize targets and hot flags by its id.
     */
    var food: Food? = null
        private set
    private val ivIcon = ImageView(context)
    private val tvOdds = TextView(context)
    private val tvBet = TextView(context)
    private val tvHot = TextView(context)
    private val normalBg = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor(normalColor))
    }
    private val selectedBg = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor(selectedColor))
        // The stroke width is 3 dp, converted to pixels with the display density.
        setStroke((resources.displayMetrics.density * 3).toInt(), Color.parseColor(strokeColor))
    }

    init {
        background = normalBg
        val pad = (resources.displayMetrics.density * 10).toInt()
        addView(ivIcon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(pad, pad, pad, pad)
        })
        tvOdds.textSize = 10f
        tvOdds.setTextColor(Color.parseColor("#8A4B00"))
        addView(tvOdds, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        tvBet.textSize = 10f
        tvBet.setTextColor(Color.WHITE)
        tvBet.setBackgroundColor(Color.parseColor("#99000000"))
        tvBet.visibility = GONE
        addView(tvBet, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        tvHot.text = "HOT"
        tvHot.textSize = 8f
        tvHot.setTextColor(Color.RED)
        tvHot.visibility = GONE
        addView(tvHot, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun setFood(food: Food) {
        this.food = food
        ImageLoader.load(ivIcon, food.icon)
        // A null bettingOdds shows as x0.
        tvOdds.text = "x${food.bettingOdds ?: 0}"
    }

    fun setBet(betGold: String?) {
        tvBet.text = betGold
        // null or empty hides the label, so setBet(null) is how a bet is cleared.
        tvBet.visibility = if (betGold.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setHot(hot: Boolean) {
        tvHot.visibility = if (hot) VISIBLE else GONE
    }

    fun setChecked(checked: Boolean) {
        background = if (checked) selectedBg else normalBg
    }
}
