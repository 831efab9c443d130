/*
 * Shows a room's lucky-gift ranking together with a self-scrolling list of lucky-gift win records.
 * Each refresh comes from lazy loading, a tab click or a pull-to-refresh, and sends two requests
 * in parallel. The rank result puts its first three users into dedicated header views and the rest
 * into a recycler list. The win-record result replaces the record list and restarts a handler loop
 * that scrolls that list one pixel at a time. The handler loop is kept in a field so that it can
 * be replaced on the next load and removed when the view is destroyed.
 */
package com.talvono.voice.hibo.page.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.DateUtils
import app.billing.clickWithTrigger as onClick
import app.billing.clickWithTrigger as onSingleClick
import app.config.AreaManager
import app.config.CoinAmountFormatter
import api.ApiCallback
import api2.RoomApi
import com.talvono.common.widget.HiRoomRank123ContentView
import com.talvono.common.widget.NoBugLayoutManager
import com.talvono.library.base.BaseFragment
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentHiRoomLuckyGiftRankBinding
import com.talvono.voice.hibo.entity.LuckyGiftWinRecordEntity
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity
import com.talvono.voice.hibo.page.activity.HiLuckyRecordActivity
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import com.talvono.voice.hibo.page.adapter.HiMainHomeLuckyGiftRankAdapter
import com.talvono.voice.hibo.page.adapter.LuckyRankRecordAdapter

class HiRoomLuckyGiftRankFragment : BaseFragment<FragmentHiRoomLuckyGiftRankBinding>() {

    /**
     * Read from the "roomId" argument in initParams and sent as a string with each rank request;
     * it stays 0 if no argument was set.
     */
    private var roomId: Long = 0L
    /**
     * Passed unchanged to DateUtils.getWeekRange to pick the date range for the rank request; the
     * tab handlers set it to 0 or 1.
     */
    private var rankType = 0  //0:周,1:月
    /**
     * Reset to 1 on every refresh and not read by any code here.
     */
    private var pageNum = 1
    var rankAdapter: HiMainHomeLuckyGiftRankAdapter? = null
    private var rankList: ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO> = ArrayList()
    //  幸运礼物赢奖
    private var recordAdapter: LuckyRankRecordAdapter? = null
    private val winRecords = ArrayList<LuckyGiftWinRecordEntity>()
    //    轮播
    private var autoScrollRunnable: Runnable? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /** 滚动间隔：可调速度，值越小越快 */
    val scrollInterval: Long = 10L

    companion object {
        /**
         * The "roomId" key must match the key that initParams reads.
         */
        fun newInstance(roomId: Long): HiRoomLuckyGiftRankFragment {
            val fragment = HiRoomLuckyGiftRankFragment()
            val args = Bundle()
            args.putLong("roomId", roomId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_hi_room_lucky_gift_rank

    override fun initParams(bundle: Bundle?) {
        roomId = arguments?.getLong("roomId") ?: 0L
    }

    override fun initView(view: View) {
        rankAdapter = HiMainHomeLuckyGiftRankAdapter(R.layout.item_vpt_room_lucky_rank, rankList)
        // onClick and onSingleClick both alias the same clickWithTrigger import, so every click
        // handler here goes through it.
        binding.tvTabDay.onClick {
            updateTabSelection(binding.tvTabDay, binding.tvTabWeek, 0)
            rankType = 0
            refreshData()
        }

        binding.tvTabWeek.onClick {
            updateTabSelection(binding.tvTabWeek, binding.tvTabDay, 1)
            rankType = 1
            refreshData()
        }

        binding.llMore.onSingleClick {
            activity?.let {
                HiLuckyRecordActivity.start(it, 0L)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        // The rank list is laid out vertically and not reversed, with nested scrolling turned off
        // so it scrolls with its parent layout.
        val layoutManager = NoBugLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        binding.rvRank.setLayoutManager(layoutManager)
        binding.rvRank.setAdapter(rankAdapter)
        binding.rvRank.setNestedScrollingEnabled(false)

        // If the fragment is not attached to an activity at this point, recordAdapter stays null
        // and the later notify call on it is skipped.
        recordAdapter = activity?.let { LuckyRankRecordAdapter(it, winRecords, 1) }
        binding.rvLuckyRecord.setLayoutManager(LinearLayoutManager(activity))
        binding.rvLuckyRecord.setAdapter(recordAdapter)
        binding.rvLuckyRecord.setNestedScrollingEnabled(false)

        binding.refreshLayout.setEnableLoadMore(false)
        // The header slots start hidden and are only shown once a rank result with enough users
        // arrives.
        hideTopThreeViews()
    }

    override fun lazyLoad() {
        refreshData()
    }

    private fun hideTopThreeViews() {
        //  隐藏前三排名布局
        with(binding) {
            ivNum1Icon.setVisibility(View.GONE)
            ivNum1Noble.setVisibility(View.GONE)
            ivSecondIcon.setVisibility(View.GONE)
            ivSecondNum1Noble.setVisibility(View.GONE)
            ivThirdIcon.setVisibility(View.GONE)
            ivThirdNum1Noble.setVisibility(View.GONE)

            ivNum1Icon.setImageResource(0)
            ivSecondIcon.setImageResource(0)
            ivThirdIcon.setImageResource(0)

            rankTop1.clear()
            rankTop2.clear()
            rankTop3.clear()

            ivNum1Icon.setOnClickListener(null)
            ivSecondIcon.setOnClickListener(null)
            ivThirdIcon.setOnClickListener(null)

            rankTop1.llDiaNum.setVisibility(View.GONE)
            rankTop2.llDiaNum.setVisibility(View.GONE)
            rankTop3.llDiaNum.setVisibility(View.GONE)
        }
    }

    private fun refreshData() {
        // rankAdapter is dereferenced with !!, so this must not run before initView has created
        // the adapter.
        pageNum = 1
        rankAdapter!!.loadMoreModule.isEnableLoadMore = false
        // Both requests start without waiting for each other. Only the rank path calls
        // finishRefresh, so it alone ends the refresh indicator.
        loadRankList()
        loadWinRecords()
    }

    private fun loadRankList() {
        val params: HashMap<String, Any> = HashMap()
        // The pair's first and second values become the beginDay and endDay request parameters.
        val weekTimes: Pair<String, String> = DateUtils.refreshDates().getWeekRange(rankType)
        params["beginDay"] = weekTimes.first
        params["endDay"] = weekTimes.second
        params["rankingType"] = 4 // 4为幸运礼物榜
        params["roomId"] = roomId.toString()

        // The request is composed with bindToLifecycle so that its result is tied to the
        // fragment's lifecycle.
        RoomApi.roomRankingList(params).compose(bindToLifecycle()).subscribe(object : ApiCallback<RoomChatRankEntity>() {
            override fun onSuccess(data: RoomChatRankEntity?) {
                // The headers are hidden first so that slots the new result does not fill stay
                // empty. For example, after a 5-user result, a new 2-user result leaves the third
                // slot hidden and cleared.
                hideTopThreeViews()
                applyRankEntity(data)
            }

            override fun onFail(errCode: String, errMsg: String) {
                // On failure the refresh indicator is stopped and the previously shown ranking is
                // left in place.
                binding.refreshLayout.finishRefresh()
                showToast(errMsg)
            }
        })
    }

    private fun applyRankEntity(data: RoomChatRankEntity?) {
        // Both the adapter's data and rankList are emptied before rebuilding, so a null or empty
        // result leaves an empty list and hidden headers.
        binding.refreshLayout.finishRefresh()
        rankAdapter!!.data.clear()
        rankList.clear()

        if (data != null) {
            val roomRankingUserVOS = data.roomRankingUserVOS
            if (roomRankingUserVOS != null && !roomRankingUserVOS.isEmpty()) {
                // Index 0 always fills the first slot. The second and third slots are filled only
                // when the list has at least two or three users.
                bindTopRankItem(binding.rankTop1, binding.ivNum1Icon, binding.ivNum1Noble, roomRankingUserVOS[0], 0)

                if (roomRankingUserVOS.size >= 2) {
                    bindTopRankItem(binding.rankTop2, binding.ivSecondIcon, binding.ivSecondNum1Noble, roomRankingUserVOS[1], 1)
                }

                if (roomRankingUserVOS.size >= 3) {
                    bindTopRankItem(binding.rankTop3, binding.ivThirdIcon, binding.ivThirdNum1Noble, roomRankingUserVOS[2], 2)
                }

                if (roomRankingUserVOS.size >= 3) {
                    // Users from index 3 onward go into the recycler list. For example, 7 users
                    // give 3 headers and 4 rows, while exactly 3 users give an empty sublist.
                    rankList.addAll(roomRankingUserVOS.subList(3, roomRankingUserVOS.size))
                }
            }
        }
        rankAdapter?.setList(rankList)
    }

    private fun bindTopRankItem(
        topView: HiRoomRank123ContentView,
        avatarView: ImageView,
        nobleView: ImageView,
        user: RoomChatRankEntity.RoomRankingUserVOSDTO,
        index: Int
    ) {
        topView.llDiaNum.setVisibility(View.VISIBLE)
        val ivTopCountryIcon = topView.ivTopCountryIcon
        // If no area is found for realCountryCode, the country text keeps whatever it showed
        // before.
        val entity = AreaManager.getInstance().getArea(user.realCountryCode)
        if (entity != null) {
            val emoji = entity.emoji
            ivTopCountryIcon.setText(if (TextUtils.isEmpty(emoji)) "" else emoji)
        }
        // The display ID is rendered from the pretty number, the user number and the SVIP flag
        // together.
        CoinAmountFormatter.getInstance().showPrettyId(topView.vptPrettyIdView, user.prettyDreamNoVO, user.userNumber, user.isSvipFlag)

        topView.ivValueIcon.setBackgroundResource(R.drawable.icon_vpt_gold_coins)

        avatarView.setVisibility(View.VISIBLE)
        // The slot's own header frame is hidden and the separate avatar ImageView passed in is
        // shown in its place.
        topView.frTopHeader.setVisibility(View.GONE)
        ImageLoader.loadAvatar(avatarView, user.icon)

        // The noble badge is shown only when nobleUserVO exists, and its image is loaded only in
        // that case.
        nobleView.setVisibility(if (user.nobleUserVO != null) View.VISIBLE else View.GONE)
        val nobleUser = user.nobleUserVO
        if (nobleUser != null) {
            ImageLoader.load(nobleView, nobleUser.iconUrl)
        }

        topView.tvTopNickName.setText(user.nickname)
        topView.tvTopNickName.setMarqueeEnabled(true)
        // The click handler captures this user, so it is replaced on each bind, and
        // hideTopThreeViews sets the listener to null.
        avatarView.onSingleClick {
            if (user.userId != null) {
                activity?.let { HiRoomUserInfoDetailActivity.start(it, user.userId!!) }
            }
        }
        ImageLoader.loadAvatar(avatarView, user.icon)
        topView.ivTopGenderIcon.setVisibility(View.VISIBLE)
        topView.ivTopCountryIcon.setVisibility(View.VISIBLE)
        topView.llTopGenderAndCountry.setVisibility(View.VISIBLE)
        topView.llTopLevelAndMedal.setVisibility(View.VISIBLE)
        topView.ivTopNoble.setVisibility(View.VISIBLE)

        // Only gender 1 gets the male icon; any other value, including null, gets the female icon.
        if (user.gender == 1) {
            topView.ivTopGenderIcon.setBackgroundResource(R.drawable.icon_vpt_gender_male)
        } else {
            topView.ivTopGenderIcon.setBackgroundResource(R.drawable.icon_vpt_gender_female)
        }
        if (nobleUser != null) {
            ImageLoader.load(nobleView, nobleUser.iconUrl)
        }
        val richLevel = user.richLevel
        // Each level icon is loaded only when that level object is non-null; otherwise the
        // ImageView is left untouched.
        if (richLevel != null) {
            val ivWealthIcon = topView.ivWealthIcon
            ImageLoader.load(ivWealthIcon, richLevel.icon)
        }
        val charmLevel = user.charmLevel
        if (charmLevel != null) {
            val ivCharmIcon = topView.ivCharmIcon
            ImageLoader.load(ivCharmIcon, charmLevel.icon)
        }
        val vipLevel = user.vipLevel
        if (vipLevel != null) {
            val ivVipIcon = topView.ivVipIcon
            ImageLoader.load(ivVipIcon, vipLevel.icon)
        }
        topView.llDiaNum.setVisibility(View.VISIBLE)
        topView.ivValueIcon.setVisibility(View.VISIBLE)
        // quantity is converted with toInt before formatting, and only the pair's second value,
        // the display text, is shown.
        topView.tvTopDiaNums.setText(CoinAmountFormatter.getInstance().format(user.quantity.toInt()).second)
    }

    @Synchronized
    private fun startAutoScroll() {
        // Any running loop is removed first. If the new list has 3 or fewer records, no new loop
        // is posted, so scrolling stops.
        autoScrollRunnable?.let { mainHandler.removeCallbacks(it) }
        if (winRecords.size > 3) {
            // The runnable re-posts itself after each one-pixel step, so it runs until it is
            // removed here or in onDestroyView.
            autoScrollRunnable = object : Runnable {
                override fun run() {
                    binding.rvLuckyRecord.scrollBy(0, 1)
                    mainHandler.postDelayed(this, scrollInterval)
                }
            }
            mainHandler.removeCallbacks(autoScrollRunnable!!)
            mainHandler.postDelayed(autoScrollRunnable!!, scrollInterval)
        }
    }

    private fun loadWinRecords() {
        RoomApi.getLuckyGiftWinRecords(HashMap<String, Any>()).compose(bindToLifecycle())
            .subscribe(object : ApiCallback<ArrayList<LuckyGiftWinRecordEntity>>() {
                override fun onSuccess(data: ArrayList<LuckyGiftWinRecordEntity>?) {
                    // The shared list is replaced in place because recordAdapter was built around
                    // this same list instance.
                    winRecords.clear()
                    if (data != null) {
                        winRecords.addAll(data)
                    }
                    recordAdapter?.notifyDataSetChanged()
                    // The loop is restarted after the notify call, so the size check in
                    // startAutoScroll sees the new record count.
                    startAutoScroll()
                }

                override fun onFail(errCode: String, errMsg: String) {
                    // A failure leaves the old records and any running scroll loop as they were.
                    showToast(errMsg)
                }
            })
    }

    private fun updateTabSelection(selectedTab: TextView, otherTab: TextView, index: Int) {
        // Index 0 selects the first background, text colour and "more" background; any other index
        // selects the second set.
        if (index == 0) {
            binding.ivRankBg.setBackgroundResource(R.mipmap.ic_roon_ranking_weekly)
            selectedTab.setTextColor(Color.parseColor("#0CD0A8"))
            binding.viewMoreBg.setBackgroundResource(R.drawable.bg_lucky_rank_more)
        } else {
            binding.ivRankBg.setBackgroundResource(R.mipmap.ic_roon_ranking_monthly)
            selectedTab.setTextColor(Color.parseColor("#AA63FD"))
            binding.viewMoreBg.setBackgroundResource(R.drawable.bg_lucky_rank_more_1)
        }

        // The unselected tab gets semi-transparent white text ("#99FFFFFF" is parsed as ARGB) and
        // a transparent background.
        otherTab.setTextColor(Color.parseColor("#99FFFFFF"))
        selectedTab.setBackgroundResource(R.drawable.bg_home_rank_weekly_selected)
        otherTab.setBackgroundResource(R.color.transparent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        autoScrollRunnable?.let { mainHandler.removeCallbacks(it) }
        // This clears every pending post on mainHandler. The scroll runnable uses binding, so it
        // must not run after the view has been destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
