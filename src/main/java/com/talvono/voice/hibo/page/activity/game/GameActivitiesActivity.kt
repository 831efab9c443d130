/*
 * Shows a game event screen with the logged-in user's standing, this week's and last week's top
 * three, the rest of this week's ranking in a list, four reward groups, and a countdown to the
 * event's end. initData sends two requests. loadUserAndRanking fills the user header, both podiums
 * and the list, and starts the countdown. loadAwards fills the reward rows. The tab buttons switch
 * between the ranking and rewards panels through updateTabs. timerDisposable is set by
 * startCountdown, and it is disposed by updateCountdown once time runs out or by onDestroy.
 */
package com.talvono.voice.hibo.page.activity.game

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import api2.RoomApi
import app.billing.TimeZoneConverter
import app.billing.clickWithTrigger as setOnSingleClick
import app.config.CoinAmountFormatter
import app.config.LoginManager2
import app.ext.view.setBackgroundRes
import app.voice.room.RoomHelper
import io.reactivex.disposables.Disposable
import app.billing.clickWithTrigger as launchOnClick
import com.talvono.common.base.BaseActivity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiGameActivitiesBinding
import com.talvono.voice.hibo.entity.game.GameActAwardEntity
import com.talvono.voice.hibo.entity.game.GameActRankEntity
import com.talvono.voice.hibo.page.adapter.game.GameActivityAdapter
import com.talvono.voice.hibo.page.dialog.game.GameActivityRuleDialog
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import io.reactivex.Observable
import rx.RxHelper

class GameActivitiesActivity : BaseActivity<ActivityHiGameActivitiesBinding>() {
  private val adapter by lazy { GameActivityAdapter() }
  /**
   * Scroll distance in pixels at which the header background becomes fully opaque; the scroll
   * listener divides scrollY by this value.
   */
  private val headerHeight = 525f
  private var timerDisposable: Disposable? = null
  override fun getLayoutId(): Int = R.layout.activity_hi_game_activities

  override fun initData() {
    loadUserAndRanking()
    loadAwards()
  }

  override fun initView() {
    setStatusBarVisible(false)
    binding.backIcon.launchOnClick {
      finish()
    }
    // Fade in the header background while the content scrolls under it.
    binding.infoScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
      var color = Color.parseColor("#00000000")
      // At scrollY 0 or less the header stays transparent.
      if (scrollY > 0) {
        val alpha = abs(scrollY).toFloat()
        if (alpha < headerHeight) {
          // Alpha grows linearly with scroll: scrollY 262 gives 262 / 525 * 255 = 127.2, truncated
          // to 127.
          val alphaVal = (alpha / headerHeight * 255).toInt()
          // These RGB components equal those of #0CD0A8, so the fade ends on the same color the
          // else branch sets once scrollY reaches headerHeight.
          color = Color.argb(alphaVal, 12, 208, 168)
        } else {
          color = Color.parseColor("#0CD0A8")
        }
      }
      binding.startAndIndicateLayout.setBackgroundColor(color)
    })
    // The adapter holds this week's entries from fourth place on; the top three go to the fixed
    // podium views instead.
    binding.rankingRecyclerView.layoutManager = LinearLayoutManager(this)
    binding.rankingRecyclerView.adapter = adapter
    binding.doubtIcon.setOnSingleClick {
      GameActivityRuleDialog.newInstance().show(supportFragmentManager, "")
    }
    binding.rankingBoardButton.setOnSingleClick {
      updateTabs(1)
    }
    binding.rewardsButton.setOnSingleClick {
      updateTabs(2)
    }
  }

  /**
   * Index 1 selects the ranking panel and index 2 the rewards panel; any other value unselects
   * both buttons and hides both panels. The user info strip is shown only with the ranking panel.
   */
  private fun updateTabs(index: Int) {
    binding.rankingBoardButton.setBackgroundRes(if (index == 1) R.mipmap.icon_game_activity_but_sel else R.mipmap.icon_game_activity_but_not)
    binding.rewardsButton.setBackgroundRes(if (index == 2) R.mipmap.icon_game_activity_but_sel else R.mipmap.icon_game_activity_but_not)
    binding.rankingBoardLayout.visibility = if (index == 1) View.VISIBLE else View.GONE
    binding.rewardsLayout.visibility = if (index == 2) View.VISIBLE else View.GONE
    binding.userInfoLayout.visibility = if (index == 1) View.VISIBLE else View.GONE
  }

  @SuppressLint("SetTextI18n")
  private fun loadAwards() {
    RoomApi.getGameActAwards().compose(RxHelper.applySchedulers()).subscribe(object :
      ApiCallback<List<GameActAwardEntity>?>() {
      override fun onSuccess(data: List<GameActAwardEntity>?) {
        // When the request fails or returns null, onFail and this null check leave every reward
        // view with its layout defaults.
        data?.let { list ->
          val allViews = listOf(
            listOf(
              binding.rewardsOneImage1 to binding.rewardsOneText1,
              binding.rewardsOneImage2 to binding.rewardsOneText2,
              binding.rewardsOneImage3 to binding.rewardsOneText3,
              binding.rewardsOneImage4 to binding.rewardsOneText4
            ),
            listOf(
              binding.rewardsTwoImage1 to binding.rewardsTwoText1,
              binding.rewardsTwoImage2 to binding.rewardsTwoText2,
              binding.rewardsTwoImage3 to binding.rewardsTwoText3
            ),
            listOf(
              binding.rewardsThreeImage1 to binding.rewardsThreeText1,
              binding.rewardsThreeImage2 to binding.rewardsThreeText2,
              binding.rewardsThreeImage3 to binding.rewardsThreeText3
            ),
            listOf(
              binding.rewardsFourImage1 to binding.rewardsFourText1,
              binding.rewardsFourImage2 to binding.rewardsFourText2,
              binding.rewardsFourImage3 to binding.rewardsFourText3
            )
          )

          // Response group i fills view row i. getOrNull drops any group past the fourth, and
          // take() drops awards past the row's slot count, so five awards in the second group show
          // only the first three.
          list.forEachIndexed { groupIndex, gameActAwardEntity ->
            gameActAwardEntity.awardList?.let { awardList ->
              val viewGroup = allViews.getOrNull(groupIndex)
              viewGroup?.let { views ->
                awardList.take(views.size).forEachIndexed { itemIndex, optionAwardEntity ->
                  val imageView = views[itemIndex].first
                  val textView = views[itemIndex].second
                  // A null icon leaves the slot's existing image; a missing type or amount is
                  // passed as 0 to the label formatter.
                  optionAwardEntity.icon?.let {
                    ImageLoader.load(imageView, it, it)
                  }
                  textView.text = RoomHelper.getInstance().formatDaysLabel(
                    optionAwardEntity.awardType ?: 0,
                    optionAwardEntity.awardNum ?: 0
                  )
                }
              }
            }
          }
          val viewPairs = listOf(
            binding.rewardsOneLayout to binding.rewardsOneAwardText,
            binding.rewardsTwoLayout to binding.rewardsTwoAwardText,
            binding.rewardsThreeLayout to binding.rewardsThreeAwardText,
            binding.rewardsFourLayout to binding.rewardsFourAwardText
          )

          // Only the first min(4, data.size) rows get a title and background; rows with no
          // matching group keep their layout defaults.
          viewPairs.forEachIndexed { index, pair ->
            if (index < data.size) {
              val (imageBox, textView) = pair
              val specialAward = data[index].specialAward

              // The background depends only on whether specialAward is non-null, so an empty list
              // still counts as present.
              imageBox.setBackgroundRes(
                if (specialAward != null) {
                  R.mipmap.icon_game_activity_rewards1
                } else {
                  R.mipmap.icon_game_activity_rewards4
                }
              )
              val itemIndex = index + 1
              // The 1-based row number sits between two localized strings, so index 0 yields " 1
              // ".
              val titleText = getString(R.string.Get_times_total_no) + " $itemIndex " + getString(R.string.Get_times_total_for)
              // The gold label uses the first special award only, or type 0 and amount 0 when
              // there is none.
              textView.text = "$titleText ${
                RoomHelper.getInstance().formatGoldLabel(specialAward?.getOrNull(0)?.awardType ?: 0, specialAward?.getOrNull(0)?.awardNum ?: 0)
              }"
            }
          }
        }
      }

      override fun onFail(errorCode: String, errorMsg: String) {
      }

    })
  }

  @SuppressLint("SetTextI18n")
  private fun loadUserAndRanking() {
    // The user is read before the request is sent, and its id is later used to find the user's
    // place in this week's list.
    val user = LoginManager2.instance.loginEntity
    binding.userNameText.text = user.nickname
    ImageLoader.loadAvatar(binding.userIcon, user.icon)
    RoomApi.getGameActRank().compose(RxHelper.applySchedulers()).subscribe(object : ApiCallback<GameActRankEntity?>() {
      override fun onSuccess(data: GameActRankEntity?) {
        data?.endActTime?.let {
          // updateCountdown compares this value with System.currentTimeMillis, so the converted
          // time must be in epoch milliseconds.
          startCountdown(TimeZoneConverter.toGmt3(it))
        }
        data?.winGolds?.let {
          // The amount is narrowed to Int before formatting, and the second element of the
          // formatter's result is the text shown.
          binding.userDiamondText.text = CoinAmountFormatter.getInstance().format(it.toInt()).second
        }
        data?.thisWeekList?.let { list ->
          val allViews = listOf(
            Triple(binding.thisWeekImage1, binding.thisWeekNumText1, binding.thisWeekNameText1),
            Triple(binding.thisWeekImage2, binding.thisWeekNumText2, binding.thisWeekNameText2),
            Triple(binding.thisWeekImage3, binding.thisWeekNumText3, binding.thisWeekNameText3)
          )
          // Fills at most three podium slots; when the list is shorter, the remaining podium views
          // keep their previous content.
          for (index in 0 until minOf(allViews.size, list.size)) {
            val item = list[index]
            val imageIcon = allViews[index].first
            item.icon?.let { ImageLoader.loadAvatar(imageIcon, it) }
            val numText = allViews[index].second
            item.totalGoldNum?.let { numText.text = CoinAmountFormatter.getInstance().format(it.toInt()).second }
            val nameText = allViews[index].third
            item.nickname?.let { nameText.text = it }
          }
          // The rank shown is the 1-based position of the user's id in this week's list; when the
          // user is absent, userNumText is left unchanged.
          list.indexOfFirst { it.userId == user.id }.let {
            if (it != -1) {
              binding.userNumText.text = (it + 1).toString()
            }
          }
          // Starting at min(3, size) keeps short lists valid: a list of two gives subList(2, 2),
          // which is empty, so the adapter is cleared without an exception.
          val subList = list.subList(minOf(3, list.size), list.size)
          adapter.setList(subList)
        }
        data?.lastWeekList?.let { list ->
          val allViews = listOf(
            Triple(binding.lastWeekImage1, binding.lastWeekNumText1, binding.lastWeekNameText1),
            Triple(binding.lastWeekImage2, binding.lastWeekNumText2, binding.lastWeekNameText2),
            Triple(binding.lastWeekImage3, binding.lastWeekNumText3, binding.lastWeekNameText3)
          )
          // Last week's ranking fills only the podium; it is not put into the adapter and is not
          // searched for the user's rank.
          for (index in 0 until minOf(allViews.size, list.size)) {
            val item = list[index]
            val imageIcon = allViews[index].first
            item.icon?.let { ImageLoader.loadAvatar(imageIcon, it) }
            val numText = allViews[index].second
            item.totalGoldNum?.let { numText.text = CoinAmountFormatter.getInstance().format(it.toInt()).second }
            val nameText = allViews[index].third
            item.nickname?.let { nameText.text = it }
          }
        }
      }

      override fun onFail(errorCode: String, errorMsg: String) {
      }
    })
  }

  private fun updateCountdown(endTime: Long) {
    val currentTime = System.currentTimeMillis()
    val remainingMillis = endTime - currentTime
    // Integer division truncates, so any remainder under one second counts as zero and switches to
    // the finished branch.
    val totalSeconds = remainingMillis / 1000
    if (totalSeconds > 0) {
      // Example: 90061 seconds gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1 second,
      // which is shown as "1 days 01 : 01 : 01".
      val days = totalSeconds / 86400
      val hours = (totalSeconds / 3600) % 24
      val minutes = (totalSeconds / 60) % 60
      val seconds = totalSeconds % 60
      binding.timeText.text = if (days > 0) {
        String.format(Locale.US, "%d days %02d : %02d : %02d", days, hours, minutes, seconds)
      } else {
        String.format(Locale.US, "%02d h %02d m %02d s", hours, minutes, seconds)
      }
    } else {
      binding.timeText.text = "0 days 00 : 00 : 00"
      // Disposing here stops the ticks once the end is reached, so the zero text is not rewritten
      // every second.
      timerDisposable?.dispose()
    }
  }

  // Ticks once per second, starting immediately, until disposed.
  private fun startCountdown(endTime: Long) {
    // An initial delay of 0 fills the label at once instead of after the first second. The result
    // is observed on the main thread because updateCountdown writes to views.
    timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe {
        updateCountdown(endTime)
      }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Without this dispose the interval would keep firing and writing to this screen's views after
    // it is destroyed.
    timerDisposable?.dispose()
  }

  companion object {
    /**
     * Starts this screen with a plain explicit intent; no extras are passed.
     */
    fun start(context: Context) {
      Intent(context, GameActivitiesActivity::class.java).run {
        context.startActivity(this)
      }
    }
  }
}
