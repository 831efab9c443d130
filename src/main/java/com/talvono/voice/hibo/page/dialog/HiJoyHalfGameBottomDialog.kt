/*
 * Shows a bottom dialog with the rank rewards for one rank type (rich, charm or room), taken from
 * the Int argument under rankRewardTypeKey. setupViews reads that type, gives each of the three
 * grid adapters the same type, themes the views and calls loadRankings. The server reply then
 * drives four steps in order: background music, a countdown to settlement, the reward grids for
 * rankings 1 to 3, and last week's top three. The countdown Disposable is shared by
 * startCountdown, its completion callback and onDestroy. Music started by playBackgroundMusic is
 * stopped on pause and on destroy.
 */
package com.talvono.voice.hibo.page.dialog

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import api2.RoomApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.widget.GridSpacingItemDecoration
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRankRewardBottomBinding
import com.talvono.voice.hibo.entity.vpt.VptRankRewardEntity
import com.talvono.voice.hibo.page.adapter.HiRankRewardTopXAdapter
import media.DownloadHelper
import media.MusicPlayer
import rank.RankType
import io.reactivex.Flowable
import app.billing.TimeZoneConverter
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * function：排行榜奖励对话框
 */
class HiJoyHalfGameBottomDialog : BaseBottomDialog<DialogRankRewardBottomBinding>() {
    //topX榜单1
    private var rankOneAdapter: HiRankRewardTopXAdapter? = null
    //topX榜单2
    private var rankTwoAdapter: HiRankRewardTopXAdapter? = null
    //topX榜单3
    private var rankThreeAdapter: HiRankRewardTopXAdapter? = null

    //榜单类型
    private var rankType = -1
    //倒计时销毁
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_rank_reward_bottom
    }

    companion object {
        /**
         * This is the key for the Int rank type read in setupViews. Callers must store an Int under
         * it.
         */
        const val rankRewardTypeKey = "RANK_REWARD_TYPE"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Disposes any running countdown so no tick updates the views after the dialog is destroyed,
     * then stops music inside its own try block.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消倒计时
        disposeCountdown()
        //释放音频
        try {
            releasePlayer()
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Music stops every time the dialog pauses, and nothing here restarts it on resume. In this
     * class playback starts only from playBackgroundMusic, after a successful load.
     */
    override fun onPause() {
        super.onPause()
        //释放音频
        releasePlayer()
    }

    override fun setupViews() {
        // The dialog must be given arguments. A missing key gives -1, which matches none of the
        // branches below, so nothing is loaded or themed but the grids are still set up.
        rankType = arguments?.getInt(rankRewardTypeKey,-1)!!

        // The three adapters share one rank type; each one is bound to one grid below and later
        // filled with the rewards for ranking 1, 2 or 3.
        rankOneAdapter = HiRankRewardTopXAdapter(rankType)
        rankTwoAdapter = HiRankRewardTopXAdapter(rankType)
        rankThreeAdapter = HiRankRewardTopXAdapter(rankType)

        // Each branch starts the request first and then applies its own colour and drawable set.
        // The request is asynchronous, so the views are themed before any reply arrives.
        if (rankType == RankType.RICH.value) {//加载排行榜
            loadRankings(RankType.RICH.value)
            binding.rlContent.setBackgroundColor(ColorUtils.getColor(R.color.color_5E2095_rich))
            binding.tvOneRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_rich)
            binding.tvTwoRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_rich)
            binding.tvThreeRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_rich)
            binding.tvOneRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_rich)
            binding.tvTwoRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_rich)
            binding.tvThreeRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_rich)
            binding.lLTime.setBackgroundResource(R.drawable.bg_rank_reward_time_bg_rich)
        }else if (rankType == RankType.CHARM.value) {
            loadRankings(RankType.CHARM.value)
            binding.rlContent.setBackgroundColor(ColorUtils.getColor(R.color.color_033F4B_charm))
            binding.tvOneRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_charm)
            binding.tvTwoRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_charm)
            binding.tvThreeRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_charm)
            binding.tvOneRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_charm)
            binding.tvTwoRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_charm)
            binding.tvThreeRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_charm)
            binding.lLTime.setBackgroundResource(R.drawable.bg_rank_reward_time_bg_charm)
        }else if (rankType == RankType.ROOM.value) {
            loadRankings(RankType.ROOM.value)
            binding.rlContent.setBackgroundColor(ColorUtils.getColor(R.color.color_00187B_room))
            binding.tvOneRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_room)
            binding.tvTwoRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_room)
            binding.tvThreeRankBg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_room)
            binding.tvOneRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_room)
            binding.tvTwoRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_room)
            binding.tvThreeRankTitle.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_room)
            binding.lLTime.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_room)
        }

        // Each of the three grids has three columns and the same spacing decoration, so a ranking
        // with seven rewards takes three rows.
        binding.rvTopRankOne.layoutManager =
            GridLayoutManager(context, 3)//宫格布局 一行显示3个item
        binding.rvTopRankOne.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        binding.rvTopRankOne.adapter = rankOneAdapter

        binding.rvTopRankTwo.layoutManager =
            GridLayoutManager(context, 3)//宫格布局 一行显示3个item
        binding.rvTopRankTwo.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        binding.rvTopRankTwo.adapter = rankTwoAdapter

        binding.rvTopRankThree.layoutManager =
            GridLayoutManager(context, 3)//宫格布局 一行显示3个item
        binding.rvTopRankThree.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        binding.rvTopRankThree.adapter = rankThreeAdapter
    }

    override fun onAfterSetup() {

    }

    /**
     * 加载榜单
     */
    private fun loadRankings(rankType: Int) {
        // The rank type goes to the server as the single query entry "searchValue". The same value
        // later picks which last-week list showRankings reads.
        val map = HashMap<String, Any>()
        map["searchValue"] = rankType
        RoomApi.queryRankingReward(map).compose(bindToLifecycle()).subscribe(object :
            ApiCallback<VptRankRewardEntity>() {
            override fun onSuccess(obj: VptRankRewardEntity?) {
                // All three podium blocks are hidden before anything else, so on every successful
                // reply showRankings shows only the places that have data.
                binding.llRankOne.visibility = View.GONE
                binding.llRankTwo.visibility = View.GONE
                binding.llRankThree.visibility = View.GONE
                // A successful reply with no body shows a toast and closes the dialog. A failed
                // request, handled below, leaves the dialog open.
                if (obj != null) {
                    //播放后台音乐
                    playBackgroundMusic(obj)

                    //倒计时
                    if (obj.settlementDay > 0) {
                        val countEndTime = obj.settlementDay
                        startCountdown(countEndTime)
                    }

                    //奖励榜单列表数据
                    if (obj.awards != null && obj.awards.size > 0) {
                        val rewards = obj.awards
                        val rankGroups = rewards.groupBy { it.ranking }
                        //重置view
                        binding.rvTopRankOne.visibility = View.GONE
                        binding.rvTopRankTwo.visibility = View.GONE
                        binding.rvTopRankThree.visibility = View.GONE

                        for ((rankNum, rewardList) in rankGroups) {
                            when (rankNum) {
                                1 -> {//第一名
                                    binding.rvTopRankOne.visibility = View.VISIBLE
                                    // The old rows are cleared and the new group is set before the
                                    // adapter is told to redraw, so a repeated load replaces the
                                    // rows instead of adding to them.
                                    rankOneAdapter?.data?.clear()
                                    rankOneAdapter?.setList(rewardList)
                                    rankOneAdapter?.notifyDataSetChanged()
                                }

                                2 -> {//第二名
                                    binding.rvTopRankTwo.visibility = View.VISIBLE
                                    rankTwoAdapter?.data?.clear()
                                    rankTwoAdapter?.setList(rewardList)
                                    rankTwoAdapter?.notifyDataSetChanged()
                                }

                                3 -> {//第三名
                                    binding.rvTopRankThree.visibility = View.VISIBLE
                                    rankThreeAdapter?.data?.clear()
                                    rankThreeAdapter?.setList(rewardList)
                                    rankThreeAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    //展示上周榜单
                    showRankings(rankType, obj)
                } else {
                    showToast("Stay tuned")
                    dismiss()
                }
            }

            // Errors are ignored here: the grids keep their previous state and no toast is shown.
            override fun onFail(errCode: String?, errMsg: String?) {

            }
        })
    }

    /**
     * 展示上周榜单 1名，2名，3名
     */
    private fun showRankings(rankType: Int, objRankReward: VptRankRewardEntity) {
        // Rich and charm ranks read user entries (avatar, nickname), while room ranks read room
        // entries (cover image, room name). Every other rank type shows no podium.
        if (rankType == RankType.RICH.value || rankType == RankType.CHARM.value) {
            // Each place is shown only when the list is long enough. A list of two entries shows
            // places one and two, and place three stays hidden from the reset in loadRankings.
            if (objRankReward.lastWeekRanking.size > 0) {
                binding.llRankOne.visibility = View.VISIBLE
                objRankReward.lastWeekRanking.get(0).let {
                    // An empty icon, nickname or a userNumber of 0 leaves that view's existing
                    // content unchanged rather than clearing it.
                    if (!StringUtils.isEmpty(it.icon)) {
                        ImageLoader.loadAvatar(binding.ivNum1Icon, it.icon)
                    }
                    if (!StringUtils.isEmpty(it.nickname)) {
                        binding.tvOneRankNickname.text = it.nickname
                    }
                    if (it.userNumber > 0) {
                        binding.tvOneRankUserNumber.text = "ID: ${it.userNumber}"
                    }
                }
            }

            if (objRankReward.lastWeekRanking.size > 1) {
                binding.llRankTwo.visibility = View.VISIBLE
                objRankReward.lastWeekRanking.get(1).let {
                    if (!StringUtils.isEmpty(it.icon)) {
                        ImageLoader.loadAvatar(binding.ivNum2Icon, it.icon)
                    }
                    if (!StringUtils.isEmpty(it.nickname)) {
                        binding.tvTwoRankNickname.text = it.nickname
                    }
                    if (it.userNumber > 0) {
                        binding.tvTwoRankUserNumber.text = "ID: ${it.userNumber}"
                    }
                }
            }

            if (objRankReward.lastWeekRanking.size > 2) {
                binding.llRankThree.visibility = View.VISIBLE
                objRankReward.lastWeekRanking.get(2).let {
                    if (!StringUtils.isEmpty(it.icon)) {
                        ImageLoader.loadAvatar(binding.ivNum3Icon, it.icon)
                    }
                    if (!StringUtils.isEmpty(it.nickname)) {
                        binding.tvThreeRankNickname.text = it.nickname
                    }
                    if (it.userNumber > 0) {
                        binding.tvThreeRankUserNumber.text = "ID: ${it.userNumber}"
                    }
                }
            }
        } else if (rankType == RankType.ROOM.value) {
            // Room covers use ImageLoader.load, unlike the avatar loader used for users, but they
            // fill the same three image views and text fields.
            if (objRankReward.lastWeekRoomRanking.size > 0) {
                binding.llRankOne.visibility = View.VISIBLE
                objRankReward.lastWeekRoomRanking.get(0).let {
                    if (!StringUtils.isEmpty(it.coverImg)) {
                        ImageLoader.load(binding.ivNum1Icon, it.coverImg)
                    }
                    if (!StringUtils.isEmpty(it.roomName)) {
                        binding.tvOneRankNickname.text = it.roomName
                    }
                    if (it.userNumber > 0) {
                        binding.tvOneRankUserNumber.text = "ID: ${it.userNumber}"
                    }
                }
            }

            if (objRankReward.lastWeekRoomRanking.size > 1) {
                binding.llRankTwo.visibility = View.VISIBLE
                objRankReward.lastWeekRoomRanking.get(1).let {
                    if (!StringUtils.isEmpty(it.coverImg)) {
                        ImageLoader.load(binding.ivNum2Icon, it.coverImg)
                    }
                    if (!StringUtils.isEmpty(it.roomName)) {
                        binding.tvTwoRankNickname.text = it.roomName
                    }
                    if (it.userNumber > 0) {
                        binding.tvTwoRankUserNumber.text = "ID: ${it.userNumber}"
                    }
                }
            }

            if (objRankReward.lastWeekRoomRanking.size > 2) {
                binding.llRankThree.visibility = View.VISIBLE
                objRankReward.lastWeekRoomRanking.get(2).let {
                    if (!StringUtils.isEmpty(it.coverImg)) {
                        ImageLoader.load(binding.ivNum3Icon, it.coverImg)
                    }
                    if (!StringUtils.isEmpty(it.roomName)) {
                        binding.tvThreeRankNickname.text = it.roomName
                    }
                    if (it.userNumber > 0) {
                        binding.tvThreeRankUserNumber.text = "ID: ${it.userNumber}"
                    }
                }
            }
        }

    }

    /**
     * 播放后台Music
     */
    private fun playBackgroundMusic(obj: VptRankRewardEntity) {
        // With no music URL, the player is left as it is. Otherwise any current track is stopped
        // before the new one starts.
        if (!StringUtils.isEmpty(obj.backgroundMusic)) {
            // The local file name is the text after the last "/". For example, ".../bgm/week.mp3"
            // is saved as "week.mp3" in the Music directory, so two URLs that end the same way
            // share one cached file.
            val fileNameSuffix = obj.backgroundMusic.substringAfterLast("/")
            val savePath = DownloadHelper.instance.getDirPath("Music", context) + File.separator + fileNameSuffix
            LogUtils.w("下载音乐-fileName", fileNameSuffix)
            MusicPlayer.stop()
            //如果本地文件不存在，则添加到下载对列
            if (!DownloadHelper.instance.isFileExists(savePath)) {
                DownloadHelper.instance.download(obj.backgroundMusic, "Music", activity, null);
                val songUri = Uri.parse(obj.backgroundMusic)
                MusicPlayer.play(context, songUri)
            } else {
                val songUri = Uri.fromFile(File(savePath))
                MusicPlayer.play(context, songUri)
                LogUtils.w("下载音乐-savePath", savePath)
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(dueTime: Long) {
        // The due time is passed through TimeZoneConverter.toGmt3, and the result is compared with
        // System.currentTimeMillis in milliseconds.
        val gmt3ToCurrentTime = TimeZoneConverter.toGmt3(dueTime)
        //单位:s
        val countdownSeconds = (gmt3ToCurrentTime - System.currentTimeMillis()) / 1000
        if (countdownSeconds > 0){
            try {
                // intervalRange emits countdownSeconds ticks, the first one at once and then one
                // each second. Each tick recomputes the text from the clock rather than from the
                // tick value, so a late tick cannot leave the display behind. When the ticks run
                // out, cancelCountdown clears the field.
                disposable = Flowable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { cancelCountdown() }
                    .subscribe { updateCountdownText(gmt3ToCurrentTime)}
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 释放音频资源
     */
    private fun releasePlayer() {
        // Stopping is wrapped so a player failure during pause or destroy is only printed.
        try {
            MusicPlayer.stop()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 取消倒计时计算
     */
    private fun disposeCountdown() {
        // Used on destroy. It disposes only a live subscription, then drops the reference so later
        // calls do nothing.
        if (disposable != null && disposable?.isDisposed == false){
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * 取消倒计时
     */
    private fun cancelCountdown() {
        // Called from the completion callback, where the subscription has already finished. It
        // disposes and clears whatever is stored without checking its state.
        if (disposable != null){
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * 更新倒计时
     */
    private fun updateCountdownText(endTime: Long) {
        // For example, 3,725 seconds left gives 3725 / 3600 = 1 hour, 3725 % 3600 / 60 = 2 minutes
        // and 3725 % 60 = 5 seconds, shown as "01 h 02 m 05 s". Hours are not capped at 24.
        val remainingMillis = endTime - System.currentTimeMillis()
        val totalTimeInSeconds = remainingMillis / 1000
        val countdownSecond = totalTimeInSeconds.toInt()
        // When one second or less remains, including a due time already passed, the timer shows
        // "0" instead of a formatted time.
        if (countdownSecond > 1) {
            val seconds = countdownSecond % 60
            val minutes = countdownSecond % 3600 / 60
            val hours = countdownSecond / 3600
            val countdownText = String.format(Locale.US,"%02d h %02d m %02d s", hours, minutes, seconds)
            binding.tvTimer.text = countdownText
        }else{
            binding.tvTimer.text = "0"
        }
    }
}
