/*
 * Shows a bottom dialog for a ranking reward. It loads the reward data, plays its background
 * music, counts down to the settlement time, lays out awards in three grids by ranking, and fills
 * the top-three slots with users or rooms. initView creates the adapters and starts the request.
 * The success callback stores the response in rankReward and drives every later step. onPause
 * stops the music, onResume restarts it from the stored response, and onDestroy stops the
 * countdown.
 */
package com.talvono.voice.hibo.page.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api2.RoomApi
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import event.EventBus
import com.talvono.common.widget.GridSpacingItemDecoration
import com.talvono.library.base.BaseBottomDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.DialogRankLuckyRewardBottomBinding
import com.talvono.voice.hibo.entity.vpt.VptRankRewardEntity
import com.talvono.voice.hibo.entity.vpt.VptRankRewardEntity.AwardsDTO
import com.talvono.voice.hibo.entity.vpt.VptRankRewardEntity.LastWeekRankingDTO
import com.talvono.voice.hibo.entity.vpt.VptRankRewardEntity.LastWeekRoomRankingDTO
import com.talvono.voice.hibo.page.adapter.HiRankLuckyRewardTopXAdapter
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import launcher.ActivityLauncher
import media.DownloadHelper
import media.MusicPlayer
import api.ApiCallback
import rank.RankType
import model.JoinRoomEvent
import app.billing.TimeZoneConverter

class HiRankLuckyRewardBottomDialog : BaseBottomDialog<DialogRankLuckyRewardBottomBinding>() {

	/**
	 * These are the adapters for the ranking 1, 2 and 3 award grids, built in initView and
	 * refilled on each successful response.
	 */
	private var topAdapterOne: HiRankLuckyRewardTopXAdapter? = null
	private var topAdapterTwo: HiRankLuckyRewardTopXAdapter? = null
	private var topAdapterThree: HiRankLuckyRewardTopXAdapter? = null
	/**
	 * Read from the fragment arguments in initView, with -1 when the key is absent, and passed to
	 * every award adapter.
	 */
	private var rewardType: Int = -1
	/**
	 * Holds the last non-null response and stays null until the first one arrives, so onResume
	 * plays nothing before then.
	 */
	private var rankReward: VptRankRewardEntity? = null
	/**
	 * Holds the running countdown subscription; it is cleared on completion or in onDestroy.
	 */
	private var countdownDisposable: Disposable? = null

	/**
	 * Joins the ranked room by posting a JoinRoomEvent with its code and id on the EVENT_JOIN_ROOM
	 * channel; joinRoomTwo and joinRoomThree have identical bodies.
	 */
	private fun joinRoomOne(dto: LastWeekRoomRankingDTO, view: View) {
		val joinRoomParams = JoinRoomEvent()
		joinRoomParams.roomCode = dto.roomCode
		joinRoomParams.roomId = dto.roomId
		EventBus.post("EVENT_JOIN_ROOM", joinRoomParams)
	}

	private fun joinRoomTwo(dto: LastWeekRoomRankingDTO, view: View) {
		val joinRoomParams = JoinRoomEvent()
		joinRoomParams.roomCode = dto.roomCode
		joinRoomParams.roomId = dto.roomId
		EventBus.post("EVENT_JOIN_ROOM", joinRoomParams)
	}

	private fun joinRoomThree(dto: LastWeekRoomRankingDTO, view: View) {
		val joinRoomParams = JoinRoomEvent()
		joinRoomParams.roomCode = dto.roomCode
		joinRoomParams.roomId = dto.roomId
		EventBus.post("EVENT_JOIN_ROOM", joinRoomParams)
	}

	/**
	 * Opens the ranked user's page with KEY_IS_MASTER false; it launches only while the fragment
	 * has an activity, otherwise the click does nothing.
	 */
	private fun openRankedUserOne(dto: LastWeekRankingDTO, view: View) {
		val intent = Intent()
		intent.putExtra("KEY_USER_ID", dto.userId)
		intent.putExtra("KEY_IS_MASTER", false)
		activity?.let { ActivityLauncher.start(it, 8, intent) }
	}

	private fun openRankedUserTwo(dto: LastWeekRankingDTO, view: View) {
		val intent = Intent()
		intent.putExtra("KEY_USER_ID", dto.userId)
		intent.putExtra("KEY_IS_MASTER", false)
		activity?.let { ActivityLauncher.start(it, 8, intent) }
	}

	private fun openRankedUserThree(dto: LastWeekRankingDTO, view: View) {
		val intent = Intent()
		intent.putExtra("KEY_USER_ID", dto.userId)
		intent.putExtra("KEY_IS_MASTER", false)
		activity?.let { ActivityLauncher.start(it, 8, intent) }
	}

	/**
	 * Runs when the interval completes, so the finished subscription is not kept.
	 */
	private fun disposeCountdown() {
		countdownDisposable?.let {
			it.dispose()
			countdownDisposable = null
		}
	}

	/**
	 * onResume starts the music again, so the player is released here; exceptions are printed and
	 * swallowed so the pause still finishes.
	 */
	override fun onPause() {
		super.onPause()
		try {
			MusicPlayer.release()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onResume() {
		super.onResume()
		rankReward?.let { playBackgroundMusic(it) }
	}

	/**
	 * Caches by the URL's last path segment, e.g. ".../bgm/a.mp3" becomes "a.mp3" in the Music
	 * directory. If that file exists it plays locally; otherwise it starts a download and streams
	 * the URL meanwhile. A blank or null URL does nothing.
	 */
	private fun playBackgroundMusic(entity: VptRankRewardEntity) {
		if (!StringUtils.isEmpty(entity.backgroundMusic)) {
			val musicUrl = entity.backgroundMusic!!
			val fileName = musicUrl.substringAfterLast("/")
			val cacheDir = DownloadHelper.instance.getDirPath("Music", context)
			val savePath = cacheDir + File.separator + fileName
			LogUtils.w("下载音乐-fileName", fileName)
			LogUtils.w("下载音乐-是否存在", DownloadHelper.instance.isFileExists(savePath))
			// Called before either play branch, so a call from onSuccess and a later one from
			// onResume each begin from a released player.
			MusicPlayer.release()
			if (DownloadHelper.instance.isFileExists(savePath)) {
				MusicPlayer.play(context, Uri.fromFile(File(savePath)))
				LogUtils.w("下载音乐-savePath", savePath)
			} else {
				DownloadHelper.instance.download(musicUrl, "Music", activity, null)
				MusicPlayer.play(context, Uri.parse(musicUrl))
			}
		}
	}

	/**
	 * 开始倒计时
	 */
	private fun startCountdown(day: Long) {
		// Both sides are epoch milliseconds, so integer division gives whole seconds. For example,
		// a target 90,500 ms ahead gives 90, while a past target gives zero or less and starts no
		// countdown.
		val workDay = TimeZoneConverter.toGmt3(day)
		val nowTime = System.currentTimeMillis()
		val countdownSeconds = (workDay - nowTime) / 1000
		if (countdownSeconds > 0) {
			try {
				// This emits countdownSeconds ticks, the first at once and then one per second.
				// Each tick recomputes the text from the clock rather than the tick value, so a
				// late tick still shows the right time.
				countdownDisposable = Flowable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.doOnComplete {
						disposeCountdown()
					}
					.subscribe { updateCountdownText(workDay) }
			} catch (ignored: Exception) {
			}
		}
	}

	/**
	 * 更新倒计时文本
	 */
	private fun updateCountdownText(endTime: Long) {
		// For example, 3725 s gives h = 1, m = 2 and s = 5, shown as "01 h 02 m 05 s". Hours are
		// not wrapped at 24, so 90000 s shows as 25 h.
		val now = System.currentTimeMillis()
		val timeDifference = ((endTime - now) / 1000).toInt()
		// At 1 s or less the text becomes "0", which covers the last tick before completion.
		if (timeDifference > 1) {
			val s = timeDifference % 60
			val m = timeDifference % 3600 / 60
			val h = timeDifference / 3600
			binding.tvCountdown.text = String.format(Locale.US, "%02d h %02d m %02d s", h, m, s)
		} else {
			binding.tvCountdown.text = "0"
		}
	}

	/**
	 * 释放倒计时
	 */
	private fun releaseCountdown() {
		// Unlike disposeCountdown, this checks isDisposed first and leaves the field set if the
		// subscription has already been disposed.
		if (null != countdownDisposable && !countdownDisposable!!.isDisposed) {
			countdownDisposable!!.dispose()
			countdownDisposable = null
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		releaseCountdown()
	}

	/**
	 * The rank type goes out as searchValue, and bindToLifecycle ties the request to the dialog's
	 * lifecycle. onFail does nothing, so on failure the layout keeps its defaults.
	 */
	private fun loadRankings(rankType: Int) {
		val param: MutableMap<String, Any> = HashMap()
		param["searchValue"] = rankType
		RoomApi.queryRankingReward(param)
			.compose(bindToLifecycle())
			.subscribe(object : ApiCallback<VptRankRewardEntity>() {

				override fun onFail(code: String?, message: String?) {

				}

				// A null body shows a toast and closes the dialog instead of binding anything.
				override fun onSuccess(data: VptRankRewardEntity?) {
					if (data != null) {
						rankReward = data
						playBackgroundMusic(data)
						val settlementDay = data.settlementDay
						// Only a positive settlementDay starts the countdown; otherwise
						// tvCountdown keeps its layout text.
						if (settlementDay > 0) {
							startCountdown(settlementDay)
						}
						val awardsDTOList = data.awards
						// Groups awards by their ranking field. For example, rankings [1, 1, 2]
						// give {1: [a, b], 2: [c]}, so grid 3 stays hidden. Rankings other than 1,
						// 2 and 3 are collected but never shown.
						if (awardsDTOList != null && awardsDTOList.size > 0) {
							val rankAwardMap: MutableMap<Int, MutableList<AwardsDTO>> = mutableMapOf()
							for (award in awardsDTOList) {
								val ranking = award.ranking
								val currentList =
									rankAwardMap.getOrPut(ranking) { mutableListOf() }
								currentList.add(award)
							}
							// All three grids are hidden first, so only rankings present in this
							// response become visible.
							binding.rvReward1.visibility = View.GONE
							binding.rvReward2.visibility = View.GONE
							binding.rvReward3.visibility = View.GONE
							for ((ranking, awards) in rankAwardMap) {
								when (ranking) {
									1 -> {
										binding.rvReward1.visibility = View.VISIBLE
										// The old items are cleared before setList, so the grid
										// holds only this response's awards for that ranking.
										topAdapterOne?.data?.clear()
										topAdapterOne?.setList(awards)
										topAdapterOne?.notifyDataSetChanged()
									}
									2 -> {
										binding.rvReward2.visibility = View.VISIBLE
										topAdapterTwo?.data?.clear()
										topAdapterTwo?.setList(awards)
										topAdapterTwo?.notifyDataSetChanged()
									}
									3 -> {
										binding.rvReward3.visibility = View.VISIBLE
										topAdapterThree?.data?.clear()
										topAdapterThree?.setList(awards)
										topAdapterThree?.notifyDataSetChanged()
									}
								}
							}
						}
						// This runs whether or not awards were present, because the top-three
						// slots come from separate lists.
						bindRankings(rankType, data)
					} else {
						showToast("Stay tuned")
						dismiss()
					}
				}
			})
	}

	/**
	 * RICH and CHARM bind lastWeekRanking users, whose click opens a profile. ROOM binds
	 * lastWeekRoomRanking rooms, whose click joins the room. Any other type binds nothing. A null
	 * list returns early, and a list shorter than three leaves the later slots' visibility
	 * untouched.
	 */
	private fun bindRankings(rankType: Int, data: VptRankRewardEntity) {
		if (rankType == RankType.RICH.value() || rankType == RankType.CHARM.value()) {
			val list = data.lastWeekRanking ?: return
			if (list.size > 0) {
				binding.llTop1.visibility = View.VISIBLE
				val dto: LastWeekRankingDTO = list[0]
				// An empty icon, name or a userNumber of zero or less leaves that view's current
				// content in place; the same holds for every slot below.
				if (!StringUtils.isEmpty(dto.icon)) {
					ImageLoader.load(binding.ivTop1, dto.icon)
				}
				if (!StringUtils.isEmpty(dto.nickname)) {
					binding.tvTop1Name.text = dto.nickname?.trim()
				}
				if (dto.userNumber > 0) {
					binding.tvTop1Id.text = "ID: ${dto.userNumber}"
				}
				binding.llTop1.setOnClickListener { view -> openRankedUserOne(dto, view) }
			}
			if (list.size > 1) {
				binding.llTop2.visibility = View.VISIBLE
				val dto: LastWeekRankingDTO = list[1]
				if (!StringUtils.isEmpty(dto.icon)) {
					ImageLoader.load(binding.ivTop2, dto.icon)
				}
				if (!StringUtils.isEmpty(dto.nickname)) {
					binding.tvTop2Name.text = dto.nickname?.trim()
				}
				if (dto.userNumber > 0) {
					binding.tvTop2Id.text = "ID: ${dto.userNumber}"
				}
				binding.llTop2.setOnClickListener { view -> openRankedUserTwo(dto, view) }
			}
			if (list.size > 2) {
				binding.llTop3.visibility = View.VISIBLE
				val dto: LastWeekRankingDTO = list[2]
				if (!StringUtils.isEmpty(dto.icon)) {
					ImageLoader.load(binding.ivTop3, dto.icon)
				}
				if (!StringUtils.isEmpty(dto.nickname)) {
					binding.tvTop3Name.text = dto.nickname?.trim()
				}
				if (dto.userNumber > 0) {
					binding.tvTop3Id.text = "ID: ${dto.userNumber}"
				}
				binding.llTop3.setOnClickListener { view -> openRankedUserThree(dto, view) }
			}
		} else if (rankType == RankType.ROOM.value()) {
			// Room slots reuse the same views as user slots, showing the cover image and room name
			// in place of the avatar and nickname.
			val list = data.lastWeekRoomRanking ?: return
			if (list.size > 0) {
				binding.llTop1.visibility = View.VISIBLE
				val dto: LastWeekRoomRankingDTO = list[0]
				if (!StringUtils.isEmpty(dto.coverImg)) {
					ImageLoader.load(binding.ivTop1, dto.coverImg)
				}
				if (!StringUtils.isEmpty(dto.roomName)) {
					binding.tvTop1Name.text = dto.roomName?.trim()
				}
				if (dto.userNumber > 0) {
					binding.tvTop1Id.text = "ID: ${dto.userNumber}"
				}
				binding.llTop1.setOnClickListener { view -> joinRoomOne(dto, view) }
			}
			if (list.size > 1) {
				binding.llTop2.visibility = View.VISIBLE
				val dto: LastWeekRoomRankingDTO = list[1]
				if (!StringUtils.isEmpty(dto.coverImg)) {
					ImageLoader.load(binding.ivTop2, dto.coverImg)
				}
				if (!StringUtils.isEmpty(dto.roomName)) {
					binding.tvTop2Name.text = dto.roomName?.trim()
				}
				if (dto.userNumber > 0) {
					binding.tvTop2Id.text = "ID: ${dto.userNumber}"
				}
				binding.llTop2.setOnClickListener { view -> joinRoomTwo(dto, view) }
			}
			if (list.size > 2) {
				binding.llTop3.visibility = View.VISIBLE
				val dto: LastWeekRoomRankingDTO = list[2]
				if (!StringUtils.isEmpty(dto.coverImg)) {
					ImageLoader.load(binding.ivTop3, dto.coverImg)
				}
				if (!StringUtils.isEmpty(dto.roomName)) {
					binding.tvTop3Name.text = dto.roomName?.trim()
				}
				if (dto.userNumber > 0) {
					binding.tvTop3Id.text = "ID: ${dto.userNumber}"
				}
				binding.llTop3.setOnClickListener { view -> joinRoomThree(dto, view) }
			}
		}
	}

	override fun initView() {
		// newInstance always stores this key, and initView reads it before building the adapters
		// that need it.
		rewardType = arguments?.getInt(rankRewardTypeKey, -1)!!

		// The adapters exist before loadRankings is called, so the asynchronous success callback
		// can fill them.
		topAdapterOne = HiRankLuckyRewardTopXAdapter(rewardType)
		topAdapterTwo = HiRankLuckyRewardTopXAdapter(rewardType)
		topAdapterThree = HiRankLuckyRewardTopXAdapter(rewardType)
		loadRankings(RankType.LUCKY.value())

		// Each award grid has three columns, and all three grids use the same spacing decoration
		// arguments.
		binding.rvReward1.layoutManager = GridLayoutManager(context, 3)
		binding.rvReward1.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
		binding.rvReward1.adapter = topAdapterOne

		binding.rvReward2.layoutManager = GridLayoutManager(context, 3)
		binding.rvReward2.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
		binding.rvReward2.adapter = topAdapterTwo

		binding.rvReward3.layoutManager = GridLayoutManager(context, 3)
		binding.rvReward3.addItemDecoration(GridSpacingItemDecoration(3, 20, true))
		binding.rvReward3.adapter = topAdapterThree

	}

	override fun initListener() {

	}

	override fun getLayoutId(): Int {
		return R.layout.dialog_rank_lucky_reward_bottom
	}

	companion object {

		/**
		 * This key is shared by newInstance, which writes it, and initView, which reads it.
		 */
		val rankRewardTypeKey = "RANK_REWARD_TYPE"

		/**
		 * Creates the dialog with the reward type stored in its arguments bundle, which initView
		 * later reads.
		 */
		fun newInstance(rewardType: Int) = HiRankLuckyRewardBottomDialog().apply {
			val bundle = Bundle()
			bundle.putInt(rankRewardTypeKey, rewardType)
			arguments = bundle
		}

	}
}
