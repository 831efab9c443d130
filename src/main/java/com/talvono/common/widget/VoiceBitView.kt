package com.talvono.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO

class VoiceBitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val ivOtherMicAniEmoji = ImageView(context)
    val ivAvatar = ImageView(context)
    val tvName = TextView(context)
    val llCount = LinearLayout(context)
    val tvCount = TextView(context)
    val rlLuckyNumber = RelativeLayout(context)
    val ivLuckyNumber1 = ImageView(context)
    val ivLuckyNumber2 = ImageView(context)

    init {
        val size = (resources.displayMetrics.density * 56).toInt()
        addView(ivAvatar, LayoutParams(size, size, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        addView(ivOtherMicAniEmoji, LayoutParams(size, size, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        ivOtherMicAniEmoji.visibility = GONE
        rlLuckyNumber.addView(ivLuckyNumber1, RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.ALIGN_PARENT_START) })
        rlLuckyNumber.addView(ivLuckyNumber2, RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.ALIGN_PARENT_END) })
        rlLuckyNumber.visibility = GONE
        addView(rlLuckyNumber, LayoutParams(size, size, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        tvCount.setTextColor(Color.WHITE)
        tvCount.setBackgroundColor(Color.parseColor("#4A4A4A"))
        llCount.addView(tvCount)
        addView(llCount, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        tvName.gravity = Gravity.CENTER
        tvName.setTextColor(Color.WHITE)
        tvName.maxLines = 1
        addView(tvName, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP).apply { topMargin = size })
    }

    /**
     * Shows who sits on this seat, or the empty or locked seat when nobody does.
     */
    fun bindSeat(seat: HiRoomChatSeatDetailDTO?) {
        val userId = seat?.userId
        val taken = userId != null && userId > 0
        if (taken) ImageLoader.loadAvatar(ivAvatar, seat?.icon) else {
            ImageLoader.clear(ivAvatar)
            ivAvatar.setImageResource(R.drawable.ph_seat)
        }
        isSelected = seat?.lockFlag == 1
        tvName.text = if (taken) seat?.nickname else ""
        tvCount.text = (seat?.giftCount ?: 0L).toString()
    }
}
