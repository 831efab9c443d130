/*
 * Binds a paged list of HiRoomActEntity rows, each showing a banner, title, intro, subscriber
 * count with up to five avatar slots, and a time area that holds either the formatted start time
 * or a live countdown. convert reads the subscribed or released mode set through setSubscribeState
 * on every bind, so the mode should be set before rows are bound. Each running countdown is stored
 * as a tag on its row's tvActTime and cancelled when that view is rebound. The countDownTimer
 * field also keeps the latest one, and onDetachedFromRecyclerView cancels it.
 */
package com.talvono.voice.hibo.page.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.DateUtils
import com.talvono.common.entity.HiRoomActEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import display.DisplayUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.Locale
import java.util.concurrent.TimeUnit

class HiMyRoomActSubAndReleaseAdapter : BaseQuickAdapter<HiRoomActEntity, BaseViewHolder>(R.layout.item_hi_myroom_act_inside_page_item),
    LoadMoreModule {

    private var subscribeState = 1 // 1: subscribed list, 2: released list
    /**
     * Holds only the timer started by the most recent bind that reached the countdown branch;
     * earlier timers are reached through their view tags.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Writes the remaining time into textView once a second as hours, minutes and seconds.
     */
    class CountDownTextTimer(millisUntilFinished: Long, private val textView: TextView) : CountDownTimer(millisUntilFinished, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            val d: Long = TimeUnit.SECONDS.toDays(seconds)
            // Whole days are subtracted out, so h stays within 0 to 23; 90061 seconds gives d=1,
            // h=1, m=1, s=1 and the text 01:01:01.
            val h: Long = TimeUnit.SECONDS.toHours(seconds) - d * 24
            val m: Long = TimeUnit.SECONDS.toMinutes(seconds) - d * 24 * 60 - h * 60
            val s: Long = seconds - d * 24 * 60 * 60 - h * 60 * 60 - m * 60

            val formattedTime = String.format(
                Locale.US, "%02d:%02d:%02d",
                h, m, s)
            textView.text = formattedTime
        }

        override fun onFinish() {
            textView.text = "Countdown finished!"
        }
    }

    /**
     * Only affects rows bound after the call; rows already on screen keep their look until the
     * adapter rebinds them.
     */
    fun setSubscribeState(state: Int) {
        subscribeState = state
    }

    override fun convert(holder: BaseViewHolder, item: HiRoomActEntity) {
        val ivPic = holder.getView<ImageView>(R.id.ivPic)
        val tvActTitle = holder.getView<TextView>(R.id.tvActTitle)
        val tvActDesc = holder.getView<TextView>(R.id.tvActDesc)
        val llCountDown = holder.getView<LinearLayout>(R.id.llCountDown)
        val llSubMember = holder.getView<LinearLayout>(R.id.llMember)
        val tvNumPerson = holder.getView<TextView>(R.id.tvNumPerson)
        val ivSubAva1 = holder.getView<ImageView>(R.id.ivSubAva1)
        val ivSubAva2 = holder.getView<ImageView>(R.id.ivSubAva2)
        val ivSubAva3 = holder.getView<ImageView>(R.id.ivSubAva3)
        val ivSubAva4 = holder.getView<ImageView>(R.id.ivSubAva4)
        val ivSubAva5 = holder.getView<ImageView>(R.id.ivSubAva5)
        val ivSubscribe = holder.getView<ImageView>(R.id.ivSubscribe)
        val tvToRoom = holder.getView<ImageView>(R.id.tvToRoom)
        val ivTimeIcon = holder.getView<ImageView>(R.id.ivTimeIcon)
        val tvActTime = holder.getView<TextView>(R.id.tvActTime)
        val tvTextCountDown = holder.getView<TextView>(R.id.tvTextCountDown)
        val tvReview = holder.getView<TextView>(R.id.tvReview)

        // Resets views that later branches may change, since the holder can be a recycled row that
        // showed another item.
        ivSubscribe.visibility = View.VISIBLE
        tvToRoom.visibility = View.INVISIBLE
        (tvActTime.getTag(R.id.tvActTime) as? CountDownTimer)?.cancel()
        tvActTime.setTag(R.id.tvActTime, null)
        val imgAtarList: MutableList<ImageView> = ArrayList()
        imgAtarList.add(ivSubAva1)
        imgAtarList.add(ivSubAva2)
        imgAtarList.add(ivSubAva3)
        imgAtarList.add(ivSubAva4)
        imgAtarList.add(ivSubAva5)
        for (iv in imgAtarList) {
            iv.visibility = View.GONE
        }

        // Any exception in the steps below silently ends binding for this row, leaving the views
        // as far as they had been set.
        try {
            ImageLoader.loadRounded(ivPic, item.bannerUrl, DisplayUtils.dp2px(context, 8.0))
            tvActTitle.text = item.title
            tvActDesc.text = item.intro

            tvNumPerson.text = item.subscribeNum.toString()

            // With seven avatar URLs, slots 1 to 4 get images, slot 5 is only made visible and the
            // rest are ignored; a null list leaves all five slots hidden.
            var index = 0
            item.subscribeUserAvatarList?.let {
                for (a in it) {
                    if (index <= 3) {
                        imgAtarList[index].visibility = View.VISIBLE
                        ImageLoader.loadAvatar(imgAtarList[index], a)
                    }
                    if (index == 4) {
                        // the fifth slot is only shown, no avatar is loaded into it
                        imgAtarList[index].visibility = View.VISIBLE
                    }
                    index++
                }
            }

            // 判断是否预约
            if (subscribeState == 1) {
                ImageLoader.load(ivSubscribe, R.drawable.icon_subscribe_yes)
                tvToRoom.visibility = View.VISIBLE
            } else if (subscribeState == 2) {
                ivSubscribe.visibility = View.GONE
                tvToRoom.visibility = View.GONE

                // show the review hint while under review, the member list otherwise
                if (item.reviewStatus == 1) {
                    tvReview.visibility = View.GONE
                    llSubMember.visibility = View.VISIBLE
                } else if (item.reviewStatus == 0) { // 审核中
                    tvReview.visibility = View.VISIBLE
                    llSubMember.visibility = View.GONE
                } else {
                    tvReview.visibility = View.GONE
                    llSubMember.visibility = View.VISIBLE
                }

            }

            // 审核通过才判断时间
            if (item.reviewStatus == 1) {
                // 判断倒计时还是时间
                val timeDiff = item.startTime - System.currentTimeMillis()
                // A positive difference means the activity has not started yet, so only the
                // formatted start time is shown.
                if (timeDiff > 0) {
                    ivTimeIcon.visibility = View.GONE
                    tvTextCountDown.visibility = View.GONE
                    tvActTime.text = DateUtils.formatMinute(item.startTime)
                } else {
                    ivTimeIcon.visibility = View.VISIBLE
                    tvTextCountDown.visibility = View.VISIBLE
                    // Once the activity has started, the countdown runs to endTime, not startTime.
                    // An activity that began an hour ago and ends in two hours gets a 7,200,000 ms
                    // timer.
                    countDownTimer = CountDownTextTimer(item.endTime - System.currentTimeMillis(),
                        tvActTime)
                    countDownTimer?.start()
                    // Stored as a tag so the next bind of this view can find and cancel it.
                    tvActTime.setTag(R.id.tvActTime, countDownTimer)
                }
            } else {
                ivTimeIcon.visibility = View.GONE
                tvTextCountDown.visibility = View.GONE
                tvActTime.text = DateUtils.formatMinute(item.startTime)
            }

        } catch (ignored: Exception) { }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        try {
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
        } catch (ignored: Exception) { }
    }

}
