/*
 * Holds one item view per food and drives a moving highlight across them for the draw. setData
 * builds the items and setBets labels them. tickDrawing starts an open-ended spin that moves the
 * highlight one item per tick on a main-thread handler, and setSlowDown turns it into a finite run
 * that slows with each step, stops on the first prize food and then calls onStop. reset and
 * onDetachedFromWindow cancel the spin, and subclasses choose the item type through newItem and
 * place the items in their own layout.
 */
package com.talvono.voice.hibo.widget.game.greedy.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.talvono.voice.hibo.entity.game.Food
import com.talvono.voice.hibo.entity.game.FoodBet

abstract class FoodRingView<T : GreedyItemView>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnClickFoodListener<T> {
        fun onReady()
        fun onClickFood(food: Food?, view: T?)
        fun onStop()
    }

    /**
     * Kept in data order; the highlight index and every spin step use this order and wrap at its
     * size.
     */
    protected val items = ArrayList<T>()
    private var listener: OnClickFoodListener<T>? = null
    private val handler = Handler(Looper.getMainLooper())
    private var musicOn = true
    private var fastMusic = true
    private var spinning = false
    /**
     * Index of the highlighted item, or -1 when none is highlighted; the next spin step highlights
     * current + 1.
     */
    private var current = -1
    private var interval = 60L
    /**
     * -1 means spin without end; a positive value counts the steps left before stopping.
     */
    private var stepsLeft = -1

    /**
     * setData keeps only the first capacity foods; the default sets no limit.
     */
    protected open val capacity: Int
        get() = Int.MAX_VALUE

    private val spin = object : Runnable {
        override fun run() {
            if (items.isEmpty()) return
            // The highlight moves before the count drops, so the step that brings stepsLeft to 0
            // still lands on the target.
            highlight((current + 1) % items.size)
            // Each counted step adds 25 ms to the delay, which slows the spin; an open-ended spin
            // keeps a fixed delay.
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

    protected abstract fun newItem(): T

    fun setOnClickFood(listener: OnClickFoodListener<T>) {
        this.listener = listener
    }

    fun setData(foods: List<Food>?) {
        // The old items are removed first, so a repeated call replaces the items rather than
        // appending to them.
        items.forEach { removeView(it) }
        items.clear()
        foods?.take(capacity)?.forEach { food ->
            val item = newItem()
            item.setFood(food)
            item.setOnClickListener { listener?.onClickFood(food, item) }
            items.add(item)
            addView(item)
        }
        requestLayout()
        // onReady fires after every rebuild, including one from an empty or null list.
        listener?.onReady()
    }

    fun setBets(bets: List<FoodBet>?) {
        items.forEach { it.setBet(null) }
        // All bets are cleared first; a bet whose foodId matches no item is dropped, and otherwise
        // the first matching item gets it.
        bets?.forEach { bet ->
            items.firstOrNull { it.food?.id == bet.foodId }?.setBet(bet.betGold)
        }
    }

    fun tickBetting() {
        if (musicOn) playSoundEffect(SoundEffectConstants.CLICK)
    }

    fun tickDrawing() {
        if (musicOn) playSoundEffect(SoundEffectConstants.CLICK)
        // A spin starts only when none is running, so repeated ticks during drawing keep a single
        // handler loop; the starting delay follows the music speed.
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
        // Example with 8 items, the highlight at 2 and the prize at index 5: (5 - 2 + 8) % 8 = 3,
        // plus 16 gives 19 steps, which is two full laps and three more, ending at (2 + 19) % 8 =
        // 5. A prize id missing from the items targets index 0.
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

    /**
     * Animates a 20 dp round coin from the centre of from to the centre of target over 500 ms
     * inside container, then removes it. Window coordinates are made relative to container.
     * Nothing happens for a null or finishing activity.
     */
    fun flyCoin(activity: Activity?, container: ViewGroup, from: View, target: View) {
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
