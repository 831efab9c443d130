/*
 * Draws the wheel and turns it. setMemberList replaces the members and redraws. spinToWinner runs
 * an animator on angle, and each frame redraws. onDraw lays the equal sectors clockwise, starting
 * at angle.
 */
package com.talvono.voice.hibo.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import callback.Callback
import com.talvono.common.entity.MemberListDTO

/**
 * The lucky game's wheel: one sector per member, spun until the winner's sector stops under the
 * pointer at the top.
 */
class LuckyTurntableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The wheel's own copy of the members. Sector i and its label belong to members[i].
     */
    private val members = ArrayList<MemberListDTO>()
    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = resources.displayMetrics.density * 11
    }
    private val colors = intArrayOf(Color.parseColor("#FF7A45"), Color.parseColor("#9254DE"))
    private val oval = RectF()
    /**
     * Rotation in degrees added to every sector's start. At 0, sector 0 starts at the 3 o'clock
     * position and runs clockwise.
     */
    private var angle = 0f
    private var animator: ValueAnimator? = null

    fun setMemberList(list: List<MemberListDTO>?) {
        members.clear()
        list?.let { members.addAll(it) }
        invalidate()
    }

    fun spinToWinner(userId: Long, duration: Long, stopDelay: Long, callback: Callback<Boolean>) {
        val index = members.indexOfFirst { it.userId == userId }
        // If the user is unknown or there are no members, the callback gets false at once and the
        // wheel does not move.
        if (index < 0 || members.isEmpty()) {
            callback.onSuccess(false)
            return
        }
        // Worked example: with 4 members the sweep is 90. Index 1 has its centre at 135, so the
        // target is 1800 + 135 = 1935, and its centre lands at 270. With 8 members and index 7,
        // mod turns -67.5 into 292.5.
        val sweep = 360f / members.size
        // The winner's sector centre ends at the top (270 degrees), after five full turns.
        val target = 5 * 360f + (270f - (index * sweep + sweep / 2)).mod(360f)
        animator?.cancel()
        // The spin always starts from 0, so the wheel begins each spin from its unturned layout.
        animator = ValueAnimator.ofFloat(0f, target).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                angle = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The callback gets true only after the wheel has stopped and stopDelay has
                    // passed.
                    postDelayed({ callback.onSuccess(true) }, stopDelay)
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (members.isEmpty()) return
        // The wheel is a square of the smaller side, centred in the view.
        val size = minOf(width, height).toFloat()
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        val sweep = 360f / members.size
        members.forEachIndexed { i, member ->
            val start = angle + i * sweep
            sectorPaint.color = colors[i % colors.size]
            canvas.drawArc(oval, start, sweep, true, sectorPaint)
            val mid = Math.toRadians((start + sweep / 2).toDouble())
            // Labels sit at one third of the size, which is two thirds of the wheel's radius,
            // along each sector's middle angle.
            val r = size / 3
            canvas.drawText(member.nickname ?: "", oval.centerX() + (r * Math.cos(mid)).toFloat(),
                oval.centerY() + (r * Math.sin(mid)).toFloat(), textPaint)
        }
    }
}
