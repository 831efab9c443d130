/*
 * Shows a themed bottom sheet of rank rewards for one ranking type chosen at creation. initView
 * reads that type from the arguments, applies matching colors and drawables, builds three 3-column
 * grids and calls loadRankReward. The reply is stored in rewardEntity and feeds four things: the
 * award grids (grouped by ranking), last week's top three, a settlement countdown and background
 * music. The countdown runs as an Rx interval held in timerDisposable, which is disposed when it
 * completes and when the dialog is destroyed. Music stops in onPause and is started again in
 * onResume from the stored rewardEntity, so it resumes only after a successful load.
 */
package com.talvono.voice.hibo.page.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiCallback
import api2.RoomApi
import model.JoinRoomEvent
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
import event.EventBus
import media.DownloadHelper
import media.MusicPlayer
import launcher.ActivityLauncher
import rank.RankType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.billing.TimeZoneConverter
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Expects its arguments Bundle to hold rewardTypeKey, so build it with newInstance: initView
 * dereferences arguments with !!.
 */
class HiRankRewardBottomDialog : BaseBottomDialog<DialogRankRewardBottomBinding>() {

    /**
     * Ranking type read in initView. It is -1 until then, and also when the key is absent; in that
     * case no theme branch matches and nothing is loaded.
     */
    private var rewardType: Int = -1
    /**
     * One adapter per award rank 1 to 3. All three get the same rewardType and are filled only
     * from the awards that loadRankReward groups.
     */
    private var rankOneAdapter: HiRankRewardTopXAdapter? = null
    private var rankTwoAdapter: HiRankRewardTopXAdapter? = null
    private var rankThreeAdapter: HiRankRewardTopXAdapter? = null

    /**
     * Last non-null reply, kept so onResume can restart its background music; null until the first
     * load succeeds.
     */
    private var rewardEntity: VptRankRewardEntity? = null
    /**
     * Handle of the running countdown. cancelTimer clears it when the interval completes, and
     * releaseTimer clears it on destroy.
     */
    private var timerDisposable: Disposable? = null

    companion object {
        val rewardTypeKey = "RANK_REWARD_TYPE"

        /**
         * The type goes into the arguments rather than a constructor, so it is kept when the
         * framework recreates the fragment.
         */
        fun newInstance(rewardType: Int): HiRankRewardBottomDialog {
            val fragment = HiRankRewardBottomDialog()
            val args = Bundle()
            args.putInt(rewardTypeKey, rewardType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_rank_reward_bottom

    override fun initData() { }

    override fun initView() {
        // Throws if arguments is null, so the dialog must come from newInstance or have arguments
        // set before this runs.
        rewardType = arguments!!.getInt(rewardTypeKey, -1)
        rankOneAdapter = HiRankRewardTopXAdapter(rewardType)
        rankTwoAdapter = HiRankRewardTopXAdapter(rewardType)
        rankThreeAdapter = HiRankRewardTopXAdapter(rewardType)

        // Each branch loads the rewards of its own type and applies that type's look to the
        // container, the three rank cards, their title icons and the countdown strip. The LUCKY
        // branch gives clContainer a drawable instead of a color.
        if (rewardType == RankType.RICH.value) {
            loadRankReward(RankType.RICH.value)

            getBinding().clContainer.setBackgroundColor(ColorUtils.getColor(R.color.color_5E2095_rich))
            getBinding().clTop1Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_rich)
            getBinding().clTop2Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_rich)
            getBinding().clTop3Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_rich)
            getBinding().ivTop1Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_rich)
            getBinding().ivTop2Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_rich)
            getBinding().ivTop3Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_rich)
            getBinding().llCountdown.setBackgroundResource(R.drawable.bg_rank_reward_time_bg_rich)
        } else if (rewardType == RankType.CHARM.value) {
            loadRankReward(RankType.CHARM.value)

            getBinding().clContainer.setBackgroundColor(ColorUtils.getColor(R.color.color_033F4B_charm))
            getBinding().clTop1Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_charm)
            getBinding().clTop2Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_charm)
            getBinding().clTop3Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_charm)
            getBinding().ivTop1Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_charm)
            getBinding().ivTop2Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_charm)
            getBinding().ivTop3Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_charm)
            getBinding().llCountdown.setBackgroundResource(R.drawable.bg_rank_reward_time_bg_charm)
        } else if (rewardType == RankType.ROOM.value) {
            loadRankReward(RankType.ROOM.value)

            getBinding().clContainer.setBackgroundColor(ColorUtils.getColor(R.color.color_00187B_room))
            getBinding().clTop1Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_room)
            getBinding().clTop2Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_room)
            getBinding().clTop3Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_room)
            getBinding().ivTop1Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_room)
            getBinding().ivTop2Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_room)
            getBinding().ivTop3Title.setBackgroundResource(R.drawable.icon_vpt_rank_reward_small_title_room)
            getBinding().llCountdown.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_room)
        } else if (rewardType == RankType.LUCKY.value) {
            loadRankReward(RankType.LUCKY.value)

            getBinding().clContainer.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_lucky_big)
            getBinding().clTop1Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_lucky1)
            getBinding().clTop2Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_lucky1)
            getBinding().clTop3Bg.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_lucky1)
            getBinding().ivTop1Title.setBackgroundResource(R.mipmap.icon_vpt_rank_reward_small_title_play)
            getBinding().ivTop2Title.setBackgroundResource(R.mipmap.icon_vpt_rank_reward_small_title_play)
            getBinding().ivTop3Title.setBackgroundResource(R.mipmap.icon_vpt_rank_reward_small_title_play)
            getBinding().llCountdown.setBackgroundResource(R.drawable.bg_rank_reward_big_bg_lucky_time)
        }

        // Each grid uses 3 columns, matching the span count of 3 passed to
        // GridSpacingItemDecoration.
        getBinding().rvTop1.layoutManager = GridLayoutManager(context, 3)
        getBinding().rvTop1.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        getBinding().rvTop1.adapter = rankOneAdapter

        getBinding().rvTop2.layoutManager = GridLayoutManager(context, 3)
        getBinding().rvTop2.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        getBinding().rvTop2.adapter = rankTwoAdapter

        getBinding().rvTop3.layoutManager = GridLayoutManager(context, 3)
        getBinding().rvTop3.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
        getBinding().rvTop3.adapter = rankThreeAdapter

    }

    /**
     * Queries the server with the type under "searchValue". A null reply shows a toast and closes
     * the dialog. A non-null one drives, in this order, music, countdown, award grids and the
     * top-three cards. compose(bindToLifecycle()) ties the subscription to this dialog's
     * lifecycle.
     */
    private fun loadRankReward(rewardType: Int) {
        val map = HashMap<String, Any>()
        map["searchValue"] = rewardType
        RoomApi.queryRankingReward(map)
            .compose(bindToLifecycle())
            .subscribe(object : ApiCallback<VptRankRewardEntity?>() {
                override fun onSuccess(rewardEntity1: VptRankRewardEntity?) {
                    if (rewardEntity1 != null) {
                        this@HiRankRewardBottomDialog.rewardEntity = rewardEntity1
                        playBackgroundMusic(rewardEntity1)

                        // startCountdown treats settlementDay as a timestamp; zero or a negative
                        // value means no countdown is started.
                        if (rewardEntity1.settlementDay > 0) {
                            startCountdown(rewardEntity1.settlementDay)
                        }
                        val rewardAwards = rewardEntity1.awards
                        // A null or empty award list leaves the three grids with their current
                        // visibility and contents.
                        if (rewardAwards != null && rewardAwards.size > 0) {
                            // Group the awards by their ranking position, keeping their order
                            val data = mutableMapOf<Int, MutableList<VptRankRewardEntity.AwardsDTO>>()
                            for (reward in rewardAwards) {
                                val ranking = reward.ranking
                                data.getOrPut(ranking) { mutableListOf() }.add(reward)
                            }

                            // All three grids are hidden first, so a rank missing from this reply
                            // stays hidden. Only rankings 1, 2 and 3 are shown; any other ranking
                            // value is grouped but ignored.
                            getBinding().rvTop1.visibility = View.GONE
                            getBinding().rvTop2.visibility = View.GONE
                            getBinding().rvTop3.visibility = View.GONE

                            // For example, awards with rankings 1, 1, 3 give {1: two items, 3: one
                            // item}. rvTop1 then shows two cells, rvTop3 shows one, and rvTop2
                            // stays GONE.
                            for ((rank, rewardList) in data) {
                                when (rank) {
                                    1 -> {
                                        getBinding().rvTop1.visibility = View.VISIBLE
                                        rankOneAdapter?.data?.clear()
                                        rankOneAdapter?.setList(rewardList)
                                        rankOneAdapter?.notifyDataSetChanged()
                                    }
                                    2 -> {
                                        getBinding().rvTop2.visibility = View.VISIBLE
                                        rankTwoAdapter?.data?.clear()
                                        rankTwoAdapter?.setList(rewardList)
                                        rankTwoAdapter?.notifyDataSetChanged()
                                    }
                                    3 -> {
                                        getBinding().rvTop3.visibility = View.VISIBLE
                                        rankThreeAdapter?.data?.clear()
                                        rankThreeAdapter?.setList(rewardList)
                                        rankThreeAdapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }

                        // Runs even when there were no awards, so the top-three cards can still
                        // appear.
                        bindTopThree(rewardType, rewardEntity1);
                    } else {
                        // Dismissing here means a null reply never leaves an empty dialog open.
                        showToast("Stay tuned")
                        dismiss()
                    }
                }

                override fun onFail(flag: String?, errorMsg: String?) { }
            })
    }

    /**
     * The value is passed through TimeZoneConverter.toGmt3 before use, so it is used as
     * a point in time, not a day count. intervalRange(0, n, 0, 1 s) emits n ticks, the first one
     * at once. If the end is 90.5 s away, n = 90 and the last tick comes at 89 s. Each tick reads
     * the clock again, so late ticks do not make the text drift.
     */
    private fun startCountdown(countdownEndTime: Long) {
        val endMillis = TimeZoneConverter.toGmt3(countdownEndTime)
        val countdownSeconds = (endMillis - System.currentTimeMillis()) / 1000
        // A past or present end time gives zero or less, and the method returns without starting a
        // timer or touching the countdown text.
        if (countdownSeconds <= 0) {
            return
        }

        // Ticks are delivered on the main thread because updateCountdownText writes to a view. On
        // completion the handle is disposed and cleared through cancelTimer.
        try {
            // Ticks once per second until the settlement time is reached
            timerDisposable = Observable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { cancelTimer() }
                .subscribe { updateCountdownText(endMillis) }
        } catch (exception: Exception) { }

    }

    /**
     * Derives the text from the clock, not from the tick count. For 3725 s left: hours 3725 / 3600
     * = 1, minutes 3725 % 3600 / 60 = 2, seconds 5, giving "01 h 02 m 05 s". Hours are not wrapped
     * at 24, so 90000 s shows "25 h 00 m 00 s". At 1 s or less the text becomes "0".
     */
    private fun updateCountdownText(targetFinishTime: Long) {
        val remainingTimeMillis = targetFinishTime - System.currentTimeMillis()
        val remainingTimeSeconds = (remainingTimeMillis / 1000).toInt()
        if (remainingTimeSeconds > 1) {
            val seconds = remainingTimeSeconds % 60
            val minutes = remainingTimeSeconds % 3600 / 60
            val hours = remainingTimeSeconds / 3600
            getBinding().tvCountdown.setText(String.format(Locale.US, "%02d h %02d m %02d s", hours, minutes, seconds))
        } else {
            getBinding().tvCountdown.setText("0")
        }
    }

    /**
     * Called from doOnComplete. It disposes and clears the handle even if it is already disposed,
     * so a later releaseTimer finds null.
     */
    private fun cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
            timerDisposable = null
        }
    }

    /**
     * Called on destroy to stop a timer that is still running. A handle that is already disposed
     * is left in the field as it is.
     */
    private fun releaseTimer() {
        if (timerDisposable != null) {
            if (!timerDisposable!!.isDisposed()) {
                timerDisposable!!.dispose()
                timerDisposable = null
            }
        }
    }

    /**
     * Releasing the timer here stops further ticks from writing to the binding once the dialog is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseTimer()
    }

    /**
     * Stops playback whenever the dialog leaves the foreground. Exceptions from MusicPlayer.stop
     * are only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            MusicPlayer.stop()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restarts music only once a reply has been stored; before that, loadRankReward starts it on
     * success.
     */
    override fun onResume() {
        super.onResume()
        if (rewardEntity != null) {
            playBackgroundMusic(rewardEntity!!)
        }
    }

    /**
     * Caches by the last URL path segment only. For example, ".../bgm/a.mp3" becomes "a.mp3" in
     * the "Music" directory. Two URLs that end in the same name share one file. Nothing happens
     * when backgroundMusic fails the StringUtils.isEmpty check.
     */
    private fun playBackgroundMusic(reward: VptRankRewardEntity) {
        if (!StringUtils.isEmpty(reward.backgroundMusic)) {
            val musicUrl = reward.backgroundMusic
            val musicFileName = musicUrl.substringAfterLast("/")

            val musicFilePath = DownloadHelper.instance.getDirPath("Music", context) + File.separator + musicFileName
            LogUtils.w("下载音乐-fileName", musicFileName)
            LogUtils.w("下载音乐-是否存在", DownloadHelper.instance.isFileExists(musicFilePath))

            MusicPlayer.stop()
            if (!DownloadHelper.instance.isFileExists(musicFilePath)) {
                // Not cached yet: download it for later and stream from the URL meanwhile
                DownloadHelper.instance.download(musicUrl, "Music", activity, null)
                val mp3Uri: Uri = Uri.parse(musicUrl)
                MusicPlayer.play(context, mp3Uri)
            } else {
                // A cached copy exists, so the local file is played and no network request is made
                // for the audio.
                val mp3Uri: Uri = Uri.fromFile(File(musicFilePath))
                MusicPlayer.play(context, mp3Uri)
                LogUtils.w("下载音乐-savePath", musicFilePath)
            }
        }
    }

    /**
     * Fills the three podium cards from last week's results. RICH and CHARM use lastWeekRanking
     * (icon, nickname, user number), and a tap opens that user's profile. ROOM uses
     * lastWeekRoomRanking (cover, room name, number), and a tap joins the room. LUCKY and other
     * types fill nothing. A list of size n fills the first min(n, 3) cards, so size 2 fills cards
     * 1 and 2. Cards are only made visible here, never hidden.
     */
    private fun bindTopThree(rankType: Int, reward: VptRankRewardEntity) {
        if (rankType == RankType.RICH.value || rankType == RankType.CHARM.value) {
            if (reward.lastWeekRanking != null) {
                val size = reward.lastWeekRanking.size
                if (size > 0) {
                    getBinding().clNum1.visibility = View.VISIBLE

                    val data0 = reward.lastWeekRanking.get(0)
                    // Each field is set only when present. An empty icon or name, or a user number
                    // of 0 or less, leaves that view as it was.
                    if (!StringUtils.isEmpty(data0.icon)) {
                        ImageLoader.load(getBinding().ivNum1Icon, data0.icon)
                    }
                    if (!StringUtils.isEmpty(data0.nickname)) {
                        getBinding().tvNum1Name.setText(data0.nickname.trim())
                    }
                    if (data0.userNumber > 0) {
                        getBinding().tvNum1Id.setText("ID: " + data0.userNumber)
                    }

                    // data0 is captured by the listener, so a tap opens the profile of the user
                    // shown when the card was bound.
                    getBinding().clNum1.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            openRankOneProfile(data0, v)
                        }
                    })
                }
                if (size > 1) {
                    getBinding().clNum2.visibility = View.VISIBLE

                    val data1 = reward.lastWeekRanking.get(1)
                    if (!StringUtils.isEmpty(data1.icon)) {
                        ImageLoader.load(getBinding().ivNum2Icon, data1.icon)
                    }
                    if (!StringUtils.isEmpty(data1.nickname)) {
                        getBinding().tvNum2Name.setText(data1.nickname.trim())
                    }
                    if (data1.userNumber > 0) {
                        getBinding().tvNum2Id.setText("ID: " + data1.userNumber)
                    }

                    getBinding().clNum2.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            openRankTwoProfile(data1, v)
                        }
                    })
                }
                if (size > 2) {
                    getBinding().clNum3.visibility = View.VISIBLE

                    val data2 = reward.lastWeekRanking.get(2)
                    if (!StringUtils.isEmpty(data2.icon)) {
                        ImageLoader.load(getBinding().ivNum3Icon, data2.icon)
                    }
                    if (!StringUtils.isEmpty(data2.nickname)) {
                        getBinding().tvNum3Name.setText(data2.nickname.trim())
                    }
                    if (data2.userNumber > 0) {
                        getBinding().tvNum3Id.setText("ID: " + data2.userNumber)
                    }

                    getBinding().clNum3.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            openRankThreeProfile(data2, v)
                        }
                    })
                }
            }
        } else if (rankType == RankType.ROOM.value) {
            // Room rows reuse the same card views as user rows: the icon slot shows the cover
            // image and the name slot shows the room name.
            if (reward.lastWeekRoomRanking != null) {
                val size = reward.lastWeekRoomRanking.size
                if (size > 0) {
                    getBinding().clNum1.visibility = View.VISIBLE

                    val data0 = reward.lastWeekRoomRanking.get(0)
                    if (!StringUtils.isEmpty(data0.coverImg)) {
                        ImageLoader.load(getBinding().ivNum1Icon, data0.coverImg)
                    }
                    if (!StringUtils.isEmpty(data0.roomName)) {
                        getBinding().tvNum1Name.setText(data0.roomName.trim())
                    }
                    if (data0.userNumber > 0) {
                        getBinding().tvNum1Id.setText("ID: " + data0.userNumber)
                    }

                    // The listener captures data0, so a tap joins the room shown when the card was
                    // bound.
                    getBinding().clNum1.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            joinRankOneRoom(data0, v)
                        }
                    })
                }
                if (size > 1) {
                    getBinding().clNum2.visibility = View.VISIBLE

                    val data1 = reward.lastWeekRoomRanking.get(1)
                    if (!StringUtils.isEmpty(data1.coverImg)) {
                        ImageLoader.load(getBinding().ivNum2Icon, data1.coverImg)
                    }
                    if (!StringUtils.isEmpty(data1.roomName)) {
                        getBinding().tvNum2Name.setText(data1.roomName.trim())
                    }
                    if (data1.userNumber > 0) {
                        getBinding().tvNum2Id.setText("ID: " + data1.userNumber)
                    }

                    getBinding().clNum2.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            joinRankTwoRoom(data1, v)
                        }
                    })
                }
                if (size > 2) {
                    getBinding().clNum3.visibility = View.VISIBLE

                    val data2 = reward.lastWeekRoomRanking.get(2)
                    if (!StringUtils.isEmpty(data2.coverImg)) {
                        ImageLoader.load(getBinding().ivNum3Icon, data2.coverImg)
                    }
                    if (!StringUtils.isEmpty(data2.roomName)) {
                        getBinding().tvNum3Name.setText(data2.roomName.trim())
                    }
                    if (data2.userNumber > 0) {
                        getBinding().tvNum3Id.setText("ID: " + data2.userNumber)
                    }

                    getBinding().clNum3.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            joinRankThreeRoom(data2, v)
                        }
                    })
                }
            }
        }
    }

    /**
     * Opens the tapped user's profile through ActivityLauncher, passing the user id and
     * KEY_IS_MASTER set to false. Nothing happens if the dialog is no longer attached to an
     * activity.
     */
    private fun openRankOneProfile(ranking: VptRankRewardEntity.LastWeekRankingDTO, view: View) {
        val intent = Intent()
        intent.putExtra("KEY_USER_ID", ranking.userId)
        intent.putExtra("KEY_IS_MASTER", false)
        activity?.let { ActivityLauncher.launch(it, 8, intent) }
    }

    /**
     * Same steps as openRankOneProfile, used by the second card.
     */
    private fun openRankTwoProfile(ranking: VptRankRewardEntity.LastWeekRankingDTO, view: View) {
        val intent = Intent()
        intent.putExtra("KEY_USER_ID", ranking.userId)
        intent.putExtra("KEY_IS_MASTER", false)
        activity?.let { ActivityLauncher.launch(it, 8, intent) }
    }

    /**
     * Same steps as openRankOneProfile, used by the third card.
     */
    private fun openRankThreeProfile(ranking: VptRankRewardEntity.LastWeekRankingDTO, view: View) {
        val intent = Intent()
        intent.putExtra("KEY_USER_ID", ranking.userId)
        intent.putExtra("KEY_IS_MASTER", false)
        activity?.let { ActivityLauncher.launch(it, 8, intent) }
    }

    /**
     * Asks the rest of the app to enter the room by posting a JoinRoomEvent with its code and id
     * under "EVENT_JOIN_ROOM". The dialog itself is not dismissed here.
     */
    private fun joinRankOneRoom(ranking: VptRankRewardEntity.LastWeekRoomRankingDTO, v: View) {
        val joinRoomEvent = JoinRoomEvent()
        joinRoomEvent.setRoomCode(ranking.roomCode)
        joinRoomEvent.setRoomId(ranking.roomId)

        EventBus.post("EVENT_JOIN_ROOM", joinRoomEvent)
    }

    /**
     * Same steps as joinRankOneRoom, used by the second card.
     */
    private fun joinRankTwoRoom(ranking: VptRankRewardEntity.LastWeekRoomRankingDTO, v: View) {
        val joinRoomEvent = JoinRoomEvent()
        joinRoomEvent.setRoomCode(ranking.roomCode)
        joinRoomEvent.setRoomId(ranking.roomId)

        EventBus.post("EVENT_JOIN_ROOM", joinRoomEvent)
    }

    /**
     * Same steps as joinRankOneRoom, used by the third card.
     */
    private fun joinRankThreeRoom(ranking: VptRankRewardEntity.LastWeekRoomRankingDTO, v: View) {
        val joinRoomEvent = JoinRoomEvent()
        joinRoomEvent.setRoomCode(ranking.roomCode)
        joinRoomEvent.setRoomId(ranking.roomId)

        EventBus.post("EVENT_JOIN_ROOM", joinRoomEvent)
    }

}
