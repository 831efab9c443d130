package com.talvono.voice.hibo.page.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.talvono.library.entity.LuckyGiftMultipleEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.page.adapter.RoomChatGiftUserAdapter
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class HiRoomChatChooseGiftDialog {

    /**
     * Subclassing TypeToken keeps the generic type at runtime, so Gson can parse a single seat or
     * a list of seats.
     */
    private class SeatType : TypeToken<HiRoomChatSeatDetailDTO?>()

    private class SeatListType : TypeToken<List<HiRoomChatSeatDetailDTO?>?>()

    private val giftUserAdapter by lazy { RoomChatGiftUserAdapter() }

    /**
     * The purse screen opens 200 ms after the call, and the calling coroutine is suspended for
     * that time.
     */
    private suspend fun openPurseCoroutine(context: Context, type:Int){
        delay(200L)
        HiPurseActivity.start(context, type)
    }

    /**
     * Tabs of the lucky gift multiples
     */
    class GiftTabAdapter(
        private val giftList: ArrayList<LuckyGiftMultipleEntity>,
        private val dialog: HiRoomChatChooseGiftDialog
    ) : CommonNavigatorAdapter() {

        /**
         * There is one tab per multiple, so an empty list gives no tabs.
         */
        override fun getCount(): Int {
            return giftList.size
        }

        override fun getTitleView(context: Context, i: Int): IPagerTitleView {
            val commonPagerTitleView = CommonPagerTitleView(context)
            val v =
                LayoutInflater.from(context).inflate(R.layout.item_gift_lucky_indicator, null)
            val titleText = v.findViewById<TextView>(R.id.titleText)
            // A null desc leaves the tab title blank.
            titleText.text = giftList[i].desc ?: ""
            // setPadding takes raw pixels, so this spacing does not scale with screen density.
            commonPagerTitleView.setPadding(8, 0, 8, 0)
            commonPagerTitleView.setContentView(v)
            commonPagerTitleView.setOnPagerTitleChangeListener(
                TitleStyleListener(titleText))
            // Moves the indicator to tab i, stores that tab's multipleId (-1 when it is null) and
            // reloads the lucky gifts for it.
            commonPagerTitleView.setOnClickListener {
                dialog.bindingOf().indicator.onPageSelected(i)
                dialog.multipleId = giftList[i].multipleId ?: -1
                dialog.loadLuckyGiftsOf()
            }
            return commonPagerTitleView
        }

        /**
         * No IPagerIndicator is supplied for this navigator.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }

        private class TitleStyleListener(
            private val titleText: TextView
        ) : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {

            }

            override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {

            }

            /**
             * c shows the title in white at 15sp and a puts it back to grey at 13sp. b and d
             * ignore scroll progress.
             */
            override fun onSelected(index: Int, totalCount: Int) {
                titleText.setTextColor(Color.parseColor("#FFFFFF"))
                titleText.textSize = 15f
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                titleText.setTextColor(Color.parseColor("#ff999999"))
                titleText.textSize = 13f
            }

        }
    }
}
