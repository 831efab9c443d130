/*
 * Runs the app's launch screen: it resets stored in-room state, may show one rotating open-screen
 * promotion with a skippable three-second countdown, and then sends the user to the main screen or
 * to login. initParams closes a duplicate launcher start, and initData resets preferences and
 * subscribes to an incoming-call event. initView reads the login entity and the cached open-screen
 * JSON, then either calls showOpenScreenAd or routes at once. showOpenScreenAd fills adInfoMap,
 * asks getNextAdKey for the type after the one saved in SearchCache last time, shows that layout,
 * saves the new key and starts the countdown. Every route onward goes through routeToEntry, and
 * each of its branches finishes this activity.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import app.billing.ProxyQuery
import app.billing.clickWithTrigger as singleClick
import cache.SearchCache
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ObjectUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.HiOpenScreenEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.login.page.activity.HiLoginActivity
import com.talvono.login.page.activity.LoginUI
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.databinding.ActivityHiWelcomeBinding
import com.gyf.immersionbar.ImmersionBar
import app.config.LoginManager2
import event.EventBus
import log.Logger
import state.LoginState

class HiWelcomeActivity : LoginUI<ActivityHiWelcomeBinding>() {

    /**
     * Held so the skip button, initView's error path and onDestroy can cancel it; a running timer
     * would otherwise still call proceedToNext from onFinish after the user has left.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The Handler is created only on the first getHandler call. In this class it is used only to
     * drop pending work before routing.
     */
    private val handlerLazy =
        lazy(HiWelcomeActivity.MainHandlerProvider)

    companion object {
        // 定义 Key 常量，方便维护
        private const val KEY_OPEN_SCREEN_MODE_1_CP_AD = "AD_KEY1_CP" // cp 广告
        private const val KEY_OPEN_SCREEN_MODE_2_RICH_AD = "AD_KEY2_RICH" // 财富 广告
        private const val KEY_OPEN_SCREEN_MODE_3_WEEK_START_AD = "AD_KEY3_WEEK_START" // 周星 广告

        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK removes the
        // activities already in the target task, so the welcome screen starts alone.
        fun launch(mContext: Context) {
            val i = Intent(mContext, HiWelcomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            mContext.startActivity(i)
        }

        // Java-callable static alias that only calls launch.
        @JvmStatic
        fun start2(mContext: Context){
            launch(mContext)
        }
    }

    /**
     * Maps an ad-type key to its raw payload. showOpenScreenAd fills it only for the types present
     * in the cached entity, and getNextAdKey rotates over its keys.
     */
    private val adInfoMap = HashMap<String, Any>()


    /**
     * Initializer for handlerLazy, run once by lazy, which binds the Handler to the main thread's
     * Looper.
     */
    private object MainHandlerProvider : Function0<Handler> {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())

    }

    fun getHandler(): Handler {
        return handlerLazy.value
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // When this instance is not the root of its task and the launcher started it with MAIN, it
        // closes itself rather than show a second welcome screen above the running app.
        if (!isTaskRoot) {
            // 让相同页面不同打开方式的打开只显示一个
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {
                if (action == Intent.ACTION_MAIN) {
                    finish()
                    return
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        try {
            ImmersionBar.hideStatusBar(window)

            // Starts the app as not in any room: the minimized-chat entry is emptied, the in-room
            // flag is false, the room id is 0 and the mic index is -1.
            SPUtils.getInstance().put("SP_ROOM_CHAT_MINIMIZE_ENTITY", "")
            SPUtils.getInstance().put("VPT_MYSELF_IN_ROOM_NOW", false) // 在房间中，false=不在
            SPUtils.getInstance().put("VPT_MYSELF_IN_ROOM_NOW_OF_ROOMID", 0L) // 在房间中，直接将房间id设置为0L
            Logger.debug("心跳相关 welcome将房间id设置为 roomId为 0L")
            Logger.debug("Welcome房间 将 我上次的roomId 置为 ： 0")
            SPUtils.getInstance().put("VPT_MYSELF_IN_ROOM_NOW_OF_MIC_INDEX", -1) //麦位索引
            Logger.debug("心跳相关 麦位索引 EnterRoomHelper 将房间id设置为 -1L")

            // An incoming-call event routes straight away, skipping the ad and the countdown; this
            // activity is passed as the subscription's owner.
            EventBus.observe<String>("EVENT_INCOMING_CALL", String::class.java, this) { event ->
                routeToEntry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        CommonApp.appFlag = false
    }

    /**
     * Shared next step for the countdown finish, the skip button and initView's no-ad and error
     * paths.
     */
    private fun proceedToNext() {
        routeToEntry()
    }

    /**
     * 展示开屏广告
     */

    private fun showOpenScreenAd(openScreenEntity: HiOpenScreenEntity?) {
        openScreenEntity?.let { entity ->
            try {

                // 1. 获取上次保存的 Key，默认为第一个优先级 (假设从 CP 开始)
                var currentKey: String = SearchCache.getWelcomeAdKey()
                // 如果找不到上次的 Key，就用第一个默认的 Key 作为起点
                if (StringUtils.isEmpty(currentKey)) {
                    // With no saved key the start is CP. If CP is in the map, getNextAdKey
                    // therefore returns the key after CP, not CP itself.
                    currentKey = KEY_OPEN_SCREEN_MODE_1_CP_AD
                }

                Logger.debug(" ad索引测试111： 一开始：$currentKey")

                // 2. 收集所有有效的广告数据

                // CP 开屏
                if (entity.cpFirst != null) {
                    Logger.debug("开屏广告存在cp广告")
                    adInfoMap[KEY_OPEN_SCREEN_MODE_1_CP_AD] = entity.cpFirst!!
                }

                // 赚钱 开屏
                if (entity.richFirst != null) {
                    Logger.debug("开屏广告存在财富广告")
                    adInfoMap[KEY_OPEN_SCREEN_MODE_2_RICH_AD] = entity.richFirst!!
                }
                // 周星 开屏
                if (entity.giftWeekFirst != null) {
                    Logger.debug("开屏广告存在周星广告")
                    adInfoMap[KEY_OPEN_SCREEN_MODE_3_WEEK_START_AD] = entity.giftWeekFirst!!
                }

                if (adInfoMap.size != 0){
                    Logger.debug(" ad索引测试222： infoMap。size：${adInfoMap.size}")
                    // 3. 计算下一个要播放的 Key
                    val nextKey = getNextAdKey(adInfoMap, currentKey)
                    if (StringUtils.isEmpty(nextKey)) {
                        binding.flOpenScreen.setVisibility(View.GONE)
                        return
                    }

                    Logger.debug(" ad索引测试333： 取出的 nextKey：${nextKey}")

                    // Reached with a key taken from the map itself, so this check passes unless
                    // getNextAdKey failed and returned empty earlier.
                    if (adInfoMap.containsKey(nextKey) && adInfoMap[nextKey] != null) {
                        Logger.debug(" ad索引测试444： infoMap.containsKey(nextKey)")
                        binding.flOpenScreen.setVisibility(View.VISIBLE)

                        // 4. 根据 Key 匹配不同的 UI 样式
                        if (nextKey == KEY_OPEN_SCREEN_MODE_1_CP_AD) {
                            Logger.debug(" ad索引测试555-1：nextKey == KEY_OPEN_SCREEN_MODE_1_CP_AD")
                            binding.rlCpPart.setVisibility(View.VISIBLE)
                            binding.rlRichPart.setVisibility(View.GONE)
                            binding.rlWeekStarPart.setVisibility(View.GONE)

                            // as? only checks that the value is a List. The CP views are filled
                            // only when there are at least two entries, left from index 0 and
                            // right from index 1; with fewer, the CP part is shown as laid out.
                            val cpInfo =
                                adInfoMap[KEY_OPEN_SCREEN_MODE_1_CP_AD] as? List<HiOpenScreenEntity.RichFirstDTO>
                            if (cpInfo != null) {
                                if (cpInfo.size >= 2) {
                                    Logger.debug(" ad索引测试555-11：cpInfo!=null")
                                    ImageLoader.load(
                                        binding.ivOpenScreenBg,
                                        R.drawable.icon_bg_open_screen_cp_new_v1
                                    )
                                    ImageLoader.load(
                                        binding.ivCpLeft,
                                        cpInfo[0].icon
                                    )
                                    ImageLoader.load(
                                        binding.ivCpRight,
                                        cpInfo[1].icon
                                    )
                                    binding.tvCpNameLeft.setText(cpInfo[0].nickname)
                                    binding.tvCpNameRight.setText(cpInfo[1].nickname)
                                }
                            }

                        } else if (nextKey == KEY_OPEN_SCREEN_MODE_2_RICH_AD) {
                            binding.rlRichPart.setVisibility(View.VISIBLE)
                            binding.rlCpPart.setVisibility(View.GONE)
                            binding.rlWeekStarPart.setVisibility(View.GONE)

                            Logger.debug(" ad索引测试555-2：nextKey == KEY_OPEN_SCREEN_MODE_2_RICH_AD")
                            // The rich payload is a single DTO, not a list. If the cast fails, the
                            // rich part stays visible with no background or data set.
                            val moneyInfo =
                                adInfoMap[KEY_OPEN_SCREEN_MODE_2_RICH_AD] as? HiOpenScreenEntity.RichFirstDTO
                            if (moneyInfo != null) {
                                Logger.debug(" ad索引测试555-22：richInfo!=null")
                                ImageLoader.load(
                                    binding.ivOpenScreenBg,
                                    R.drawable.icon_bg_open_screen_money_new_v1
                                )
                                binding.tvRichName.setText(moneyInfo.nickname)
                                ImageLoader.load(
                                    binding.ivRich,
                                    moneyInfo.icon
                                )
                            }

                        } else if (nextKey == KEY_OPEN_SCREEN_MODE_3_WEEK_START_AD) {
                            binding.rlWeekStarPart.setVisibility(View.VISIBLE)
                            binding.rlRichPart.setVisibility(View.GONE)
                            binding.rlCpPart.setVisibility(View.GONE)

                            Logger.debug(" ad索引测试555-3：nextKey == KEY_OPEN_SCREEN_MODE_3_WEEK_START_AD")
                            // Unlike the other two types, the week-star background loads before
                            // the payload check, and only the first list entry is displayed.
                            ImageLoader.load(
                                binding.ivOpenScreenBg,
                                R.drawable.icon_bg_open_screen_week_start_new_v1
                            )

                            val weekStarInfo =
                                adInfoMap[KEY_OPEN_SCREEN_MODE_3_WEEK_START_AD] as? List<HiOpenScreenEntity.RichFirstDTO>
                            if (weekStarInfo != null && weekStarInfo.isNotEmpty()) {
                                Logger.debug(" ad索引测试555-33：weekStarInfo!=null")
                                ImageLoader.load(
                                    binding.ivWeekStar,
                                    weekStarInfo[0].icon
                                )
                                binding.tvWeekStarNameLeft.setText(weekStarInfo[0].nickname)
                            }
                        }

                        // 5. 保存本次使用的 Key，供下次轮换
                        SearchCache.setWelcomeAdKey(nextKey)

                    } else {
                        binding.flOpenScreen.setVisibility(View.GONE)
                    }
                }else{
                    binding.flOpenScreen.setVisibility(View.GONE)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Logger.debug("ad索引测试 error：$e")
            }
        }

        // 6. 开始倒计时跳转
        startCountdown()
    }

    /**
     * 核心轮询逻辑：
     * 找到 currentKey 的位置，然后返回它的下一个
     */
    fun getNextAdKey(map: Map<String, Any?>, currentKey: String?): String? {
        try {
            Logger.debug("ad索引测试 getNextKey方法：map.size:${map.size}" + "   currentKey:$currentKey")

            if (map.isEmpty()) return null

            // 获取所有可用的 Key
            val availableKeys = map.keys.toList()

            // 如果当前 Key 不存在或为空，直接返回第一个
            if (currentKey!!.isEmpty() || !availableKeys.contains(currentKey)) {
                return availableKeys[0]
            }

            val currentIndex = availableKeys.indexOf(currentKey)
            val nextIndex = currentIndex + 1

            // 如果是最后一个，就循环回第一个（实现 1->2->1->2 的逻辑）
            return if (nextIndex < availableKeys.size) {
                availableKeys[nextIndex]
            } else {
                availableKeys[0]
            }
        } catch (e: Exception) {
            // Any exception, including the !! on a null currentKey, yields an empty string. The
            // caller treats that like no key and hides the ad frame.
            return ""
        }

    }

    private fun startCountdown() {
        // 点击跳过
        binding.ivCountDown.singleClick {
            // Cancelled before routing so that onFinish cannot call proceedToNext a second time.
            countDownTimer?.cancel()
            proceedToNext()
        }

        binding.lvCountDown.setVisibility(View.VISIBLE)

        // 3秒倒计时
        val totalTime = 3000L
        val interval = 1000L

        // Ticks roughly every 1000 ms over 3000 ms and shows whole seconds by integer division. A
        // tick reporting 2998 ms displays 2, and one at 1995 ms displays 1.
        countDownTimer = object : CountDownTimer(totalTime, interval) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                Logger.debug("Countdown $seconds seconds remaining")
                binding.tvCountDown.setText(seconds.toString())
            }

            override fun onFinish() {
                Logger.debug("Countdown Countdown finished")
                binding.tvCountDown.setVisibility(View.GONE)
                proceedToNext()
            }
        }.start()
    }

    private fun routeToEntry() {

        // removeCallbacksAndMessages with null removes every pending callback and message on this
        // Handler before the screen is left.
        getHandler().removeCallbacksAndMessages(null)

        val loginEntity = LoginManager2.getInstance().loginEntity
        // No login entity sends the user to login with LoginState.pending cleared.
        if (loginEntity == null) {
            LoginState.pending = false
            HiLoginActivity.launch(this)
            finish()
            return
        }
        val hasToken = ObjectUtils.isNotEmpty(SPUtils.getInstance().getString("VPT_SP_APP_TOKEN_INFO", ""))
        // needCompleteData is true here when the entity's field equals 0. The main screen needs
        // that and a non-empty stored token; every other combination goes to login.
        val needCompleteData = loginEntity.needCompleteData == 0
        if (hasToken && needCompleteData) {
            HiMainActivity.launch(this)
            finish()
            return
        } else {
            LoginState.pending = false
            HiLoginActivity.launch(this)
            finish()
            return
        }
    }

    override fun initView() {
        try {
            Logger.debug("系统语言变化 VptWelcomeActivity initView执行")
            setPageState(false)
            SearchCache.setWelcomeFlag(true)


            val loginEntity = LoginManager2.getInstance().loginEntity

            // 从 SharedPreferences 获取 json 字符串
            val spUtils = SPUtils.getInstance()
            // Empty by default when no open-screen data was cached; the parse below then yields no
            // entity.
            val jsonString = spUtils.getString("KEY_OPENING_PAGE", "")

            // 将 json 字符串转换为实体类
            val openingPageEntity = GsonUtils.fromJson(jsonString, HiOpenScreenEntity::class.java)

            // The refresh runs only for a logged-in user, whether or not an ad is shown.
            if (loginEntity != null) {
                ProxyQuery.getInstance().refresh()
            }

            // The ad and countdown appear only when both a login entity and parsed open-screen
            // data exist. Otherwise routing happens at once with no delay.
            if (loginEntity != null && openingPageEntity != null) {
                showOpenScreenAd(openingPageEntity)
            } else {
                proceedToNext()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Cancels a timer that showOpenScreenAd may already have started before the failure,
            // then routes on.
            countDownTimer?.cancel()
            proceedToNext()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
        try {
            // Stops a still-running countdown so its onFinish cannot route after the activity is
            // destroyed.
            countDownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_hi_welcome
}
