/*
 * Runs one live voice chat room screen. The server join goes through JoinRoomCallback and the
 * timer and rank callbacks into handleRoomInfoUpdate. On the first room info, handleRoomInfoUpdate
 * enters the NIM chat room, joins the Agora RTC channel, builds the seat grid and starts side
 * requests. Every later seat change re-enters it through onMicSwitched and requestEnterRoom.
 * Incoming chat-room messages for this room are dispatched by attachment type into the chat list,
 * seat animations, the red-packet strip or effect queues. Gift, mic-effect and crystal animations
 * play one at a time: a playing flag is set, and the end callback clears it or starts the next
 * queued entry. isInRoomNow, true once the activity is finishing or destroyed, makes late
 * callbacks skip their work.
 */
package com.talvono.voice.hibo.page.activity.room

import com.talvono.voice.hibo.page.dialog.HiRoomBotMsgInfoDialog
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiRepository
import api2.RoomApi
import app.billing.RtcEngineManager
import app.billing.SocialShare
import app.call.GameType
import app.call.LuckyGameApi
import app.call.RoomMicManager
import app.config.LoginManager2
import app.room.RoomConfig
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.netease.nim.uikit.business.attachment.LuckyNumberAttachment
import com.netease.nim.uikit.business.attachment.MoraAttachment
import com.netease.nim.uikit.business.attachment.RollDiceAttachment
import com.netease.nim.uikit.business.attachment.RoomGiftCountAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.talvono.common.base.BaseActivity
import com.talvono.common.dialog.room.RoomInputMsgDialogFragment
import com.talvono.common.entity.LoginEntity
import com.talvono.common.entity.user.UserEntity
import com.talvono.common.page.dialog.HiMasterSeeRoomInfoDialog
import com.talvono.common.page.dialog.HiRoomUserDetailsDialog
import com.talvono.common.widget.VoiceBitView
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.voice.hibo.databinding.ActivityHiRoomBinding
import com.talvono.voice.hibo.entity.LudoGameStateEntity
import com.talvono.voice.hibo.entity.MinimizeEventEntity
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.HiRoomGameLuckyEntity
import com.talvono.voice.hibo.entity.room.HiRoomRedPackageEntity
import com.talvono.voice.hibo.entity.room.RoomCrystalEntity
import com.talvono.voice.hibo.entity.room.RoomUserDealTran
import com.talvono.voice.hibo.page.activity.HiMsgActivity
import com.talvono.voice.hibo.page.adapter.HiChatRoomMsgAdapter
import com.talvono.voice.hibo.page.adapter.HiRoomRedPackageAdapter
import com.talvono.voice.hibo.page.dialog.room.HiBoxAwardDialog
import com.talvono.voice.hibo.page.dialog.HiMoveUpRoomDialog
import com.talvono.voice.hibo.page.dialog.HiRedPackageOpenDialog
import com.talvono.voice.hibo.page.dialog.HiRoomActiveListDialog
import com.talvono.voice.hibo.page.dialog.HiRoomBotBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomBotShareDialog
import com.talvono.voice.hibo.page.dialog.HiRoomChatChooseGiftDialog
import com.talvono.voice.hibo.page.dialog.HiRoomLuckyResultDialog
import com.talvono.voice.hibo.page.dialog.HiRoomDealLockMicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomDealUnLockMicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomMinCloseDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkChooseTeamDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkStartOrEndDialog
import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import com.talvono.voice.hibo.entity.MusicDataEvent
import app.billing.TimeZoneConverter
import com.talvono.voice.hibo.page.dialog.room.HiOnlineAwardDialog
import com.talvono.voice.hibo.page.dialog.room.HiRoomEmojiDialog
import com.talvono.voice.hibo.page.dialog.room.HiRoomGameDialog
import com.talvono.voice.hibo.page.fragment.room.Mic10TypeFragment
import com.talvono.voice.hibo.page.fragment.room.Mic12TypeFragment
import com.talvono.voice.hibo.page.fragment.room.Mic15TypeFragment
import com.talvono.voice.hibo.page.fragment.room.Mic20TypeFragment
import io.agora.rtc2.IRtcEngineEventHandler
import java.util.concurrent.LinkedBlockingQueue
import kotlin.random.Random
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import api.ApiCallback
import api.ErrorCode
import callback.Callback
import callback.SimpleCallback
import com.blankj.utilcode.util.LogUtils
import com.talvono.common.page.dialog.EditRoomCodeDialog
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.CrystalBurstEntity
import com.talvono.voice.hibo.entity.room.CrystalBurstRoomEntity
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import com.talvono.voice.hibo.entity.room.count.RoomCountTotalRankEntity
import com.talvono.voice.hibo.entity.room.count.RoomTimerEntity
import com.netease.nim.uikit.business.attachment.CpMicEffectsAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import event.EventBus
import kotlin.jvm.internal.Ref
import manager.RoomManager
import app.voice.room.RoomCountRepository
import app.voice.room.RoomHelper
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.SPUtils
import com.netease.nim.uikit.business.attachment.ReceiveRedEnvelopeAttachment
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.HiMusicEntity
import com.talvono.voice.hibo.service.NotificationReceiver
import rx.RxHelper

/**
 * The activity's public fields are the shared room state; the nested callback classes keep a
 * reference to the activity and write their results back into those fields or call its methods.
 */
class HiRoomActivity : BaseActivity<ActivityHiRoomBinding>() {
    /**
     * Server room id, read from the intent and overwritten by joinRoom; it is the roomId parameter
     * of the API calls below.
     */
    var roomId: Long = 0L
    /**
     * Null until the first handleRoomInfoUpdate, and that null is how handleRoomInfoUpdate tells a
     * first join from a refresh.
     */
    var roomInfo: RoomInfoEntity? = null
    /**
     * NIM chat room id copied from yxRoomId; messages whose sessionId differs are dropped, and
     * outgoing messages are built for it. Empty until room info arrives.
     */
    var roomCode: String = ""
    /**
     * Sent with joinRoom, replaced by the code typed into the room-code dialog, and carried into
     * settings and the minimize snapshot.
     */
    var roomPassword: String = ""
    /**
     * isMyRoom and isAdminMode together decide manager rights: the dialogs below treat the user as
     * a manager when either is true.
     */
    var isMyRoom = false
    var isAdminMode = false
    /**
     * Set when room info is applied or a room code is entered; onResume calls micSeatCheck only
     * while it is true.
     */
    var isInRoom = false
    /**
     * Set by exitRoom; JoinRoomCallback then skips the server's password error toast.
     */
    var isRoomLeaving = false
    /**
     * True while a crystal burst or crystal room dialog is showing; cleared on an SVGA parse
     * error, when cleanup throws, or when crystalRoomQueue is empty after a burst.
     */
    var isCrystalShowing = false
    /**
     * Set by playMicEffect; a queued mic effect is started from onReceiveMessage only while this
     * is false.
     */
    var isMicEffectPlaying = false
    /**
     * Cleared by nextGiftEffect when giftQueue has nothing left or the activity is finishing.
     */
    var isGiftPlaying = false
    /**
     * Picks the online-award dialog's callback: SecondaryBoolCallback when true,
     * PrimaryBoolCallback otherwise; refreshOnlineAward resets it to false.
     */
    var isOnlineAwardReady = false
    /**
     * Seat number (mikeIndex, counted from 1) the user holds, or -1. onSeatsUpdated keeps it
     * current, and dice, mora, lucky number and the emoji button need it above 0.
     */
    var selectedSeatIndex = -1
    var currentUser: UserEntity? = null
    /**
     * Lucky game data loaded once, on the first join.
     */
    var mVptLuckyGameEntity: HiRoomGameLuckyEntity? = null
    /**
     * Seat views of the current mic fragment: list index i shows the seat whose mikeIndex is i +
     * 1, so index 0 is seat 1.
     */
    val voiceBitViews = ArrayList<VoiceBitView>()
    /**
     * Backing list for the chat adapter; notifyMessageListChanged hands it over in full after each
     * change.
     */
    val mRoomMsgList = ArrayList<ChatRoomMessage>()
    /**
     * Red packets received in this session, in arrival order; the strip's click position indexes
     * this list.
     */
    val redPackages = ArrayList<HiRoomRedPackageEntity>()
    val redPackageAdapter by lazy { HiRoomRedPackageAdapter() }
    /**
     * FIFO buffers for effects that arrive while another of the same kind plays; the finishing
     * callback of the current effect takes the next entry.
     */
    val giftQueue = LinkedBlockingQueue<String>()
    val micEffectQueue = LinkedBlockingQueue<CpMicEffectsAttachment>()
    val crystalBurstQueue = LinkedBlockingQueue<CrystalBurstEntity>()
    val crystalRoomQueue = LinkedBlockingQueue<CrystalBurstRoomEntity>()
    /**
     * Read from LoginManager2 on every access rather than kept in a field.
     */
    val mUserEntity: LoginEntity get() = LoginManager2.getInstance().loginEntity
    /**
     * True once the activity is finishing or destroyed; each check of it below skips work in that
     * case.
     */
    val isInRoomNow: Boolean get() = isFinishing || isDestroyed
    /**
     * The adapter gets the user's own NIM account, or an empty string when the login has none.
     */
    private val chatAdapter by lazy { HiChatRoomMsgAdapter(mUserEntity.yxAccid ?: "") }
    private var giftIdList: List<Int> = ArrayList()
    private var roomUid = 0L
    private var onlineAwardMillisLeft = 0L
    /**
     * At most one of each timer runs: each start path cancels the previous instance first, and
     * onDestroy cancels all three.
     */
    private var micCountDownTimer: MicCountDownTimer? = null
    private var pkCountdownTimer: RoomCountdownTimer? = null
    private var onlineAwardTimer: OnlineAwardTimer? = null
    private var isMicMuted = false
    private var currentMusic: HiMusicEntity? = null
    /**
     * Filled from VPT_EVENT_SWITCH_SPECIFIED_MUSIC_LIST; next and previous songs are looked up in
     * it by audioId.
     */
    private var musicList: List<HiMusicEntity> = emptyList()
    /**
     * Read only when a song is started, so toggling it affects the next startAudioMixing call, not
     * the song already playing.
     */
    private var singleCycle = false
    /**
     * Main-thread scope cancelled in onDestroy, which also drops a dice chat line still waiting
     * out its 2000 ms delay.
     */
    private val scope = MainScope()

    /**
     * Reacts only to what == 4, showing the retry toast and leaving the room; JoinRoomCallback and
     * EditRoomCodeCallback send 4 to abort joining. The callback returns true for every message,
     * so none fall through.
     */
    val uiHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 4) {
            showToastMessage(getString(R.string.please_try_again_later))
            exitRoom()
        }
        true
    }

    /**
     * Given to RtcEngineManager in initView as the receiver of speaker volume updates, with obj an
     * array of AudioVolumeInfo. A seat view lights only when what is 0 and a speaker entry for
     * that seat's user has volume above 0; any other what turns every view off. Runnables posted
     * with postDelayed run on their own and never reach this callback.
     */
    val activityHandler = Handler(Looper.getMainLooper()) { msg ->
        val speakers = msg.obj as? Array<*>
        voiceBitViews.forEachIndexed { index, view ->
            val uid = roomInfo?.voiceMikeDetailVoList?.firstOrNull { it.mikeIndex == index + 1 }?.userId
            // Example: seat 2 holds user 42, so an entry with uid 42 and volume 7 activates
            // voiceBitViews[1]. An entry with uid 0 counts for the seat of the logged-in user.
            view.isActivated = msg.what == 0 && uid != null && speakers?.any {
                val info = it as IRtcEngineEventHandler.AudioVolumeInfo
                info.volume > 0 && (info.uid.toLong() == uid || (info.uid == 0 && uid == mUserEntity.id))
            } == true
        }
        true
    }

    /**
     * Registered in initView and unregistered in onDestroy; keeps messages of this chat room that
     * came from other accounts and sends each through onReceiveMessage.
     */
    private val messageObserver = Observer<List<ChatRoomMessage>> { messages ->
        messages.filter { it.sessionId == roomCode && it.fromAccount != mUserEntity.yxAccid }
            .forEach(::onReceiveMessage)
    }

    override fun getLayoutId(): Int = R.layout.activity_hi_room

    /**
     * Reads the launch extras, wires the buttons and lists, starts the RTC engine and the NIM
     * observer, and subscribes to the EventBus topics; the server join waits for initData.
     */
    override fun initView() {
        roomId = intent.getLongExtra(KEY_ROOM_ID, 0L)
        isMyRoom = intent.getBooleanExtra(KEY_IS_MY_ROOM, false)
        roomPassword = intent.getStringExtra(KEY_ROOM_PWD) ?: ""
        isAdminMode = intent.getBooleanExtra(KEY_ADMIN_MODE, false)
        // Prize rooms passed by enterRoom wait in crystalRoomQueue, which the crystal burst finish
        // path drains.
        intent.getParcelableArrayListExtra<CrystalBurstRoomEntity>(KEY_PRIZE_ROOMS)?.let(crystalRoomQueue::addAll)
        EventBus.post("OPEN_ROOM_PAGE_CLOSE_MINI_VIEW", true)
        binding.rvChatRoomMsg.layoutManager = LinearLayoutManager(this)
        binding.rvChatRoomMsg.adapter = chatAdapter
        binding.rvRedPackage.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvRedPackage.adapter = redPackageAdapter
        // The click position indexes redPackages directly, which matches because the adapter's
        // list is set from redPackages.
        redPackageAdapter.setOnItemClickListener { _, _, position -> openRedPackage(redPackages[position]) }
        binding.volSeekBar.setOnSeekBarChangeListener(VolumeSeekListener())
        binding.seekSong.setOnSeekBarChangeListener(SeekPositionCoroutine())
        binding.ivSwitchClose.setOnClickListener { showCloseDialog() }
        binding.ivShare.setOnClickListener { openShareDialog() }
        binding.ivSettings.setOnClickListener { openSettings() }
        binding.ivBotHiMsg.setOnClickListener { HiRoomBotMsgInfoDialog.newInstance().show(supportFragmentManager, "") }
        // The first flag grants manager rights (owner or admin), the second marks the owner.
        binding.ivBotBasic.setOnClickListener {
            HiRoomBotBasicDialog.newInstance(isMyRoom || isAdminMode, isMyRoom)
                .setCallback(BotActionCallback(this)).show(supportFragmentManager, "")
        }
        binding.ivGift.setOnClickListener { openGiftDialog(-1L, null) }
        // Emoji picking needs a seat, so the click does nothing while selectedSeatIndex is -1.
        binding.ivMicAniEmoji.setOnClickListener {
            if (selectedSeatIndex > 0) {
                HiRoomEmojiDialog.newInstance(selectedSeatIndex, roomCode, mUserEntity)
                    .setCallback(EmojiSendCallback(this)).show(supportFragmentManager, "")
            }
        }
        // Mutes only the outgoing local audio; the seat is kept. isMicMuted also feeds
        // miniIsOpenMic in minimize.
        binding.ivMicRoomMute.setOnClickListener {
            isMicMuted = !isMicMuted
            RtcEngineManager.getInstance().getRtcEngine()?.muteLocalAudioStream(isMicMuted)
            binding.ivMicRoomMute.isSelected = isMicMuted
        }
        binding.tvInput.setOnClickListener { openInput() }
        // The game list is fetched on every tap; GameListCallback receives it.
        binding.ivLuckyGame.setOnClickListener {
            RoomApi.getVptGameList(hashMapOf<String, Any>("roomId" to roomId)).compose(bindToLifecycle())
                .subscribe(callbackOf(GameListCallback(this)))
        }
        binding.ivPkMode.setOnClickListener { openPk() }
        binding.rlPkMini.setOnClickListener { openPk() }
        binding.ivMusicIcon.setOnClickListener { openMusicPanel() }
        // onlineAwardMillisLeft is whatever setOnlineAwardMillisLeft last stored.
        binding.llOnlineAward.setOnClickListener {
            HiOnlineAwardDialog.newInstance(0, roomId, onlineAwardMillisLeft)
                .setCallback(if (isOnlineAwardReady) SecondaryBoolCallback(this) else PrimaryBoolCallback(this))
                .show(supportFragmentManager, "")
        }
        binding.tvPopularVale.setOnClickListener { openActiveList() }
        binding.ivAva.setOnClickListener {
            // The owner id falls back to -1 before room info arrives; manager rights are passed
            // the same way as elsewhere.
            HiMasterSeeRoomInfoDialog.create(roomId, isMyRoom || isAdminMode, roomInfo?.homeownerId ?: -1L, roomInfo?.roomCode)
                .setCallback(BooleanResultCallback(this)).show(supportFragmentManager, "")
        }
        binding.llRoomCharisma.setOnClickListener { RankLayoutClickListener(this).invoke(binding.llRoomCharisma) }
        // Both coroutines run on scope and stop when onDestroy cancels it.
        scope.launch { InitView21Coroutine(this@HiRoomActivity).run() }
        scope.launch { InitView22Coroutine(this@HiRoomActivity).run() }
        // Handing activityHandler to the engine is what drives the speaking indicators.
        RtcEngineManager.getInstance().initialize(applicationContext, activityHandler)
        // true registers the observer; onDestroy passes false with the same instance to unregister
        // it.
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(messageObserver, true)
        // The payload picks the action: a seat DTO takes the user off the mic through leaveMic,
        // any other payload only refreshes room info.
        EventBus.observe("EVENT_FORCE_BELOW_MIC", Any::class.java, this) { if (it is HiRoomChatSeatDetailDTO) leaveMic() else onMicSwitched() }
        // Uses the invited seat when its mikeIndex is above 0, otherwise the first free seat;
        // takeMic ignores the call when none is free (-1).
        EventBus.observe("EVENT_ACTIVE_USER_INVITE_IN_MIC", HiRoomChatSeatDetailDTO::class.java, this) { takeMic(it.mikeIndex?.takeIf { i -> i > 0 } ?: freeSeatIndex(), it.userId) }
        EventBus.observe("EVENT_SEND_GIFT", HiRoomChatSeatDetailDTO::class.java, this) { openGiftDialog(it.userId, it) }
        EventBus.observe("VPT_ROOM_PK_ClICK_USER_SEND_GIFT", Boolean::class.java, this) { openGiftDialog(-1L, null) }
        // Finds the clicked user's seat so the gift dialog can preselect it; null when the user
        // holds no seat.
        EventBus.observe("VPT_ROOM_PK_ClICK_USER", Long::class.java, this) { userId -> openGiftDialog(userId, roomInfo?.voiceMikeDetailVoList?.firstOrNull { it.userId == userId }) }
        // The DTO's data field is passed on as the kick type.
        EventBus.observe("EVENT_KICK_OUT_ROOM", HiRoomChatSeatDetailDTO::class.java, this) { refreshSeatDetail(it, it.data) }
        EventBus.observe("ROOM_UPDATE_ROOM_INFO", Any::class.java, this) { requestEnterRoom() }
        EventBus.observe("KEY_OPEN_THE_GAME", Int::class.java, this) { if (it == GameType.LUDO.code) openLudo() }
        // An RTC error is answered by joining the channel again with the stored token.
        EventBus.observe("VPT_RTC_ERROR", Boolean::class.java, this) { joinChannel() }
        EventBus.observe("VPT_CHECK_NEED_DESTROY_ROOM_ACTIVYT", Boolean::class.java, this) { if (it) finish() }
        EventBus.observe("VPT_SWITCH_LANGUAGE_DESTROY_ROOMID", Any::class.java, this) { exitRoom() }
        // The type is written into roomInfo before the fragment is rebuilt, so later reads of
        // micType, such as minimize, see the new layout.
        EventBus.observe("KEY_SWITCH_MIC_TYPE", Int::class.java, this) { type ->
            roomInfo?.micType = type
            setupMicFragment(type)
            SwitchMicTypeAction(this).run()
        }
        // Starts the song on the engine's mixer with cycle count -1 when singleCycle is on and 1
        // otherwise.
        EventBus.observe("VPT_EVENT_SWITCH_SPECIFIED_MUSIC", HiMusicEntity::class.java, this) { music ->
            currentMusic = music
            RtcEngineManager.getInstance().getRtcEngine()?.startAudioMixing(music.audioFileUrl, false, if (singleCycle) -1 else 1)
        }
        EventBus.observe("VPT_EVENT_SWITCH_SPECIFIED_MUSIC_LIST", MusicDataEvent::class.java, this) { musicList = it.musicList }
        EventBus.observe("VPT_EVENT_MUSIC_NEXT_SONG", Boolean::class.java, this) {
            // If the current song is not in the list, indexOfFirst gives -1 and the first song
            // (index 0) plays; after the last song getOrNull returns null and the player is marked
            // paused.
            val next = musicList.getOrNull(musicList.indexOfFirst { m -> m.audioId == currentMusic?.audioId } + 1)
            if (next != null) EventBus.post("VPT_EVENT_SWITCH_SPECIFIED_MUSIC", next) else onMusicStateChanged(false)
        }
        EventBus.observe("VPT_EVENT_MUSIC_PLAY_PAUSE", Boolean::class.java, this) { playOrPauseMusic() }
        EventBus.observe("VPT_EVENT_MUSIC_START_PLAYING", Boolean::class.java, this) { onMusicStateChanged(true) }
        EventBus.observe("VPT_EVENT_MUSIC_PAUSE_PLAYBACK", Boolean::class.java, this) { onMusicStateChanged(false) }
        // Reloads timer and rank, which ends in another handleRoomInfoUpdate.
        EventBus.observe("START_GIFT_COUNT", String::class.java, this) { roomInfo?.let(::loadRoomTimer) }
        // Opens the input prefilled with "@", the name and a trailing space.
        EventBus.observe("VPT_ROOM_CUE_SOME_ONE", String::class.java, this) { openInput("@$it ") }
        EventBus.observe("VPT_LUCKY_RESULT_SHOW_DIALOG", String::class.java, this) { HiRoomLuckyResultDialog.newInstance(it).show(supportFragmentManager, "") }
    }

    /**
     * Starts the server join with the values initView read; the room-specific setup follows from
     * its callbacks.
     */
    override fun initData() {
        joinRoom(isAdminMode, roomId, roomPassword)
    }

    override fun onResume() {
        super.onResume()
        // Before the room is joined there are no seats to check.
        if (isInRoom) micSeatCheck()
    }

    /**
     * Unregisters the NIM observer, stops the three timers and every coroutine, and drops pending
     * handler posts, so delayed gift removals and mora or lucky-number chat inserts do not run
     * after destruction.
     */
    override fun onDestroy() {
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(messageObserver, false)
        micCountDownTimer?.cancel()
        pkCountdownTimer?.cancel()
        onlineAwardTimer?.cancel()
        scope.cancel()
        uiHandler.removeCallbacksAndMessages(null)
        activityHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Back does not finish directly; the close dialog lets the user minimize or exit.
     */
    override fun onBackPressed() {
        showCloseDialog()
    }

    /**
     * Called from initData and as the retry after a room code is entered; stores the admin flag
     * and room id, then sends the password as given.
     */
    fun joinRoom(isAdminMode: Boolean, roomId: Long, pwd: String) {
        this.isAdminMode = isAdminMode
        this.roomId = roomId
        RoomApi.joinRoom(hashMapOf<String, Any>("roomId" to roomId, "password" to pwd))
            .compose(bindToLifecycle()).subscribe(JoinRoomCallback(this, roomId))
    }

    /**
     * Does nothing before room info exists. loadRoomTimer's callbacks call handleRoomInfoUpdate
     * again, so roomInfo has to be set before this runs.
     */
    private fun loadData() {
        val info = roomInfo ?: return
        scope.launch { loadRoomTimer(info) }
        LoadDataLambda(this).run()
    }

    /**
     * Single entry point for applying room info; returns early on null info or once finishing. The
     * first call (roomInfo still null) also builds the seat fragment, enters the NIM chat room,
     * joins the RTC channel and starts side requests; later calls only refresh header, seats and
     * PK. With isRefresh false the first call also loads the user's info with a message reload.
     */
    fun handleRoomInfoUpdate(info: RoomInfoEntity?, roomId: Long, isRefresh: Boolean) {
        if (info == null || isInRoomNow) return
        val firstJoin = roomInfo == null
        // True only on a refresh where the previous info had no PK, so showPk announces a PK that
        // has just appeared, e.g. old roomPkVO null and the new one set with time left.
        val pkStarted = !firstJoin && roomInfo?.roomPkVO == null
        // Assigned before the calls below, because loadData, joinChannel and the first-join branch
        // read roomInfo, and the timer callbacks re-enter this method expecting it set.
        roomInfo = info
        roomCode = info.yxRoomId ?: ""
        isInRoom = true
        RoomManager.instance.setRoomInfo(info)
        RoomManager.instance.setInRoom(true)
        binding.tvRoomName.text = info.roomName
        binding.tvRoomId.text = info.roomCode
        binding.tvRoomDesc.text = info.roomAnnouncement
        ImageLoader.load(binding.ivBigBg, info.backgroundImg)
        ImageLoader.loadAvatar(binding.ivAva, info.coverImg)
        if (firstJoin) {
            setupMicFragment(info.micType)
            // Entry uses roomCode, which is why roomCode is assigned above first.
            NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(EnterChatRoomData(roomCode), 1)
            sendBroadcast(Intent(this, NotificationReceiver::class.java).setAction("com.talvono.chat.hibo.action.SHOW_NOTIFICATION").putExtra("roomName", info.roomName))
            // Emoji metadata is fetched only while the app-wide cache is empty, so later rooms
            // reuse it; errors are printed and the cache stays empty.
            if (CommonApp.emojiCache.isEmpty()) RoomApi.getMicEmojiList().compose(RxHelper.applySchedulers()).compose(bindToLifecycle()).subscribe({ list ->
                list.forEach { CommonApp.emojiCache[it.id] = it }
            }, { it.printStackTrace() })
            // Needs the token and room id from roomInfo, set above.
            joinChannel()
            RoomApi.joinRoomSuccess(hashMapOf<String, Any>("roomId" to roomId)).compose(bindToLifecycle())
                .subscribe(callbackOf(StringResultCallback(this)))
            // The box bar uses targetNumber as max and currentValue as progress, both 0 when
            // missing; the click listener is attached only once data arrives.
            RoomApi.roomCrystal(hashMapOf<String, Any>("roomId" to roomId)).compose(bindToLifecycle())
                .subscribe(callbackOf(object : Callback<RoomCrystalEntity> {
                    override fun onSuccess(data: RoomCrystalEntity?) {
                        data ?: return
                        binding.pbLevelBox.max = data.targetNumber ?: 0
                        binding.pbLevelBox.progress = data.currentValue ?: 0
                        binding.llBoxLevel.setOnClickListener { BoxLevelDialogLambda(this@HiRoomActivity, data).showBoxLevelDialog(binding.llBoxLevel) }
                    }
                }))
            LuckyGameApi.getInstance().getLuckyGame(this, roomId, object : Callback<HiRoomGameLuckyEntity> {
                override fun onSuccess(data: HiRoomGameLuckyEntity?) {
                    mVptLuckyGameEntity = data
                }
            })
            // Started after the other first-join steps; its callbacks re-enter this method, which
            // then takes the refresh path.
            loadData()
            if (!isRefresh) refreshUserInfo(true)
        }
        // These run on every update, first or not, so seats and PK follow each new info.
        refreshRoomState()
        onSeatsUpdated()
        showPk(info.roomPkVO, pkStarted)
    }

    /**
     * Cancels the running PK timer first so repeated updates leave a single countdown. The
     * remaining time is the PK end passed through TimeZoneConverter.toGmt3 minus now; e.g. 90000
     * ms ahead shows the mini panel and starts a 90000 ms countdown. Zero or less hides the panel.
     * The start dialog opens only when started is set.
     */
    private fun showPk(game: HiCreatePkGameEntity?, started: Boolean) {
        pkCountdownTimer?.cancel()
        val left = TimeZoneConverter.toGmt3(game?.pkEndTime ?: 0L) - System.currentTimeMillis()
        binding.rlPkMini.visibility = if (left > 0) View.VISIBLE else View.GONE
        if (left <= 0) return
        pkCountdownTimer = RoomCountdownTimer(left, this).also { it.start() }
        if (started) HiRoomPkStartOrEndDialog.newInstance(GsonUtils.toJson(game)).show(supportFragmentManager, "")
    }

    /**
     * Clears the local PK first so openPk no longer takes the running-PK path, then fetches the
     * result; a null result posts nothing and opens no dialog.
     */
    fun onPkFinished() {
        roomInfo?.roomPkVO = null
        RoomApi.queryPkInfo(hashMapOf<String, Any>("roomId" to roomId)).compose(bindToLifecycle())
            .subscribe(callbackOf(object : Callback<HiCreatePkGameEntity> {
                override fun onSuccess(data: HiCreatePkGameEntity?) {
                    EventBus.post("VPT_ROOM_PK_GAME_OVER", data ?: return)
                    HiRoomPkStartOrEndDialog.newInstance(GsonUtils.toJson(data), false).show(supportFragmentManager, "")
                }
            }))
    }

    /**
     * micType 2, 3 and 4 give the 12, 15 and 20 seat layouts; any other value, 1 included, gives
     * 10 seats. commitNow runs the replacement synchronously so the new fragment is attached
     * before its voiceBits are copied, and voiceBitViews is rebuilt so view index i keeps matching
     * seat i + 1.
     */
    private fun setupMicFragment(micType: Int) {
        val fragment: Fragment = when (micType) {
            2 -> Mic12TypeFragment()
            3 -> Mic15TypeFragment()
            4 -> Mic20TypeFragment()
            else -> Mic10TypeFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.micFrameLayout, fragment).commitNow()
        voiceBitViews.clear()
        voiceBitViews.addAll(
            when (fragment) {
                is Mic12TypeFragment -> fragment.voiceBits
                is Mic15TypeFragment -> fragment.voiceBits
                is Mic20TypeFragment -> fragment.voiceBits
                else -> (fragment as Mic10TypeFragment).voiceBits
            }
        )
        initMicSeats(this, micType)
    }

    /**
     * Skipped before room info exists; the channel name is the room id as text and the RTC uid is
     * the user id converted to Int.
     */
    private fun joinChannel() {
        val info = roomInfo ?: return
        RtcEngineManager.getInstance().joinChannel(info.agoraToken, info.id.toString(), mUserEntity.id.toInt())
    }

    /**
     * Fetches full room info and applies it as a refresh; seat changes in this class end here
     * through onMicSwitched.
     */
    fun requestEnterRoom() {
        RoomApi.getRoomExpandInfo(hashMapOf<String, Any>("roomId" to roomId)).compose(bindToLifecycle())
            .subscribe(callbackOf(object : Callback<RoomInfoEntity> {
                override fun onSuccess(data: RoomInfoEntity?) {
                    handleRoomInfoUpdate(data, roomId, true)
                }
            }))
    }

    /**
     * Called when timer data exists: shows the count bar and marks gift counting open, so
     * refreshMicSeats keeps the bar visible.
     */
    fun onResumeRefresh() {
        binding.llCountTime.visibility = View.VISIBLE
        RoomManager.instance.setGiftCountOpen(true)
        refreshRoomState()
    }

    /**
     * Each seated user's giftCount comes from the rank entry with the same userId, 0 when absent;
     * e.g. an entry for user 7 with count 30 gives user 7's seat 30 and other seats 0.
     */
    fun setRankList(rankList: List<RoomCountTotalRankEntity>) {
        roomInfo?.voiceMikeDetailVoList?.forEach { seat ->
            seat.giftCount = rankList.firstOrNull { it.userId == seat.userId }?.count?.toLong() ?: 0L
        }
    }

    fun setRoomUid(uid: Long) {
        roomUid = uid
    }

    /**
     * timestamp is an absolute end time; the countdown gets timestamp minus now, e.g. 60000 ms
     * ahead starts a 60000 ms timer. A past or zero timestamp leaves no timer, since the old one
     * is cancelled first.
     */
    fun updateRoomTimestamp(timestamp: Long) {
        micCountDownTimer?.cancel()
        val remaining = timestamp - System.currentTimeMillis()
        if (remaining > 0) micCountDownTimer = MicCountDownTimer(remaining, this).also { it.start() }
    }

    fun setGiftIdList(list: List<Int>) {
        giftIdList = list
    }

    fun onTimerTick() {
        refreshOnlineAward()
    }

    /**
     * Restarts the online award cycle: old timer stopped, ready flag cleared, idle icon restored.
     * RoomConfig's timeout is multiplied by 1000, so 300 gives a 300000 ms timer.
     */
    fun refreshOnlineAward() {
        onlineAwardTimer?.cancel()
        isOnlineAwardReady = false
        binding.ivOnlineAward.setImageResource(R.mipmap.icon_online_award)
        val remaining = Ref.LongRef().apply { element = RoomConfig.getInstance().timeout * 1000L }
        onlineAwardTimer = OnlineAwardTimer(remaining, this).also { it.start() }
    }

    fun setOnlineAwardMillisLeft(time: Long) {
        onlineAwardMillisLeft = time
    }

    fun refreshRoomState() {
        refreshMicSeats(1)
    }

    /**
     * Binds each seat view to the seat with mikeIndex index + 1, or to null when there is none,
     * and shows the count bar only while gift counting is open.
     */
    fun refreshMicSeats(type: Int) {
        val seats = roomInfo?.voiceMikeDetailVoList ?: return
        voiceBitViews.forEachIndexed { index, view ->
            view.bindSeat(seats.firstOrNull { it.mikeIndex == index + 1 })
        }
        binding.llCountTime.visibility = if (RoomManager.instance.isGiftCountOpen()) View.VISIBLE else View.GONE
    }

    /**
     * Derives the user's own state from the seat list and publishes it. That state is the seat
     * index (-1 when unseated) and the lock flag, both also stored in RoomManager. It also covers
     * the RTC client role (1 when seated, 2 otherwise), emoji and mute button visibility, and the
     * index persisted under VPT_MY_LAST_ON_MIC_INDEX. The two posts tell listeners whether the
     * user is seated and that the seat list changed.
     */
    fun onSeatsUpdated() {
        val seats = roomInfo?.voiceMikeDetailVoList ?: return
        val mine = seats.firstOrNull { it.userId == mUserEntity.id }
        selectedSeatIndex = mine?.mikeIndex ?: -1
        RoomManager.instance.myMicIndex = selectedSeatIndex
        SPUtils.getInstance().put("VPT_MY_LAST_ON_MIC_INDEX", selectedSeatIndex)
        RoomManager.instance.isLocked = mine?.lockFlag == 1
        RtcEngineManager.getInstance().getRtcEngine()?.setClientRole(if (mine != null) 1 else 2)
        binding.ivMicAniEmoji.visibility = if (mine != null) View.VISIBLE else View.GONE
        binding.ivMicRoomMute.visibility = binding.ivMicAniEmoji.visibility
        EventBus.post("ROOM_CLOSE_MIC_TIMER_START", mine != null)
        EventBus.post("VPT_ON_MIC_LIST_INFO_CHANGE", roomInfo)
    }

    fun onMicSwitched() {
        requestEnterRoom()
    }

    /**
     * A Ludo game reported for another room goes to JoinRoomEventCallback with that state; no room
     * id, or this room, opens the game dialog here.
     */
    fun openLudo() {
        RoomApi.fetchLudoGameState(hashMapOf<String, Any>("roomId" to roomId)).compose(bindToLifecycle())
            .subscribe(callbackOf(object : Callback<LudoGameStateEntity> {
                override fun onSuccess(data: LudoGameStateEntity?) {
                    if (data?.roomId != null && data.roomId != roomId) JoinRoomEventCallback(data).onSuccess(null)
                    else HiRoomGameDialog.newInstance(null, null, GameType.LUDO.code, 1, RoomConfig.instance.ludoDomain).show(supportFragmentManager, "")
                }
            }))
    }

    /**
     * Chooses the tap action by seat state: occupied shows the user card, locked lets managers
     * unlock, free lets managers pick an action and lets other users sit down directly.
     */
    fun openMicSeat(index: Int, roomId: Long) {
        val seat = roomInfo?.voiceMikeDetailVoList?.firstOrNull { it.mikeIndex == index }
        val manager = isMyRoom || isAdminMode
        // A user id above 0 counts as occupied; null or 0 falls through to the lock checks.
        if (seat?.userId != null && seat.userId > 0) {
            showUserCard(seat)
        } else if (seat?.lockFlag == 1) {
            if (manager) HiRoomDealUnLockMicDialog.newInstance().setCallback(object : Callback<Int> {
                override fun onSuccess(code: Int?) {
                    // Result 200 unlocks every seat; any other result unlocks just the tapped one.
                    lockSeats(roomId, if (code == 200) allSeatIndexes() else listOf(index), false)
                }
            }).show(supportFragmentManager, "")
        } else if (manager) {
            HiRoomDealLockMicDialog.newInstance().setListener(object : SimpleCallback<Int>() {
                override fun onSuccess(code: Int?) {
                    // 3 seats the manager here, 1 locks this seat, 200 locks all seats; other
                    // codes do nothing.
                    when (code) {
                        3 -> takeMic(index, mUserEntity.id)
                        1 -> lockSeats(roomId, listOf(index), true)
                        200 -> lockSeats(roomId, allSeatIndexes(), true)
                    }
                }
            }).show(supportFragmentManager, "")
        } else {
            takeMic(index, mUserEntity.id)
        }
    }

    /**
     * e.g. 12 seat views give 1..12; with no views the range is empty.
     */
    private fun allSeatIndexes() = (1..voiceBitViews.size).toList()

    /**
     * First seat number without a user above 0. Without room info the check is null != false,
     * which is true, so seat 1 is returned. Seats 1 and 2 taken out of 10 gives 3; all taken gives
     * -1.
     */
    private fun freeSeatIndex() = (1..voiceBitViews.size).firstOrNull { i ->
        roomInfo?.voiceMikeDetailVoList?.none { it.mikeIndex == i && it.userId != null && it.userId > 0 } != false
    } ?: -1

    /**
     * Locks or unlocks the given seat numbers in one request and reloads room info on success.
     */
    private fun lockSeats(roomId: Long, indexes: List<Int>, lock: Boolean) {
        val params = hashMapOf<String, Any>("roomId" to roomId, "mikeIndexList" to indexes)
        (if (lock) RoomApi.batchLockMike(params) else RoomApi.batchUnlockMike(params)).compose(bindToLifecycle())
            .subscribe(callbackOf(object : Callback<Void> {
                override fun onSuccess(data: Void?) {
                    onMicSwitched()
                }
            }))
    }

    /**
     * Returns without a request for index 0 or -1 (no free seat) and for a null user.
     */
    private fun takeMic(index: Int, userId: Long?) {
        if (index <= 0 || userId == null) return
        ApiRepository.setFromMicSeat(hashMapOf<String, Any>("roomId" to roomId, "userId" to userId, "mikeIndex" to index))
            .compose(bindToLifecycle()).subscribe(callbackOf(object : Callback<Void> {
                override fun onSuccess(data: Void?) {
                    onMicSwitched()
                }
            }))
    }

    /**
     * Room info is requested right away, not after closeRoomMic answers.
     */
    private fun leaveMic() {
        RoomApi.closeRoomMic(hashMapOf<String, Any>("roomId" to roomId)).compose(bindToLifecycle()).subscribe(CloseMicCallback())
        onMicSwitched()
    }

    /**
     * The first argument encodes viewer rights: 1 for the owner, 2 for an admin, 0 otherwise. The
     * seat is wrapped in a Ref so ExitRoomCallback receives it.
     */
    private fun showUserCard(seat: HiRoomChatSeatDetailDTO) {
        val seatRef = Ref.ObjectRef<HiRoomChatSeatDetailDTO?>().apply { element = seat }
        HiRoomUserDetailsDialog.newInstance(
            if (isMyRoom) 1 else if (isAdminMode) 2 else 0, roomId, seat.userId == roomInfo?.homeownerId, isMyRoom, seat.mikeIndex ?: -1,
            seat.userId, seat.yxAccid ?: "", seat.nobleUserVO
        ).setCallback(object : Callback<String> {
            override fun onSuccess(code: String?) {
                // 1 opens gifts for this user, 2 invites them to the first free seat, 3 opens the
                // move-up dialog, 4 takes the seat away (leaveMic for oneself, kickOffMic for
                // anyone else).
                when (code) {
                    "1" -> openGiftDialog(seat.userId, seat)
                    "2" -> takeMic(freeSeatIndex(), seat.userId)
                    "3" -> HiMoveUpRoomDialog.newInstance().setCallback(ExitRoomCallback(this@HiRoomActivity, seatRef))
                        .show(supportFragmentManager, "")
                    "4" -> if (seat.userId == mUserEntity.id) leaveMic() else RoomMicManager.instance.kickOffMic(seat.mikeIndex ?: -1, roomId, KickOffMicCallback(this@HiRoomActivity))
                }
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * Asks the server to kick the seat's user from the room with the given type, then reloads room
     * info; a seat without a user id sends nothing.
     */
    fun refreshSeatDetail(seat: HiRoomChatSeatDetailDTO?, timeType: Int) {
        val userId = seat?.userId ?: return
        RoomApi.kickRoom(hashMapOf<String, Any>("roomId" to roomId, "userId" to userId, "type" to timeType))
            .compose(bindToLifecycle()).subscribe(callbackOf(object : Callback<Void> {
                override fun onSuccess(data: Void?) {
                    onMicSwitched()
                }
            }))
    }

    private fun openActiveList() {
        val info = roomInfo ?: return
        HiRoomActiveListDialog.newInstance(roomId, getAccountList(), info)
            .setDialogListener(ActiveListCallback(this)).show(supportFragmentManager, "")
    }

    /**
     * NIM accounts of the seat entries that carry one; empty before room info.
     */
    fun getAccountList(): ArrayList<String> =
        ArrayList(roomInfo?.voiceMikeDetailVoList?.mapNotNull { it.yxAccid }.orEmpty())

    /**
     * Seat numbers holding a user above 0.
     */
    fun getSeatStatusList(): List<Int> =
        roomInfo?.voiceMikeDetailVoList?.filter { it.userId != null && it.userId > 0 }?.mapNotNull { it.mikeIndex }.orEmpty()

    /**
     * userId -1 with a null seat opens the dialog with no preselected receiver. Only occupied
     * seats are serialized, and master is the owner's seat when the owner is seated, else null.
     */
    fun openGiftDialog(userId: Long, seat: HiRoomChatSeatDetailDTO?) {
        val seats = roomInfo?.voiceMikeDetailVoList?.filter { it.userId != null && it.userId > 0 }.orEmpty()
        val master = seats.firstOrNull { it.userId == roomInfo?.homeownerId }
        HiRoomChatChooseGiftDialog.newInstance(
            GsonUtils.toJson(seats), roomCode, userId, GsonUtils.toJson(master), seat != null, seat, false
        ).setOnChooseGiftListener(object : HiRoomChatChooseGiftDialog.OnChooseGiftListener {
            override fun onChooseGift(
                gift: HiRoomChatGiftEntity?,
                seatList: ArrayList<HiRoomChatSeatDetailDTO>?,
                newHead: ArrayList<FrameLayout>,
                isPackageGift: Boolean,
                giftNum: Int,
            ) {
                // The choice is dropped when either the gift or the receiver list is null.
                sendGift(gift ?: return, seatList ?: return, isPackageGift, giftNum)
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * giftNum is written onto the gift so the send callbacks see the count; userIds skips seats
     * without a user.
     */
    private fun sendGift(gift: HiRoomChatGiftEntity, seats: ArrayList<HiRoomChatSeatDetailDTO>, isPackageGift: Boolean, giftNum: Int) {
        gift.giftNum = giftNum
        val params = hashMapOf<String, Any>(
            "roomId" to roomId, "giftId" to gift.id, "giftNum" to giftNum,
            "userIds" to seats.mapNotNull { it.userId }, "isPackage" to isPackageGift
        )
        // Package gifts go through sendRoomChat with GiftSendCallback2, the others through
        // sendRoomChatText with GiftSendCallback and the gift type, 0 when missing.
        if (isPackageGift) {
            RoomApi.sendRoomChat(params).compose(bindToLifecycle()).subscribe(GiftSendCallback2(gift, seats, this))
        } else {
            RoomApi.sendRoomChatText(params).compose(bindToLifecycle()).subscribe(GiftSendCallback(gift.giftType ?: 0, gift, seats, this))
        }
    }

    /**
     * Builds a banner row of sender avatar, gift image, "x<count> <nickname>" text and receiver
     * avatar, each image 28 dp, e.g. 84 px at density 3.
     */
    fun showGiftAnimation(nickname: String?, userId: Long?, giftNum: Int, giftImg: String?, senderIcon: String?, receiverIcon: String?, animate: Boolean) {
        val row = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        val size = (resources.displayMetrics.density * 28).toInt()
        row.addView(ImageView(this).also { ImageLoader.loadAvatar(it, senderIcon) }, LinearLayout.LayoutParams(size, size))
        row.addView(ImageView(this).also { ImageLoader.load(it, giftImg) }, LinearLayout.LayoutParams(size, size))
        row.addView(TextView(this).apply { text = "x$giftNum $nickname"; setTextColor(Color.WHITE) })
        row.addView(ImageView(this).also { ImageLoader.loadAvatar(it, receiverIcon) }, LinearLayout.LayoutParams(size, size))
        binding.giftFloatFlagGroupView.addView(row)
        // With animate set the row starts one group-width to the left and slides to 0 over 300 ms;
        // without it, it is already at 0.
        if (animate) row.translationX = -binding.giftFloatFlagGroupView.width.toFloat()
        row.animate().translationX(0f).setDuration(300).withEndAction {
            // Posted on activityHandler, so onDestroy's removeCallbacksAndMessages cancels a
            // removal still pending.
            activityHandler.postDelayed({ binding.giftFloatFlagGroupView.removeView(row) }, 3000)
        }.start()
    }

    /**
     * nextGiftEffect runs at the end of either branch, and that is how giftQueue is drained.
     */
    fun playGiftEffect(giftImg: String, dynamicEntity: SVGADynamicEntity?) {
        if (isInRoomNow) return
        // A URL containing "svga" plays once in the SVGA view; any other image shows in
        // giftImageView for 3000 ms.
        if (giftImg.contains("svga")) {
            binding.giftSvgaImageView.visibility = View.VISIBLE
            binding.giftSvgaImageView.loops = 1
            binding.giftSvgaImageView.callback = object : SVGACallback {
                override fun onPause() = Unit
                override fun onRepeat() = Unit
                override fun onStep(frame: Int, percentage: Double) = Unit
                override fun onFinished() {
                    binding.giftSvgaImageView.visibility = View.GONE
                    nextGiftEffect()
                }
            }
            ImageLoader.loadSvga(binding.giftSvgaImageView, giftImg)
        } else {
            binding.giftImageView.visibility = View.VISIBLE
            ImageLoader.load(binding.giftImageView, giftImg)
            activityHandler.postDelayed({
                binding.giftImageView.visibility = View.GONE
                nextGiftEffect()
            }, 3000)
        }
    }

    private fun nextGiftEffect() {
        val next = giftQueue.poll()
        // Clears the playing flag when the queue is empty or the activity is finishing, otherwise
        // plays the next entry.
        if (next == null || isInRoomNow) isGiftPlaying = false else playGiftEffect(next, null)
    }

    /**
     * Loads the two bitmaps in sequence, icon first and cpIcon inside its ready callback, so
     * MicEffectTarget holds both before the SVGA is parsed.
     */
    fun playMicEffect(attachment: CpMicEffectsAttachment) {
        if (isInRoomNow) return
        isMicEffectPlaying = true
        Glide.with(this).asBitmap().load(attachment.icon).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Glide.with(this@HiRoomActivity).asBitmap().load(attachment.cpIcon)
                    .into(MicEffectTarget(this@HiRoomActivity, attachment, resource))
            }
        })
    }

    /**
     * Shows the burst frame with the user's avatar and decodes the bundled SVGA; parserRef keeps
     * the parser so the finish listener can release it.
     */
    fun showCrystalBurst(entity: CrystalBurstEntity) {
        if (isInRoomNow) return
        isCrystalShowing = true
        binding.flCrystal.visibility = View.VISIBLE
        ImageLoader.loadAvatar(binding.ivCrystalHead, entity.icon)
        val parserRef = Ref.ObjectRef<SVGAParser?>()
        val parser = SVGAParser(this)
        parserRef.element = parser
        parser.decodeFromAssets("svga_room_crystal_burst.svga", CrystalBurstSvgaCallback(entity, this, parserRef))
    }

    fun showCrystalRoomEntity(entity: CrystalBurstRoomEntity) {
        if (isInRoomNow) return
        isCrystalShowing = true
        // Code 1 is passed to CrystalBurstCallback, which receives the dialog's result.
        HiBoxAwardDialog.newInstance(entity).setCallback(CrystalBurstCallback(1, this)).show(supportFragmentManager, "")
    }

    /**
     * Appends one message and hands the whole list to the adapter again; null messages and calls
     * after finishing are ignored.
     */
    fun onChatMessage(msg: ChatRoomMessage?) {
        if (msg == null || isInRoomNow) return
        mRoomMsgList.add(msg)
        notifyMessageListChanged()
    }

    /**
     * Dispatches by attachment type; the delayed branches let a seat animation finish before the
     * chat line appears.
     */
    private fun onReceiveMessage(msg: ChatRoomMessage) {
        when (val attachment = msg.attachment) {
            is RollDiceAttachment -> {
                // The roll shows on the sender's seat right away; the chat line follows after 2000
                // ms, when showDiceResult hides the dice.
                senderSeatView(msg)?.let { showDiceResult(attachment.diceNum, it.ivOtherMicAniEmoji) }
                scope.launch {
                    delay(2000)
                    diceMsgCoroutine(msg)
                }
            }
            is MoraAttachment -> {
                senderSeatView(msg)?.let { showMoraResult(attachment.moraNum, it.ivOtherMicAniEmoji) }
                // Same 2000 ms delay as the dice, posted on uiHandler so onDestroy drops it.
                uiHandler.postDelayed({ MoraMsgLambda(this, msg).run() }, 2000)
            }
            is LuckyNumberAttachment -> uiHandler.postDelayed({ LuckyNumberMsgLambda(this, msg).run() }, 2000)
            is CpMicEffectsAttachment -> {
                // Queued first and started only when nothing plays, so effects keep arrival order.
                micEffectQueue.offer(attachment)
                if (!isMicEffectPlaying) micEffectQueue.poll()?.let(::playMicEffect)
            }
            is ReceiveRedEnvelopeAttachment -> {
                // The envelope JSON becomes a list entry, the strip is shown, and the message also
                // goes into the chat.
                redPackages.add(GsonUtils.fromJson(attachment.redPackageEntityStr, HiRoomRedPackageEntity::class.java))
                redPackageAdapter.setList(redPackages)
                binding.flRedPackage.visibility = View.VISIBLE
                onChatMessage(msg)
            }
            is RoomGiftCountAttachment -> roomInfo?.let(::loadRoomTimer)
            else -> onChatMessage(msg)
        }
    }

    /**
     * Finds the seat of the sending account and returns its view, e.g. mikeIndex 3 gives
     * voiceBitViews[2]. No seat or an index outside the views gives null, and no animation runs.
     */
    private fun senderSeatView(msg: ChatRoomMessage): VoiceBitView? {
        val index = roomInfo?.voiceMikeDetailVoList?.firstOrNull { it.yxAccid == msg.fromAccount }?.mikeIndex ?: return null
        return voiceBitViews.getOrNull(index - 1)
    }

    fun notifyMessageListChanged() {
        chatAdapter.setList(mRoomMsgList)
        // Keeps the newest message in view after each update.
        binding.rvChatRoomMsg.scrollToPosition(mRoomMsgList.size - 1)
    }

    fun clearMessages() {
        mRoomMsgList.clear()
        notifyMessageListChanged()
    }

    /**
     * Tags the message for MessageSendCallback: 1 dice, 2 mora, 3 lucky number, 4 mic effect, 0
     * anything else; the send result and isAddLocalMsgList go to that callback.
     */
    fun sendChatRoomMessage(message: ChatRoomMessage, isAddLocalMsgList: Boolean = true) {
        val type = when (message.attachment) {
            is RollDiceAttachment -> 1
            is MoraAttachment -> 2
            is LuckyNumberAttachment -> 3
            is CpMicEffectsAttachment -> 4
            else -> 0
        }
        NIMClient.getService(ChatRoomService::class.java).sendMessage(message, false)
            .setCallback(MessageSendCallback(type, isAddLocalMsgList, this, message))
    }

    fun onMessageSent() {
        binding.tvNewMsg.visibility = View.GONE
    }

    /**
     * Admin flag and preset text go in as arguments; a non-empty result is sent as a plain text
     * message to roomCode.
     */
    private fun openInput(msg: String = "") {
        val dialog = RoomInputMsgDialogFragment()
        dialog.arguments = Bundle().apply {
            putBoolean("isAdmin", isMyRoom || isAdminMode)
            putInt("type", 0)
            putString("msg", msg)
        }
        dialog.setCallback(object : SimpleCallback<String?>() {
            override fun onSuccess(result: String?) {
                if (!result.isNullOrEmpty()) sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(roomCode, result))
            }
        })
        dialog.show(supportFragmentManager, "sendMsgDialog")
    }

    fun rollDice() {
        // Only seated users roll; nextInt(1, 7) excludes 7, so the number is 1 to 6.
        if (selectedSeatIndex <= 0) return
        sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomCode, RollDiceAttachment().apply {
            yxAccid = mUserEntity.yxAccid
            name = mUserEntity.nickname
            icon = mUserEntity.icon
            diceNum = Random.nextInt(1, 7)
        }))
    }

    fun playMora() {
        if (selectedSeatIndex <= 0) return
        sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomCode, MoraAttachment().apply {
            yxAccid = mUserEntity.yxAccid
            name = mUserEntity.nickname
            icon = mUserEntity.icon
            // Upper bound excluded, so 1 to 3.
            moraNum = Random.nextInt(1, 4)
        }))
    }

    fun drawLuckyNumber() {
        if (selectedSeatIndex <= 0) return
        sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomCode, LuckyNumberAttachment().apply {
            yxAccid = mUserEntity.yxAccid
            name = mUserEntity.nickname
            icon = mUserEntity.icon
            // Each digit is 0 to 9.
            luckyNumber1 = Random.nextInt(0, 10)
            luckyNumber2 = Random.nextInt(0, 10)
        }))
    }

    /**
     * Plays the dice animation, switches to the result image at 900 ms and hides the view at 2000
     * ms.
     */
    fun showDiceResult(num: Int, view: ImageView) {
        view.visibility = View.VISIBLE
        view.setImageResource(R.drawable.dice_anim)
        (view.drawable as? AnimationDrawable)?.start()
        // The image name is built from the number, e.g. 4 gives ic_dice_04, looked up in mipmap.
        view.postDelayed({ view.setImageResource(resources.getIdentifier("ic_dice_0$num", "mipmap", packageName)) }, 900)
        view.postDelayed({ view.visibility = View.GONE }, 2000)
    }

    fun showMoraResult(num: Int, view: ImageView) {
        view.visibility = View.VISIBLE
        view.setImageResource(R.mipmap.ic_mora)
        // Same timing as the dice; e.g. 2 gives ic_mora_02.
        view.postDelayed({ view.setImageResource(resources.getIdentifier("ic_mora_0$num", "mipmap", packageName)) }, 900)
        view.postDelayed({ view.visibility = View.GONE }, 2000)
    }

    /**
     * Toggles the panel and sets the listeners again on each call, which just replaces them; the
     * volume bar is reloaded from RoomManager each time.
     */
    fun openMusicPanel() {
        binding.llMusic.visibility = if (binding.llMusic.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.volSeekBar.progress = RoomManager.instance.getMusicVolume()
        binding.ivMusicList.setOnClickListener { HiRoomMusicListActivity.start(this, null, ArrayList(), RoomManager.instance.isMusicPlaying()) }
        binding.ivPlayPause.setOnClickListener { playOrPauseMusic() }
        binding.ivNextSong.setOnClickListener { EventBus.post("VPT_EVENT_MUSIC_NEXT_SONG", true) }
        binding.ivPrevSong.setOnClickListener {
            // At the first song, or when the current song is not in the list, the index falls
            // below 0 and nothing plays.
            musicList.getOrNull(musicList.indexOfFirst { m -> m.audioId == currentMusic?.audioId } - 1)?.let { EventBus.post("VPT_EVENT_SWITCH_SPECIFIED_MUSIC", it) }
        }
        binding.ivMode.setOnClickListener {
            singleCycle = !singleCycle
            showToast(getString(if (singleCycle) R.string.single_cycle else R.string.list_loop))
        }
    }

    /**
     * Decides from RoomManager's playing flag, not from the engine; that flag is set by the
     * START_PLAYING and PAUSE_PLAYBACK events through onMusicStateChanged.
     */
    private fun playOrPauseMusic() {
        val engine = RtcEngineManager.getInstance().getRtcEngine() ?: return
        if (RoomManager.instance.isMusicPlaying()) engine.pauseAudioMixing() else engine.resumeAudioMixing()
    }

    private fun onMusicStateChanged(playing: Boolean) {
        RoomManager.instance.setMusicPlaying(playing)
        binding.tvSongTitle.text = currentMusic?.audioName
        binding.ivPlayPause.isSelected = playing
    }

    /**
     * With a PK running, every user sees its info. Without one, managers choose a duration from
     * the comma-separated pkDurations, then teams; other users get nothing.
     */
    fun openPk() {
        if (roomInfo?.roomPkVO != null) {
            RoomApi.queryPkInfo(hashMapOf<String, Any>("roomId" to roomId)).compose(bindToLifecycle())
                .subscribe(callbackOf(PkGameCreateCallback(this)))
        } else if (isMyRoom || isAdminMode) {
            // Blank pieces are dropped, e.g. "5,10,,15" gives 5, 10 and 15.
            val times = ArrayList(RoomConfig.getInstance().pkDurations.orEmpty().split(",").filter { it.isNotBlank() })
            HiRoomPkBasicDialog.newInstance(times).setCallback(object : Callback<Int> {
                override fun onSuccess(time: Int?) {
                    HiRoomPkChooseTeamDialog.newInstance(time ?: return, GsonUtils.toJson(roomInfo), roomId)
                        .setCallback(CreatePkCallback()).show(supportFragmentManager, "")
                }
            }).show(supportFragmentManager, "")
        }
    }

    fun openShareDialog() {
        HiRoomBotShareDialog.newInstance().setListener(object : Callback<HiRoomBotShareDialog.ShareTarget> {
            override fun onSuccess(target: HiRoomBotShareDialog.ShareTarget?) {
                RoomApi.getShareLink().compose(bindToLifecycle()).subscribe(callbackOf(object : Callback<String> {
                    override fun onSuccess(url: String?) {
                        val content = roomInfo?.roomName ?: ""
                        // Facebook and WhatsApp get the room name and link; any other target opens
                        // the message page instead.
                        when (target) {
                            HiRoomBotShareDialog.ShareTarget.SHARE_FB -> SocialShare.shareToFacebook(this@HiRoomActivity, content, url ?: "", null)
                            HiRoomBotShareDialog.ShareTarget.SHARE_WHATSAPP -> SocialShare.shareToWhatsApp(this@HiRoomActivity, content, url ?: "", null)
                            else -> HiMsgActivity.start(this@HiRoomActivity)
                        }
                    }
                }))
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * Skipped before room info; the last flag is true only for an admin who is not the owner.
     */
    private fun openSettings() {
        val info = roomInfo ?: return
        HiRoomSettingActivity.startActivity(this, RoomUserDealTran().apply {
            roomId = info.id
            roomIconUrl = info.coverImg ?: ""
            roomName = info.roomName ?: ""
            roomPwd = roomPassword
            roomJsonStr = GsonUtils.toJson(info)
            roomYxRoomId = roomCode
            isMyRoom = this@HiRoomActivity.isMyRoom
            roomAnnouncement = info.roomAnnouncement
            micType = info.micType
        }, !isMyRoom && isAdminMode)
    }

    private fun openRedPackage(entity: HiRoomRedPackageEntity) {
        HiRedPackageOpenDialog.newInstance(entity.nickname ?: "", entity.icon ?: "", 0L).setCallback(object : Callback<Boolean> {
            override fun onSuccess(open: Boolean?) {
                // The grab request is sent only when the dialog reports true; RedPackSendCallback
                // handles the amount.
                if (open != true) return
                RoomApi.grabRedEnvelope(hashMapOf<String, Any>("roomId" to roomId, "id" to entity.id)).compose(bindToLifecycle())
                    .subscribe(callbackOf(object : Callback<Int> {
                        override fun onSuccess(amount: Int?) {
                            RedPackSendCallback(this@HiRoomActivity, amount, entity).onSuccess(null)
                        }
                    }))
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * RoomUserCallback receives the result; reloadMessages is passed on to it.
     */
    fun refreshUserInfo(reloadMessages: Boolean) {
        RoomApi.queryUserInfo(hashMapOf<String, Any>("userId" to mUserEntity.id, "roomId" to roomId)).compose(bindToLifecycle())
            .subscribe(RoomUserCallback(true, this, reloadMessages, true))
    }

    /**
     * Fetches up to 50 messages before now and replaces the list with them in reversed order;
     * failures and exceptions keep the current list.
     */
    fun triggerMessageReload() {
        NIMClient.getService(ChatRoomService::class.java).pullMessageHistory(roomCode, System.currentTimeMillis(), 50)
            .setCallback(object : RequestCallback<List<ChatRoomMessage>> {
                override fun onSuccess(result: List<ChatRoomMessage>?) {
                    mRoomMsgList.clear()
                    result?.let { mRoomMsgList.addAll(it.reversed()) }
                    notifyMessageListChanged()
                }
                override fun onFailed(code: Int) = Unit
                override fun onException(exception: Throwable) = Unit
            })
    }

    fun isMuted(): Boolean = isMicMuted

    fun handleUserEntity(entity: UserEntity) {
        binding.ivNoble.visibility = if (entity.nobleUserVO != null) View.VISIBLE else View.GONE
    }

    fun showToastMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * 0 minimizes; any other result, null included, exits.
     */
    private fun showCloseDialog() {
        HiRoomMinCloseDialog.newInstance(ArrayList(RoomManager.instance.roomList))
            .setCallback(object : Callback<Int> {
                override fun onSuccess(code: Int?) {
                    if (code == 0) minimize() else exitRoom()
                }
            }).show(supportFragmentManager, "")
    }

    /**
     * Posts a snapshot for the mini view, then finishes without RoomManager.leaveRoom, unlike
     * exitRoom.
     */
    private fun minimize() {
        val info = roomInfo
        EventBus.post("ROOM_CHAT_MINIMIZE_ENTITY", MinimizeEventEntity().apply {
            miniRoomID = roomId
            miniRoomPwd = roomPassword
            miniName = info?.roomName
            miniCoverImg = info?.coverImg
            miniYxRoomIm = roomCode
            // The mic counts as open only while seated and not muted; micType falls back to 1.
            miniIsOpenMic = selectedSeatIndex > 0 && !isMicMuted
            miniMicIndex = selectedSeatIndex
            micType = info?.micType ?: 1
            miniIsMyRoom = isMyRoom
            hasMiniMsgList = mRoomMsgList.isNotEmpty()
        })
        finish()
    }

    fun finishBridge() {
        exitRoom()
    }

    private fun exitRoom() {
        // Set first so a password error arriving afterwards shows no toast.
        isRoomLeaving = true
        RoomManager.instance.leaveRoom()
        EventBus.post("ROOM_CHAT_NORMAL_EXIT_ROOM", true)
        finish()
    }

    /**
     * Adapts a plain Callback to ApiCallback: success passes through, failure becomes a Throwable
     * carrying only the message, without the error code.
     */
    private fun <T> callbackOf(callback: Callback<T>) = object : ApiCallback<T>() {
        override fun onSuccess(data: T?) {
            callback.onSuccess(data)
        }

        override fun onFail(errorCode: String, errorMsg: String) {
            callback.onFailure(Throwable(errorMsg))
        }
    }

    // Body of the coroutine started by loadData
    private fun loadRoomTimer(mCurrentRoomInfo: RoomInfoEntity) {
        // Also called for START_GIFT_COUNT and gift count messages; both callbacks end in
        // handleRoomInfoUpdate with the info they were given.
        RoomCountRepository.instance.fetchRoomTimerAndRank(
            roomId,
            RoomTimerCallback(this, mCurrentRoomInfo),
            RoomRankCallback(this, mCurrentRoomInfo),
        )
    }

    // Body of the coroutine started by onReceiveMessage
    private fun diceMsgCoroutine(msg: ChatRoomMessage) {
        // Runs 2000 ms after a dice message arrives.
        onChatMessage(msg)
    }

    private class NoopBooleanCallback : Callback<Boolean> {
        override fun onSuccess(data: Boolean?) = Unit
        override fun onFailure(throwable: Throwable) = Unit
    }

    /**
     * With timer data it marks the room in RoomManager, starts the countdown, stores the gift ids
     * and target uid (0 when missing) and shows the count bar. Without data it marks the room out
     * and applies the stored info again as a refresh.
     */
    private class RoomTimerCallback(
        private val activity: HiRoomActivity,
        private val roomInfoEntity: RoomInfoEntity,
    ) : Callback<RoomTimerEntity> {
        override fun onSuccess(data: RoomTimerEntity?) {
            if (data != null) {
                RoomManager.instance.setInRoom(true)
                activity.updateRoomTimestamp(data.timestamp ?: 0L)
                data.giftTypeList?.let(activity::setGiftIdList)
                data.target?.let { target ->
                    activity.setRoomUid(target.toLong())
                } ?: activity.setRoomUid(0L)
                activity.onResumeRefresh()
            } else {
                RoomManager.instance.setInRoom(false)
                activity.handleRoomInfoUpdate(roomInfoEntity, activity.roomId, true)
            }
        }

        override fun onFailure(throwable: Throwable) = Unit
    }

    private class RoomRankCallback(
        private val activity: HiRoomActivity,
        private val roomInfoEntity: RoomInfoEntity,
    ) : Callback<MutableList<RoomCountTotalRankEntity>> {
        /**
         * Writes gift counts when ranks arrive, then applies the info in both cases so the seats
         * show them.
         */
        override fun onSuccess(data: MutableList<RoomCountTotalRankEntity>?) {
            if (data != null) {
                activity.setRankList(data)
            }
            activity.handleRoomInfoUpdate(roomInfoEntity, activity.roomId, true)
        }

        override fun onFailure(throwable: Throwable) = Unit
    }

    /**
     * A successful join does not apply the info directly: timer and rank are fetched first, and
     * their callbacks apply it. onComplete clears the entering loading indicator.
     */
    private class JoinRoomCallback(
        private val activity: HiRoomActivity,
        private val roomId: Long,
    ) : ApiCallback<RoomInfoEntity>() {
        @SuppressLint("CheckResult")
        override fun onSuccess(data: RoomInfoEntity?) {
            LogUtils.i("房间内成员 joinRoom")
            RoomCountRepository.instance.fetchRoomTimerAndRank(
                roomId,
                JoinRoomTimerCallback(activity, data, roomId),
                JoinRoomRankCallback(activity, data, roomId),
            )
        }

        override fun onComplete() {
            super.onComplete()
            EventBus.post("VPT_CANCEL_ENTER_ROOM_INIT_LOADING", true)
        }

        override fun onFail(errorCode: String?, errorMsg: String?) {
            LogUtils.i("进入房间失败errorCode：$errorCode")
            LogUtils.i("进入房间失败errorMsg：$errorMsg")
            // Any failure other than a password error, a missing code included, leaves the room
            // through message 4.
            if (errorCode.isNullOrEmpty() || errorCode != ErrorCode.PWD_ERROR.code) {
                activity.uiHandler.sendEmptyMessage(4)
            } else if (!activity.isInRoomNow) {
                // The server error message is shown only while isRoomLeaving is not set. The code
                // dialog opens either way.
                if (!activity.isRoomLeaving) {
                    activity.showToastMessage(errorMsg)
                }
                EditRoomCodeDialog.create(activity.getString(R.string.your_room_code), "")
                    .setCallback(EditRoomCodeCallback(activity))
                    .show(activity.supportFragmentManager, "")
            }
        }
    }

    /**
     * Like RoomTimerCallback, but applies the join info as a first join (isRefresh false) with the
     * room id of the join request.
     */
    private class JoinRoomTimerCallback(
        private val activity: HiRoomActivity,
        private val roomInfoEntity: RoomInfoEntity?,
        private val roomId: Long,
    ) : Callback<RoomTimerEntity> {
        override fun onSuccess(data: RoomTimerEntity?) {
            if (data != null) {
                RoomManager.instance.setInRoom(true)
                activity.updateRoomTimestamp(data.timestamp ?: 0L)
                data.giftTypeList?.let(activity::setGiftIdList)
                data.target?.let { target ->
                    activity.setRoomUid(target.toLong())
                } ?: activity.setRoomUid(0L)
                activity.onResumeRefresh()
            } else {
                RoomManager.instance.setInRoom(false)
                activity.handleRoomInfoUpdate(roomInfoEntity, roomId, false)
            }
        }

        override fun onFailure(throwable: Throwable) = Unit
    }

    private class JoinRoomRankCallback(
        private val activity: HiRoomActivity,
        private val roomInfoEntity: RoomInfoEntity?,
        private val roomId: Long,
    ) : Callback<MutableList<RoomCountTotalRankEntity>> {
        /**
         * Applies the join info whether or not ranks arrived, so the first join happens here when
         * timer data exists; handleRoomInfoUpdate ignores null info.
         */
        override fun onSuccess(data: MutableList<RoomCountTotalRankEntity>?) {
            if (data != null) {
                activity.setRankList(data)
            }
            activity.handleRoomInfoUpdate(roomInfoEntity, roomId, false)
        }

        override fun onFailure(throwable: Throwable) = Unit
    }

    private class EditRoomCodeCallback(
        private val activity: HiRoomActivity,
    ) : SimpleCallback<String>() {
        override fun onSuccess(data: String) {
            super.onSuccess(data)
            // An empty code is handled like a non-password failure, through message 4. A non-empty
            // code is stored in roomPassword and passed straight to joinRoom as the retry.
            if (data.isEmpty()) {
                activity.uiHandler.sendEmptyMessage(4)
            } else {
                // Set before the retry answers, so onResume runs micSeatCheck from here on.
                activity.isInRoom = true
                activity.roomPassword = data
                activity.joinRoom(activity.isAdminMode, activity.roomId, activity.roomPassword)
            }
        }
    }

    private class CrystalBurstSvgaCallback(
        private val entity: CrystalBurstEntity,
        private val activity: HiRoomActivity,
        private val parserRef: Ref.ObjectRef<SVGAParser?>,
    ) : SVGAParser.ParseCallback {
        /**
         * Fills the animation's text slot with the truncated nickname, then hands the drawable and
         * a finish listener to svgaCrystalView.
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val videoEntity = SVGADynamicEntity()
            // Create text paint for nickname
            val textPaint =
                TextPaint().apply {
                    // White bold 48 px text centered on the slot.
                    this.color = Color.parseColor("#FFFFFF")
                    this.textSize = 48.0f
                    this.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    this.textAlign = Paint.Align.CENTER
                }

            // Set nickname text
            videoEntity.setDynamicText(
                RoomHelper.getInstance().truncate(entity.nickName.orEmpty()),
                textPaint,
                "img_27",
            )

            val drawable = SVGADrawable(videoItem, videoEntity)
            activity.binding.svgaCrystalView.setImageDrawable(drawable)
            activity.binding.svgaCrystalView.callback = CrystalBurstSvgaListener(activity, videoItem, parserRef)
            // The drawable is set even when finishing, but the animation is started only while the
            // activity is live.
            if (!activity.isInRoomNow) {
                activity.binding.svgaCrystalView.startAnimation()
            }
        }

        /**
         * On a parse error the next entry is taken from crystalBurstQueue, not crystalRoomQueue,
         * and isCrystalShowing is cleared first.
         */
        override fun onError() {
            activity.binding.svgaCrystalView.visibility = View.GONE
            activity.binding.flCrystal.visibility = View.GONE
            activity.isCrystalShowing = false
            if (!activity.isInRoomNow) {
                activity.crystalBurstQueue.poll()?.let(activity::showCrystalBurst)
            }
        }
    }

    /**
     * Finish handler for a burst: it releases the SVGA resources, then finishCrystalBurstPlayback
     * hides the frame and starts the next crystal room entry.
     */
    private class CrystalBurstSvgaListener(
        private val activity: HiRoomActivity,
        private val videoItem: SVGAVideoEntity,
        private val parserRef: Ref.ObjectRef<SVGAParser?>,
    ) : SVGACallback {
        override fun onPause() = Unit

        override fun onFinished() {
            LogUtils.i("SVGA 播放结束")
            // The outer finally makes sure the next queued burst is still picked up when cleanup
            // throws. The inner catch also clears isCrystalShowing.
            try {
                try {
                    if (!activity.isInRoomNow) {
                        activity.binding.svgaCrystalView.callback = null
                        activity.binding.svgaCrystalView.pauseAnimation()
                        activity.binding.svgaCrystalView.stopAnimation(true) // 清除绘制和缓存
                        activity.binding.svgaCrystalView.clearAnimation()
                        videoItem.clear() // 释放SVGAVideoEntity资源
                        parserRef.element = null // 清除SVGAParser实例
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 发生异常时，也要恢复状态
                    activity.isCrystalShowing = false
                }
            } finally {
                finishCrystalBurstPlayback()
            }
        }

        private fun finishCrystalBurstPlayback() {
            // Nothing is hidden or dequeued once isInRoomNow is true. In that case isCrystalShowing
            // keeps its current value.
            if (activity.isInRoomNow) return
            activity.binding.flCrystal.visibility = View.GONE
            ImageLoader.clear(activity.binding.svgaCrystalView)

            // 检查是否有下一个待播放的动画
            val nextEntity = activity.crystalRoomQueue.poll()
            // isCrystalShowing stays true across consecutive entries. It goes false only when
            // crystalRoomQueue is empty.
            if (nextEntity != null) {
                // 有下一个，继续播放，保持 isCrystalShowing = true
                activity.showCrystalRoomEntity(nextEntity)
            } else {
                // 队列空了，恢复状态
                activity.isCrystalShowing = false
            }
        }

        override fun onRepeat() = Unit

        override fun onStep(
            frame: Int,
            percentage: Double,
        ) = Unit
    }

    /**
     * Places the two bitmaps into the SVGA's two image keys and plays it; SvgaAnimationListener
     * handles the end.
     */
    private class MicEffectSvgaCallback(
        private val leftBitmap: Bitmap,
        private val rightBitmap: Bitmap,
        private val activity: HiRoomActivity,
        private val parserRef: Ref.ObjectRef<SVGAParser?>,
    ) : SVGAParser.ParseCallback {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val videoEntity = SVGADynamicEntity()
            videoEntity.setDynamicImage(leftBitmap, "20231129_130221")
            videoEntity.setDynamicImage(rightBitmap, "20231129_130202")

            val drawable = SVGADrawable(videoItem, videoEntity)
            activity.binding.cpSvgaImageView.setImageDrawable(drawable)
            activity.binding.cpSvgaImageView.callback =
                SvgaAnimationListener(activity, videoItem, parserRef)
            activity.binding.cpSvgaImageView.startAnimation()
        }

        /**
         * On a parse error the effect is hidden, the playing flag cleared, and the next queued
         * effect started unless finishing.
         */
        override fun onError() {
            activity.binding.cpSvgaImageView.visibility = View.GONE
            activity.isMicEffectPlaying = false
            if (!activity.isInRoomNow) {
                activity.micEffectQueue.poll()?.let(activity::playMicEffect)
            }
        }
    }

    private class MicEffectTarget(
        private val activity: HiRoomActivity,
        private val attachment: CpMicEffectsAttachment,
        private val leftBitmap: Bitmap,
    ) : SimpleTarget<Bitmap>() {
        /**
         * Receives the second bitmap; cpType 1 picks the cp animation file, any other value the fd
         * one.
         */
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            if (activity.isInRoomNow) return
            val svgaFileName =
                if (attachment.cpType == 1) {
                    "svga_room_mic_cp.svga"
                } else {
                    "svga_room_mic_fd.svga"
                }

            activity.binding.cpSvgaImageView.visibility = View.VISIBLE
            // The view is shown with one loop before decoding starts.
            activity.binding.cpSvgaImageView.setLoops(1)
            val parserRef = Ref.ObjectRef<SVGAParser?>()
            val parser = SVGAParser(activity)
            parserRef.element = parser
            parser.decodeFromAssets(
                svgaFileName,
                MicEffectSvgaCallback(leftBitmap, resource, activity, parserRef),
            )
        }
    }
    /**
     * Intent keys used by enterRoom and read back in initView, plus static bridges into the
     * activity.
     */
    companion object {
        private const val KEY_ROOM_ID = "KEY_ROOM_ID"
        private const val KEY_IS_MY_ROOM = "KEY_IS_MY_ROOM"
        private const val KEY_ROOM_PWD = "KEY_ROOM_PWD"
        private const val KEY_ADMIN_MODE = "KEY_ADMIN_MODE"
        private const val KEY_PRIZE_ROOMS = "KEY_PRIZE_ROOMS"

        /**
         * Delegates to enterRoom with an empty prize room list.
         */
        @JvmStatic
        fun start(context: Context, roomId: Long, isMyRoom: Boolean, pwd: String?, miniEntity: MinimizeEventEntity?, isAdminMode: Boolean) {
            enterRoom(context, roomId, isMyRoom, pwd, miniEntity, isAdminMode, ArrayList())
        }

        /**
         * A null context does nothing. The room id falls back to the minimized room's id, then to
         * 0.
         */
        @JvmStatic
        fun enterRoom(
            context: Context?, roomId: Long?, isMyRoom: Boolean, pwd: String?, miniEntity: MinimizeEventEntity?,
            isAdminMode: Boolean, prizeRooms: List<CrystalBurstRoomEntity>,
        ) {
            context ?: return
            val intent = Intent(context, HiRoomActivity::class.java)
                .putExtra(KEY_ROOM_ID, roomId ?: miniEntity?.miniRoomID ?: 0L)
                .putExtra(KEY_IS_MY_ROOM, isMyRoom)
                .putExtra(KEY_ROOM_PWD, pwd ?: "")
                .putExtra(KEY_ADMIN_MODE, isAdminMode)
                .putParcelableArrayListExtra(KEY_PRIZE_ROOMS, ArrayList(prizeRooms))
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Static wrappers that forward to the activity's fields and methods.
         */
        @JvmStatic fun getRoomId(activity: HiRoomActivity) = activity.roomId
        @JvmStatic fun isInRoomNow(activity: HiRoomActivity) = activity.isInRoomNow
        @JvmStatic fun getVoiceBitViews(activity: HiRoomActivity) = activity.voiceBitViews
        @JvmStatic fun getSelectedSeatIndex(activity: HiRoomActivity) = activity.selectedSeatIndex
        @JvmStatic fun sendChatRoomMessage(activity: HiRoomActivity, msg: ChatRoomMessage, isAddLocalMsgList: Boolean) =
            activity.sendChatRoomMessage(msg, isAddLocalMsgList)
        @JvmStatic fun sendRoomMessage(activity: HiRoomActivity, msg: ChatRoomMessage) = activity.sendChatRoomMessage(msg)
        /**
         * Opens the room settings.
         */
        @JvmStatic fun onActionConfirmed(activity: HiRoomActivity) = activity.openSettings()
        @JvmStatic fun getLoginUser(activity: HiRoomActivity) = activity.mUserEntity
        @JvmStatic fun getCurrentUser(activity: HiRoomActivity) = activity.currentUser
        @JvmStatic fun setCurrentUser(activity: HiRoomActivity, user: UserEntity) { activity.currentUser = user }
        @JvmStatic fun getRoomInfo(activity: HiRoomActivity) = activity.roomInfo
        @JvmStatic fun getRoomCode(activity: HiRoomActivity) = activity.roomCode
        @JvmStatic fun getRedPackages(activity: HiRoomActivity) = activity.redPackages
        @JvmStatic fun getAccountList(activity: HiRoomActivity) = activity.getAccountList()
        @JvmStatic fun getSeatStatusList(activity: HiRoomActivity) = activity.getSeatStatusList()
        @JvmStatic fun setOnlineAwardMillisLeft(activity: HiRoomActivity, time: Long) = activity.setOnlineAwardMillisLeft(time)
        @JvmStatic fun setOnlineAwardReady(activity: HiRoomActivity, ready: Boolean) { activity.isOnlineAwardReady = ready }
        @JvmStatic fun setRoomUid(activity: HiRoomActivity, uid: Long) = activity.setRoomUid(uid)
        @JvmStatic fun setGiftIdList(activity: HiRoomActivity, list: List<Int>) = activity.setGiftIdList(list)
        @JvmStatic fun refreshRoomState(activity: HiRoomActivity) = activity.refreshRoomState()
        @JvmStatic fun refreshMicSeats(activity: HiRoomActivity, type: Int) = activity.refreshMicSeats(type)
        @JvmStatic fun openMicSeat(activity: HiRoomActivity, index: Int, roomId: Long) = activity.openMicSeat(index, roomId)
        @JvmStatic fun triggerMessageReload(activity: HiRoomActivity) = activity.triggerMessageReload()
        @JvmStatic fun isMuted(activity: HiRoomActivity) = activity.isMuted()
        @JvmStatic fun setAdminMode(activity: HiRoomActivity, adminMode: Boolean) { activity.isAdminMode = adminMode }
        @JvmStatic fun handleUserEntity(activity: HiRoomActivity, entity: UserEntity) = activity.handleUserEntity(entity)
        @JvmStatic fun finishBridge(activity: HiRoomActivity) = activity.finishBridge()
        @JvmStatic fun playGiftEffect(activity: HiRoomActivity, giftImg: String, dynamicEntity: SVGADynamicEntity?) =
            activity.playGiftEffect(giftImg, dynamicEntity)
        @JvmStatic fun showGiftAnimation(
            activity: HiRoomActivity, nickname: String?, userId: Long?, giftNum: Int, giftImg: String?,
            senderIcon: String?, receiverIcon: String?, animate: Boolean,
        ) = activity.showGiftAnimation(nickname, userId, giftNum, giftImg, senderIcon, receiverIcon, animate)
    }
}
