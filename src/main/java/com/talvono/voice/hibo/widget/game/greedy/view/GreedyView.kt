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
import com.talvono.voice.hibo.entity.game.WarKingHotEntity
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class GreedyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnClickFoodListener {
        fun onReady()
        fun onClickFood(food: Food?, view: GreedyItemView?)
        fun onStop()
    }

    private val items = ArrayList<GreedyItemView>()
    private var listener: OnClickFoodListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private var musicOn = true
    private var fastMusic = true
    private var spinning = false
    private var current = -1
    private var interval = 60L
    private var targetIndex = -1
    private var stepsLeft = -1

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

    fun setOnClickFood(listener: OnClickFoodListener) {
        this.listener = listener
    }

    fun setData(foods: List<Food>?) {
        items.forEach { removeView(it) }
        items.clear()
        foods?.forEach { food ->
            val item = GreedyItemView(context)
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
        if (items.isEmpty()) return
        val size = min(width, height)
        val itemSize = size / 4
        val radius = (size - itemSize) / 2f
        val cx = width / 2f
        val cy = height / 2f
        items.forEachIndexed { index, item ->
            val angle = Math.toRadians(-90.0 + 360.0 * index / items.size)
            val x = (cx + radius * cos(angle) - itemSize / 2f).toInt()
            val y = (cy + radius * sin(angle) - itemSize / 2f).toInt()
            item.measure(MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY))
            item.layout(x, y, x + itemSize, y + itemSize)
        }
    }

    fun setBets(bets: List<FoodBet>?) {
        items.forEach { it.setBet(null) }
        bets?.forEach { bet ->
            items.firstOrNull { it.food?.id == bet.foodId }?.setBet(bet.betGold)
        }
    }

    fun getItemView(foodId: Long?): View? = items.firstOrNull { it.food?.id == foodId }

    fun setHot(hots: List<WarKingHotEntity>) {
        items.forEach { item ->
            item.setHot(hots.any { it.foodId == item.food?.id && it.hotFlag == 1 })
        }
    }

    fun tickBetting() {
        if (musicOn) playSoundEffect(SoundEffectConstants.CLICK)
    }

    fun tickDrawing() {
        if (musicOn) playSoundEffect(SoundEffectConstants.CLICK)
        if (!spinning && items.isNotEmpty()) {
            spinning = true
            interval = if (fastMusic) 60L else 100L
            stepsLeft = -1
            handler.post(spin)
        }
    }

    fun setSlowDown(prizeFoods: String?) {
        val firstId = prizeFoods?.split(",")?.firstOrNull()?.trim()?.toLongOrNull()
        targetIndex = items.indexOfFirst { it.food?.id == firstId }
        if (items.isEmpty()) return
        if (targetIndex < 0) targetIndex = 0
        val from = if (current < 0) 0 else current
        stepsLeft = (targetIndex - from + items.size) % items.size + items.size * 2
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
        targetIndex = -1
        highlight(-1)
        items.forEach { it.setBet(null) }
    }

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
