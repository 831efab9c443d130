package com.talvono.voice.hibo.widget.game.fruitmachine.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talvono.voice.hibo.entity.game.Food
import com.talvono.voice.hibo.entity.game.FoodBet
import kotlin.math.min

class FruitMachineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnClickFoodListener {
        fun onReady()
        fun onClickFood(food: Food?, fruitMachineItemView: FruitMachineItemView?)
        fun onStop()
    }

    val tvTime = TextView(context).apply {
        textSize = 28f
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        text = "00"
    }
    private val items = ArrayList<FruitMachineItemView>()
    private var listener: OnClickFoodListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private var musicOn = true
    private var fastMusic = true
    private var spinning = false
    private var current = -1
    private var interval = 60L
    private var stepsLeft = -1

    private val ring = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)

    private val spin = object : Runnable {
        override fun run() {
            if (items.isEmpty()) return
            highlight((current + 1) % items.size)
            if (stepsLeft > 0) {
                stepsLeft--
                interval += 25
            }
            if (stepsLeft == 0) {
                spinning = false
                stepsLeft = -1
                listener?.onStop()
                return
            }
            handler.postDelayed(this, interval)
        }
    }

    init {
        addView(tvTime)
    }

    fun setOnClickFood(listener: OnClickFoodListener) {
        this.listener = listener
    }

    fun setData(foods: List<Food>?) {
        items.forEach { removeView(it) }
        items.clear()
        foods?.take(ring.size)?.forEach { food ->
            val item = FruitMachineItemView(context)
            item.setFood(food)
            item.setOnClickListener { listener?.onClickFood(food, item) }
            items.add(item)
            addView(item)
        }
        requestLayout()
        listener?.onReady()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val cell = min(width, height) / 3
        val x0 = (width - cell * 3) / 2
        val y0 = (height - cell * 3) / 2
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        tvTime.measure(spec, spec)
        tvTime.layout(x0 + cell, y0 + cell, x0 + cell * 2, y0 + cell * 2)
        items.forEachIndexed { index, item ->
            val slot = ring[index]
            val x = x0 + slot % 3 * cell
            val y = y0 + slot / 3 * cell
            item.measure(spec, spec)
            item.layout(x, y, x + cell, y + cell)
        }
    }

    fun setBetList(bets: List<FoodBet>?) {
        items.forEach { it.setBet(null) }
        bets?.forEach { bet ->
            items.firstOrNull { it.food?.id == bet.foodId }?.setBet(bet.betGold)
        }
    }

    fun onBetTick() {
        if (musicOn) playSoundEffect(SoundEffectConstants.CLICK)
    }

    fun onSpinTick() {
        if (musicOn) playSoundEffect(SoundEffectConstants.CLICK)
        if (!spinning && items.isNotEmpty()) {
            spinning = true
            interval = if (fastMusic) 60L else 100L
            stepsLeft = -1
            handler.post(spin)
        }
    }

    fun setSlowDown(prizeFoods: String?) {
        if (items.isEmpty()) return
        val firstId = prizeFoods?.split(",")?.firstOrNull()?.trim()?.toLongOrNull()
        val target = items.indexOfFirst { it.food?.id == firstId }.coerceAtLeast(0)
        val from = if (current < 0) 0 else current
        stepsLeft = (target - from + items.size) % items.size + items.size * 2
        if (!spinning) {
            spinning = true
            interval = 60L
            handler.post(spin)
        }
    }

    fun setMusicType(fast: Boolean) {
        fastMusic = fast
    }

    fun setMusic(on: Boolean) {
        musicOn = on
    }

    fun reset() {
        handler.removeCallbacks(spin)
        spinning = false
        stepsLeft = -1
        highlight(-1)
        items.forEach { it.setBet(null) }
    }

    fun playBetAnim(activity: Activity?, container: ViewGroup, from: View, target: View) {
        if (activity == null || activity.isFinishing) return
        val size = (resources.displayMetrics.density * 20).toInt()
        val coin = ImageView(context).apply {
            setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#FFC107"))
            })
        }
        val origin = IntArray(2).also { container.getLocationInWindow(it) }
        val start = IntArray(2).also { from.getLocationInWindow(it) }
        val end = IntArray(2).also { target.getLocationInWindow(it) }
        container.addView(coin, ViewGroup.LayoutParams(size, size))
        coin.x = (start[0] - origin[0] + from.width / 2 - size / 2).toFloat()
        coin.y = (start[1] - origin[1] + from.height / 2 - size / 2).toFloat()
        coin.animate()
            .x((end[0] - origin[0] + target.width / 2 - size / 2).toFloat())
            .y((end[1] - origin[1] + target.height / 2 - size / 2).toFloat())
            .setDuration(500)
            .withEndAction { container.removeView(coin) }
            .start()
    }

    private fun highlight(index: Int) {
        current = index
        items.forEachIndexed { i, item -> item.setChecked(i == index) }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(spin)
        super.onDetachedFromWindow()
    }
}
