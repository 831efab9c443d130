/*
 * Shows the lucky-gift leaderboard with day, week and month tabs, plus a list of win records that
 * scrolls by itself. Each tab click and each pull-to-refresh calls refreshData, which sends the
 * rank request and the win-record request side by side. The first three rank entries go into fixed
 * top views through the bindRankItem extension, and the rest go into the rank RecyclerView. The
 * records scroll through a main-thread Handler, and onDestroyView removes its callbacks. initView
 * must run before any refresh, because the refresh and rank callbacks dereference adapter with !!.
 */
package com.talvono.voice.hibo.page.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import api.ApiCallback

import api2.RoomApi

import app.billing.clickWithTrigger as click
import app.billing.clickWithTrigger as singleClick

import rank.RankType

import app.config.AreaManager
import app.config.CoinAmountFormatter

import app.room.RoomConfig

import com.talvono.common.widget.NoBugLayoutManager
import com.talvono.common.widget.VptRank123ContentView
import com.talvono.library.base.BaseFragment
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.FragmentVptRoomLuckyGiftRankFragBinding
import com.talvono.voice.hibo.entity.LuckyGiftWinRecordEntity
import com.talvono.voice.hibo.entity.room.RoomChatRankEntity
import com.talvono.voice.hibo.page.activity.HiLuckyRecordActivity
import com.talvono.voice.hibo.page.activity.room.HiRoomUserInfoDetailActivity
import com.talvono.voice.hibo.page.adapter.HiMainHomeLuckyGiftRankAdapter
import com.talvono.voice.hibo.page.adapter.LuckyRankRecordAdapter
import com.talvono.voice.hibo.page.dialog.HiRankLuckyRewardBottomDialog

/**
 * 幸运礼物排行 Fragment
 */
class HiMainHomeLuckyGiftRankFragment : BaseFragment<FragmentVptRoomLuckyGiftRankFragBinding>() {

    companion object {
        fun newInstance(): HiMainHomeLuckyGiftRankFragment {
            return HiMainHomeLuckyGiftRankFragment()
        }
    }

    // 排行榜适配器
    private var adapter: HiMainHomeLuckyGiftRankAdapter? = null

    // 排行榜 Tab：0-日榜 1-周榜 2-月榜
    private var rankTab = 0

    // 幸运礼物记录适配器
    private var recordAdapter: LuckyRankRecordAdapter? = null

    /**
     * Holds the current self-reposting scroll task, so a new load can cancel the old chain before
     * it starts another.
     */
    private var scrollRunnable: Runnable? = null

    // 分页：当前页码
    private var pageNo = 1

    // 排行榜列表数据
    private var rankList: ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO> = arrayListOf()

    // 中奖记录列表
    private val winRecords = ArrayList<LuckyGiftWinRecordEntity>()

    private val handler = Handler(Looper.getMainLooper())

    // 滚动间隔（毫秒）
    val scrollDelay = 10L

    override fun onLazyLoad() {
        // 懒加载：加载排行榜数据
        refreshData()
    }

    /** 加载中奖记录 */
    fun loadWinRecords() {
        // Sends an empty parameter map. The subscription is bound to this fragment's lifecycle, so
        // no callback arrives after that lifecycle ends.
        RoomApi.getLuckyGiftWinRecords(HashMap()).compose(this.bindToLifecycle()).subscribe(object :
            ApiCallback<ArrayList<LuckyGiftWinRecordEntity>>() {
            override fun onSuccess(t: ArrayList<LuckyGiftWinRecordEntity>?) {
                // recordAdapter was built around this same winRecords list, so clearing and
                // refilling it in place and then notifying shows the new rows. A null response
                // leaves the list empty.
                winRecords.clear()
                if (t != null) {
                    winRecords.addAll(t)
                }
                recordAdapter?.notifyDataSetChanged()
                // Restarts scrolling after every load, so the new record count decides whether the
                // list scrolls at all.
                startAutoScroll()
            }

            override fun onFail(code: String, msg: String) {
                showToast(msg)
            }
        })
    }

    /** 加载排行榜（type=4） */
    fun loadRankList() {
        val params = HashMap<String, Any?>()
        // Maps the zero-based tab to the server's one-based subType. For example, the week tab has
        // rankTab 1 and sends subType 2.
        params["subType"] = rankTab + 1 // 0-日榜传1，1-周榜传2，2-月榜传3
        params["type"] = RankType.LUCKY.value
        RoomApi.userRankList(params).compose(this.bindToLifecycle()).subscribe(
            object : ApiCallback<ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>>() {
                override fun onSuccess(response: ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>?) {
                    // Clears all three top slots before binding. With only two entries returned,
                    // the third slot stays hidden and cannot show an earlier user.
                    resetViews()
                    setRankings(response)
                }

                override fun onFail(code: String, msg: String) {
                    // Ends the pull-to-refresh as failed and puts load-more into its failed state,
                    // so the list does not stay in a loading state.
                    binding.refreshLayout.finishRefresh(false)
                    adapter!!.loadMoreModule.isEnableLoadMore = true
                    adapter!!.loadMoreModule.loadMoreFail()
                    showToast(msg)
                }
            }
        )
    }

    // 开始自动滚动中奖记录
    fun startAutoScroll() {
        // Cancels any earlier chain first. Without this, each reload would add another runnable
        // and make the list scroll faster.
        scrollRunnable?.let { handler.removeCallbacks(it) }
        // Scrolls only when there are more than three records. With three or fewer, the earlier
        // chain has already been removed, so the list stays still.
        if (winRecords.size > 3) {
            scrollRunnable = object : Runnable {
                override fun run() {
                    // Moves one pixel per tick, and ticks come every scrollDelay (10 ms), or about
                    // 100 pixels per second. The task reposts itself until it is removed.
                    binding.rvLuckyRecord.scrollBy(0, 1)
                    handler.postDelayed(this, scrollDelay)
                }
            }
            handler.removeCallbacks(scrollRunnable!!)
            handler.postDelayed(scrollRunnable!!, scrollDelay)
        }
    }

    fun refreshData() {
        // Paging starts over at page 1, and load-more is turned off while the fresh rank request
        // is running.
        pageNo = 1
        adapter!!.loadMoreModule.isEnableLoadMore = false
        loadRankList()
        loadWinRecords()
    }

    override fun initData(bundle: Bundle?) {
    }

    /** 重置视图：隐藏前三名头像和贵族图标并清空 Top3 视图 */
    fun resetViews() {
        // Hides the avatar and noble icon of each top slot and clears their images and click
        // listeners, so an empty slot cannot open a user from an earlier list.
        binding.ivNum1Icon.setVisibility(View.GONE)
        binding.ivNum1Noble.setVisibility(View.GONE)
        binding.ivSecondIcon.setVisibility(View.GONE)
        binding.ivSecondNum1Noble.setVisibility(View.GONE)
        binding.ivThirdIcon.setVisibility(View.GONE)
        binding.ivThirdNum1Noble.setVisibility(View.GONE)
        binding.ivNum1Icon.setImageResource(0)
        binding.ivSecondIcon.setImageResource(0)
        binding.ivThirdIcon.setImageResource(0)
        binding.rankTop1.reset()
        binding.rankTop2.reset()
        binding.rankTop3.reset()
        binding.ivNum1Icon.setOnClickListener(null)
        binding.ivSecondIcon.setOnClickListener(null)
        binding.ivThirdIcon.setOnClickListener(null)
    }

    /** 绑定排行榜数据到 Top3 + 列表 */
    fun setRankings(response: ArrayList<RoomChatRankEntity.RoomRankingUserVOSDTO>?) {
        // Ends the pull-to-refresh as successful before binding, whether or not data came back.
        binding.refreshLayout.finishRefresh(true)
        adapter!!.data.clear()
        rankList.clear()
        // When the response is null or empty, the list is set empty and the top slots stay as
        // resetViews left them.
        if (response == null || response.isEmpty()) {
            adapter?.setList(rankList)
            return
        }
        // Entries 0 to 2 fill the three top views in order. Each later slot is bound only when the
        // response is long enough.
        bindRankItem(binding.rankTop1, binding.ivNum1Icon, binding.ivNum1Noble, response[0])
        if (response.size >= 2) {
            bindRankItem(binding.rankTop2, binding.ivSecondIcon, binding.ivSecondNum1Noble, response[1])
        }
        if (response.size >= 3) {
            bindRankItem(binding.rankTop3, binding.ivThirdIcon, binding.ivThirdNum1Noble, response[2])
        }
        // The list starts at rank four. For example, ten entries put seven rows in the adapter,
        // and exactly three entries give an empty subList(3, 3).
        if (response.size >= 3) {
            rankList.addAll(response.subList(3, response.size))
        }
        adapter?.setList(rankList)
    }

    /** 切换排行榜 Tab 的选中样式 */
    fun highlightTab(selected: TextView, other1: TextView, other2: TextView) {
        // Only the chosen tab gets the selected background; the other two are set to transparent.
        selected.setBackgroundResource(R.drawable.bg_home_rank_lucky_selected)
        other1.setBackgroundResource(R.color.transparent)
        other2.setBackgroundResource(R.color.transparent)
    }

    override fun getLayoutId(): Int = R.layout.fragment_vpt_room_lucky_gift_rank_frag

    override fun initView(view: View) {
        // The adapter is given rankList itself, and setRankings fills that same list.
        adapter = HiMainHomeLuckyGiftRankAdapter(R.layout.item_vpt_main_home_lucky_rank, rankList)
        // 弹出排行奖励弹窗
        binding.ivRankReward.singleClick {
            // Opens the reward dialog for the lucky rank type, with an empty tag.
            HiRankLuckyRewardBottomDialog.newInstance(RankType.LUCKY.value)
                .show(childFragmentManager, "")
        }
        // Tab 切换：日榜
        binding.tvTabDay.click {
            highlightTab(binding.tvTabDay, binding.tvTabWeek, binding.tvTabMonth)
            // rankTab must be set before refreshData, because loadRankList reads it to build
            // subType.
            rankTab = 0
            refreshData()
        }
        // Tab 切换：周榜
        binding.tvTabWeek.click {
            highlightTab(binding.tvTabWeek, binding.tvTabDay, binding.tvTabMonth)
            rankTab = 1
            refreshData()
        }
        // Tab 切换：月榜
        binding.tvTabMonth.click {
            highlightTab(binding.tvTabMonth, binding.tvTabDay, binding.tvTabWeek)
            rankTab = 2
            refreshData()
        }
        // 跳转到幸运礼物记录页
        binding.llLuckyRecord.singleClick {
            activity?.let {
                // Opens the record page with 0L as its second argument.
                HiLuckyRecordActivity.start(it, 0L)
            }
        }
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // 设置排行榜 RecyclerView
        val layoutManager = NoBugLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The rank list uses NoBugLayoutManager; nested scrolling is turned off below so the outer
        // layout handles scrolling.
        binding.rvRank.setLayoutManager(layoutManager)
        binding.rvRank.setAdapter(adapter)
        binding.rvRank.setNestedScrollingEnabled(false)
        // 设置中奖记录 RecyclerView
        recordAdapter = activity?.let { LuckyRankRecordAdapter(it, winRecords, 0) }
        binding.rvLuckyRecord.setLayoutManager(LinearLayoutManager(activity))
        binding.rvLuckyRecord.setAdapter(recordAdapter)
        // Turns off the refresh layout's load-more, so only pull-to-refresh starts requests here.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.rvLuckyRecord.setNestedScrollingEnabled(false)
        // 初始状态：隐藏所有头像
        resetViews()
    }

    /** 页面销毁时移除滚动定时器 */
    override fun onDestroyView() {
        super.onDestroyView()
        // removeCallbacksAndMessages(null) clears everything posted to this handler, including the
        // scroll chain, so nothing touches binding after the view is destroyed.
        scrollRunnable?.let { handler.removeCallbacks(it) }
        handler.removeCallbacksAndMessages(null)
    }
}

/** 绑定单个排行榜条目到 Top3 视图 */
fun Fragment.bindRankItem(topView: VptRank123ContentView, avatarView: ImageView, vipNobleView: ImageView, item: RoomChatRankEntity.RoomRankingUserVOSDTO) {
    // 国家旗帜
    val topCountryIcon = topView.getIvTopCountryIcon()
    // Looks up the area by the user's country code. With no match, the flag text is left as it
    // was.
    val areaEntity =
        AreaManager.getInstance().getArea(item.getRealCountryCode())
    if (areaEntity != null) {
        // An empty emoji is written as an empty string.
        topCountryIcon.setText(
            if (TextUtils.isEmpty(areaEntity.getEmoji())
            ) "" else areaEntity.getEmoji()
        )
    }

    // 用户信息
    CoinAmountFormatter.getInstance().showPrettyId(topView.getVptPrettyIdView(), item.prettyDreamNoVO, item.getUserNumber(), item.isSvipFlag)
    // top图标
    topView.getIvValueIcon().setBackgroundResource(R.drawable.icon_vpt_gold_coins)
    avatarView.setVisibility(View.VISIBLE)
    // The slot's own header is hidden, and the avatar passed in is shown instead.
    topView.getFrTopHeader().setVisibility(View.GONE)
    ImageLoader.loadAvatar(avatarView, item.getIcon())
    // The noble icon is visible and loaded only when the user has a noble object.
    vipNobleView.setVisibility(if (item.getNobleUserVO() != null) View.VISIBLE else View.GONE)
    if (item.getNobleUserVO() != null) {
        ImageLoader.load(
            vipNobleView,
            item.getNobleUserVO().getIconUrl()
        )
    }
    topView.getTvTopNickName().setText(item.getNickname())
    topView.getTvTopNickName().setMarqueeEnabled(true)
    // 头像点击 → 打开用户详情
    avatarView.singleClick {
        // A tap does nothing when the user ID is null.
        if (item.getUserId() != null) {
            activity?.let {
                HiRoomUserInfoDetailActivity.start(it, item.getUserId())
            }
        }
    }
    // 头像
    ImageLoader.loadAvatar(avatarView, item.getIcon())
    topView.getIvTopCountryIcon().setVisibility(View.VISIBLE)
    topView.getIvTopGenderIcon().setVisibility(View.VISIBLE)
    topView.getLlTopGenderAndCountry().setVisibility(View.VISIBLE)
    topView.getLlTopLevelAndMedal().setVisibility(View.VISIBLE)
    topView.getIvTopNoble().setVisibility(View.VISIBLE)
    // 性别
    if (item.getGender() != null && item.getGender() == 1) {
        topView.getIvTopGenderIcon().setBackgroundResource(R.drawable.icon_vpt_gender_male)
    } else {
        topView.getIvTopGenderIcon().setBackgroundResource(R.drawable.icon_vpt_gender_female)
    }
    // 贵族
    if (item.getNobleUserVO() != null) {
        ImageLoader.load(
            vipNobleView,
            item.getNobleUserVO().getIconUrl()
        )
    }
    // 等级
    if (item.getNowLevel() != null) {
        val levelView = topView.getIvLevelBg()
        ImageLoader.load(levelView, item.getNowLevel().getIcon())
    }
    // SVIP
    if (item.isSvipFlag) {
        topView.getIvSVipIcon().setVisibility(View.VISIBLE)
        val svipView = topView.getIvSVipIcon()
        ImageLoader.load(
            svipView,
            RoomConfig.getInstance().giftIcon
        )
    } else {
        topView.getIvSVipIcon().setVisibility(View.GONE)
    }
    // 勋章
    if (item.getMedalUrls() != null) {
        // The second and third medal views start hidden. The first view is loaded when there is at
        // least one URL, and the second is shown for two or more. For example, one URL loads only
        // the first view, and the third view is never shown here.
        topView.getLlMedal().setVisibility(View.VISIBLE)
        topView.getIvTopIconMedal2().setVisibility(View.GONE)
        topView.getIvTopIconMedal3().setVisibility(View.GONE)
        val medals = item.getMedalUrls()
        if (medals.size > 0) {
            val medalView = topView.getIvTopIconMedal()
            ImageLoader.load(
                medalView,
                item.getMedalUrls()[0]
            )
        }
        if (medals.size > 1) {
            topView.getIvTopIconMedal2().setVisibility(View.VISIBLE)
            val medalView2 = topView.getIvTopIconMedal2()
            ImageLoader.load(
                medalView2,
                item.getMedalUrls()[1]
            )
        }
    } else {
        // A null medal list hides the whole medal row.
        topView.getLlMedal().setVisibility(View.GONE)
    }
    // 数量
    topView.getLlDiaNum().setVisibility(View.VISIBLE)
    topView.getIvValueIcon().setVisibility(View.VISIBLE)
    // The quantity is converted to Int and formatted, and the second value of the formatter's pair
    // is the text shown.
    topView.getTvTopDiaNums().setText(
        CoinAmountFormatter.getInstance().format(
            item.getQuantity().toInt()
        ).second
    )
}
