/*
 * Manages one Agora RtcEngine for voice channels. initialize creates and configures the engine
 * once; joinChannel and leaveChannel keep track of the one current channel. The event handler
 * turns engine callbacks into EventBus posts, an SPUtils flag and Handler messages. engine,
 * handler and currentChannel are state shared by the whole singleton. Because every engine call
 * goes through ?., anything called before a successful initialize does nothing.
 */
package app.billing

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import app.resources3.UrlConfig
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import event.EventBus
import kotlinx.coroutines.Dispatchers
import log.Logger

/**
 * The warning is suppressed because this process-wide instance holds a Handler reference for as
 * long as it lives.
 */
@SuppressLint("StaticFieldLeak")
class RtcEngineManager {

    companion object RtcEngineManagerHolder {
        private val instance: Lazy<RtcEngineManager> = lazy(RtcEngineManagerFactory)

        fun getInstanceLazy() = instance
        fun getInstance() = instance.value
    }

    object RtcEngineManagerFactory : () -> RtcEngineManager {
        override fun invoke() = RtcEngineManager()
    }


    private var engine: RtcEngine? = null
    private var handler: Handler? = null
    private var currentChannel: String? = null
    private val scope = CoroutineScope(Dispatchers.Main)


    fun getCurrentChannelId(): String? = currentChannel

    fun getRtcEngine(): RtcEngine? = engine

    /**
     * The handler is replaced on every call, even when the engine already exists, so the latest
     * caller receives the volume messages.
     */
    fun initialize(context: Context, handler: Handler?) {
        this.handler = handler
        if (engine != null) return
        // If create throws, the error is printed and engine stays null, so a later initialize
        // tries again.
        try {
            val config = RtcEngineConfig.LogConfig().apply {
                level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
            }
            val rtcEngineConfig = RtcEngineConfig().apply {
                mAppId = UrlConfig.agoraAppId()
                // eventHandler is declared further down, but it is a property set during
                // construction, so it is already non-null when initialize runs.
                mEventHandler = eventHandler

                mContext = context
                mLogConfig = config
            }
            engine = RtcEngine.create(rtcEngineConfig)
            engine?.setChannelProfile(1)
            engine?.enableAudioVolumeIndication(900, 3, false)
            engine?.setDefaultAudioRoutetoSpeakerphone(true)
            engine?.setAudioProfile(4)
            engine?.setAudioScenario(3)

        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()

        }


    }

    fun joinChannel(token: String?, channelId: String, uid: Int) {

        // Main.immediate runs the block at once when the caller is already on the main thread, and
        // dispatches it there otherwise.
        scope.launch(Dispatchers.Main.immediate) {
            // Leave the previous channel first when switching to another one
            if (currentChannel != null && currentChannel != channelId) {
                LogUtils.i("声网 leaveChannel 在 joinChannel")
                // Suspends until leaveChannel calls its callback. leaveChannel calls it
                // synchronously, so the coroutine resumes at once.
                suspendCoroutine<Unit> { cont ->
                    leaveChannel { cont.resume(Unit) }
                }
            }

            // The return code from joinChannel is only printed.
            engine?.joinChannel(token, channelId, "", uid).also {
                println("======加入声网频道===joinChannel======$it")
            }
            // Recording the id here means a later joinChannel with the same id skips the leave
            // step.
            currentChannel = channelId
            engine?.setAINSMode(true, 0)
            engine?.setParameters("{\"che.audio.aiaec.working_mode\": 1}")
        }
    }

    /**
     * currentChannel is cleared and the callback runs as soon as engine.leaveChannel returns,
     * before any onLeaveChannel event arrives.
     */
    fun leaveChannel(onLeaveSuccess: (() -> Unit)?) {
        engine?.leaveChannel()
        currentChannel = null
        onLeaveSuccess?.invoke()
    }

    fun renewToken(token: String?) {
        engine?.renewToken(token)
    }

    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onAudioMixingStateChanged(state: Int, errcode: Int) {
            super.onAudioMixingStateChanged(state, errcode)

            LogUtils.w("===播放音乐===state==$state")
            LogUtils.w("===播放音乐===reason==$errcode")

            // Only these three state/reason pairs post music events, and every other combination
            // is just logged. For example, state 710 with reason 726 posts START_PLAYING with
            // false.
            if (state == 713 && errcode == 723) {
                EventBus.post("VPT_EVENT_MUSIC_NEXT_SONG", true)
            } else if (state == 710 && (errcode == 0 || errcode == 726)) {

                EventBus.post("VPT_EVENT_MUSIC_START_PLAYING", false)
            } else if (state == 711 && errcode == 725) {
                EventBus.post("VPT_EVENT_MUSIC_PAUSE_PLAYBACK", true)
            }

        }

        override fun onAudioVolumeIndication(
            speakers: Array<AudioVolumeInfo>?, totalVolume: Int
        ) {
            super.onAudioVolumeIndication(speakers, totalVolume)

            // The receiver tells the cases apart by what: 1 means no speakers were reported, and 0
            // carries the speaker array in obj.
            if (speakers == null || speakers.isEmpty()) {
                handler?.let {
                    val msg = Message().also {
                        it.what = 1
                    }
                    handler?.sendMessage(msg)
                }
            } else {
                handler?.let {
                    val msg = Message().also {
                        it.what = 0
                        it.obj = speakers
                    }
                    handler?.sendMessage(msg)
                }
            }


        }

        override fun onError(err: Int) {
            super.onError(err)
            when (err) {
                // Error 110 leaves the channel through the engine directly, so currentChannel
                // keeps its value. Other errors are only logged.
                110 -> {
                    engine?.leaveChannel()
                    EventBus.post("VPT_RTC_ERROR", true)
                }

                else -> {

                }
            }
            LogUtils.i("AGORA_事件 onError: $err")

        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            // The flag is set to true on every successful join, and nothing in this class sets it
            // back.
            SPUtils.getInstance().put("VPT_MYSELF_IN_ROOM_NOW", true)
        }

        override fun onLeaveChannel(stats: RtcStats) {
            super.onLeaveChannel(stats)
            EventBus.post("VPT_RTCENGINE_DESTROY_SUCCESS", true)

            Logger.log("VPT_RTCENGINE_DESTROY_SUCCESS测试  发出msg")

        }

        override fun onRequestToken() {
            // Both token callbacks post this event, with true here and the expiring token string
            // below, so subscribers must accept either payload.
            EventBus.post("VPT_RE_NEW_TOKEN", true)
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            EventBus.post("VPT_RE_NEW_TOKEN", token)
        }
    }


}
