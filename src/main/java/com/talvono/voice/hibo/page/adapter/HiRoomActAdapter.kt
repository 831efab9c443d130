/*
 * Binds room activity rows: banner, title, intro, subscriber count, up to five avatar slots, a
 * subscribe icon, and either the formatted start time or a live countdown to the end time.
 * Countdowns are kept per time TextView in rowTimers, so rebinding a recycled row cancels that
 * row's old timer before a new one may start; countDownTimer only remembers the newest timer.
 * cancelCountDown and onDetachedFromRecyclerView each cancel every stored timer and empty the map.
 * RoomActCountDown ticks once a second and writes hours, minutes and seconds into the row's time
 * view.
 */
package com.talvono.voice.hibo.page.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.DateUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import display.DisplayUtils
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale
import java.util.concurrent.TimeUnit

class HiRoomActAdapter : BaseQuickAdapter<HiRoomActEntity, BaseViewHolder>(R.layout.item_room_act),
    LoadMoreModule {

    /**
     * Holds the timer most recently started from convert; all row timers are cancelled when the
     * adapter leaves its RecyclerView.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Keyed by the row's time TextView rather than by the item, because holder views are reused;
     * the key therefore stands for the on-screen row currently showing some activity.
     */
    private val rowTimers = HashMap<TextView, CountDownTimer>()

    override fun convert(holder: BaseViewHolder, item: HiRoomActEntity) {
        val ivPic = holder.getView<ImageView>(R.id.ivPic)
        val title = holder.getView<TextView>(R.id.tvActTitle)
        val desc = holder.getView<TextView>(R.id.tvActDesc)
        val numPerson = holder.getView<TextView>(R.id.tvNumPerson)
        val subAva1 = holder.getView<ImageView>(R.id.ivSubAva1)
        val subAva2 = holder.getView<ImageView>(R.id.ivSubAva2)
        val subAva3 = holder.getView<ImageView>(R.id.ivSubAva3)
        val subAva4 = holder.getView<ImageView>(R.id.ivSubAva4)
        val subAva5 = holder.getView<ImageView>(R.id.ivSubAva5)
        val subscribe = holder.getView<ImageView>(R.id.ivSubscribe)
        val toRoom = holder.getView<ImageView>(R.id.tvToRoom)

        val ivTimeIcon = holder.getView<ImageView>(R.id.ivTimeIcon)
        val tvActTime = holder.getView<TextView>(R.id.tvActTime)
        val tvTextCountDown = holder.getView<TextView>(R.id.tvTextCountDown)
        val subList =
            arrayListOf<ImageView>(subAva1, subAva2, subAva3, subAva4, subAva5)
        // Hide all five avatar slots first so a recycled row does not keep avatars left over from
        // a previous item.
        for (view in subList) {
            view.visibility = View.GONE
        }
        // Any exception while binding is swallowed, which can leave the row partly filled with the
        // previous item's content.
        try {
            ImageLoader.loadRounded(
                ivPic,
                item.bannerUrl,
                DisplayUtils.dp2px(context, 8.0)
            )
            title.text = item.title
            desc.text = item.intro
            numPerson.text = item.subscribeNum.toString()
            item.subscribeUserAvatarList?.let {
                // Indexes 0 to 3 load an avatar URL; index 4 only makes the fifth slot visible
                // without loading anything; later indexes are ignored. For example, 7 URLs give
                // four loaded avatars plus the fifth slot showing its default content.
                for ((index, url) in it.withIndex()) {
                    if (index <= 3) {
                        subList[index].visibility = View.VISIBLE
                        ImageLoader.load(subList[index], url)
                    }
                    if (index == 4) {
                        subList[index].visibility = View.VISIBLE
                    }
                }

            }
            // Any non-zero status is treated as subscribed.
            if (item.subscribeStatus == 0) {//0 未订阅
                ImageLoader.load(subscribe, R.drawable.icon_subscribe_no)
            } else {//已订阅
                ImageLoader.load(subscribe, R.drawable.icon_subscribe_yes)
            }
            // Cancel this row's earlier timer before choosing a branch; otherwise an old countdown
            // would keep overwriting the start time shown for a not-yet-started activity.
            rowTimers.remove(tvActTime)?.cancel()
            val countTime = item.startTime - System.currentTimeMillis()
            // A start time still in the future shows that time; once it has passed, the row counts
            // down to endTime instead.
            if (countTime > 0) {
                ivTimeIcon.visibility = View.GONE
                tvTextCountDown.visibility = View.GONE
                tvActTime.text = DateUtils.formatMinute(item.startTime)
            } else {
                ivTimeIcon.visibility = View.VISIBLE
                tvTextCountDown.visibility = View.VISIBLE
                // If endTime has already passed, this is zero or negative, and
                // CountDownTimer.start then calls onFinish at once, so the row shows the finished
                // text.
                val timeRemaining: Long = item.endTime - System.currentTimeMillis()
                // Each row keeps its own timer; this row's previous one was cancelled above.
                val timer = RoomActCountDown(timeRemaining, tvActTime).start()
                rowTimers[tvActTime] = timer
                countDownTimer = timer
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Public counterpart of the cleanup in onDetachedFromRecyclerView; callers can stop every
     * countdown without detaching the adapter.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        for (timer in rowTimers.values) timer.cancel()
        rowTimers.clear()
    }

    /**
     * Ticks every 1000 ms; the view is written only by this timer while it runs.
     */
    class RoomActCountDown(private val timeLeft: Long, private val timeView: TextView) :
        CountDownTimer(timeLeft, 1000) {
        override fun onFinish() {
            timeView.text = "Countdown finished!"
        }

        // Shows the remaining time as HH:mm:ss; whole days are left out
        override fun onTick(p0: Long) {
            // Worked example: p0 = 93,784,000 gives diff 93784 s, 1 day, toHours 26 so hours 2,
            // toMinutes 1563 so minutes 1563 - 1440 - 120 = 3, sec 93784 - 86400 - 7200 - 180 = 4,
            // shown as "02:03:04".
            val diff = p0 / 1000

            val tmpDay = TimeUnit.SECONDS.toDays(diff)
            val tmpH = TimeUnit.SECONDS.toHours(diff)
            val hours = tmpH - tmpDay * 24

            val min = TimeUnit.SECONDS.toMinutes(diff)
            val tmpM = tmpDay * 24 * 60

            val minutes = min - tmpM - hours * 60

            val sec = diff - tmpDay * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60

            val str: String =
                java.lang.String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, sec)
            timeView.text = str
        }

    }

    /**
     * Stops every timer so none keeps writing into views after the adapter leaves its
     * RecyclerView; any exception raised during cleanup is printed.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        try {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
            for (timer in rowTimers.values) timer.cancel()
            rowTimers.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
