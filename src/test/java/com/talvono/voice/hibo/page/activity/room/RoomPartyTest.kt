/*
 * Drives the room screen through its music, red-packet and share flows under Robolectric, against
 * a BackendServer whose answers each test registers with on() before the step that requests them.
 * Each test enters a room through RoomDriver and taps views through AppDriver. It then polls with
 * AppDriver.idleUntil until the UI, RoomManager or the recorded request bodies reach the expected
 * state. The server starts before and shuts down after every test, and the main looper is then
 * advanced two seconds. pause() sits between taps on debounced controls, since a second tap inside
 * a second would be dropped.
 */
package com.talvono.voice.hibo.page.activity.room

import android.Manifest
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.SPUtils
import com.talvono.voice.hibo.page.dialog.HiRoomMusicAddDialog
import com.talvono.voice.hibo.page.dialog.HiRoomMusicListLoadDialog
import com.talvono.voice.hibo.page.fragment.HiRoomMusicLocalFragment
import java.io.File
import media.DownloadHelper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.netease.nim.uikit.business.attachment.OpenRedPackAttachment
import com.netease.nim.uikit.business.attachment.ReceiveRedEnvelopeAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.talvono.common.entity.AuditSwitchEntity
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.entity.HiMusicEntity
import com.talvono.mine.entity.HiTradeTypeEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.room.HiRoomRedPackageEntity
import com.talvono.voice.hibo.page.dialog.HiRedPackageOpenDialog
import com.talvono.voice.hibo.page.dialog.HiRoomBotBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomBotShareDialog
import com.talvono.voice.hibo.page.dialog.HoRoomBotRedPackageDialog
import com.talvono.voice.hibo.page.dialog.redpackage.CustomRedPackageDialog
import java.time.Duration
import manager.RoomManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** Music (server and local lists), red packets and the share hand-off in a room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomPartyTest {

    /**
     * Each test instance gets its own server: answers are registered per method name with on(),
     * and what the app sent is read back with lastBody() and requests().
     */
    private val backend = BackendServer()
    private val driver = RoomDriver(backend)

    @Before
    fun setUp() {
        // Runs before each test body, and so before the enterRoom call every test makes first.
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        // After shutdown the main looper runs two seconds further, so delayed tasks the test left
        // queued run at the end of this test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Throws a NullPointerException at once when the layout lacks the id, so a missing view fails
     * here rather than inside a later assertion.
     */
    private fun <T : View> View.at(id: Int): T = findViewById(id)!!

    /** The user waits a moment: blankj's debounced clicks refuse a second tap within a second. */
    private fun pause() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * The id is used as the song id, the audio id and the file name in the URL. That same URL is
     * registered with Robolectric's metadata retriever with a duration of 200000 ms (200 s, the
     * 03:20 given as audioTime).
     */
    private fun song(id: String, name: String) = HiMusicEntity().apply {
        this.id = id; audioId = id; audioName = name; audioSize = "3.2M"; audioTime = "03:20"; audioFileUrl = "https://music.example/$id.mp3"
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(audioFileUrl), MediaMetadataRetriever.METADATA_KEY_DURATION, "200000")
    }

    @Test
    fun theOwnerPlaysASongFromTheDefaultListAndSetsTheVolume() {
        // The default list and the favourites list get two songs each, and the pager must show one
        // title from each before the test goes on.
        backend.on("fetchMusicList", arrayListOf(song("a1", "Desert Rose"), song("a2", "Nile Breeze")))
        backend.on("fetchMusicFavorites", arrayListOf(song("c1", "Old Cairo"), song("c2", "Sea of Lights")))
        // myRoomId 42 matches the room the requests carry as roomId 42, which makes the user the
        // room's owner, as ownerRoom in RoomSettingsTest asserts with isMyRoom.
        val room = driver.enterRoom(myRoomId = 42L)

        // The first tap opens the music bar llMusic, and only from there is the list button
        // ivMusicList reachable.
        AppDriver.tap(room.binding.ivMusicIcon)
        assertEquals(View.VISIBLE, room.binding.llMusic.visibility)
        AppDriver.tap(room.binding.ivMusicList)
        val music = AppDriver.next(room, HiRoomMusicListActivity::class.java)
        val pager = music.window.decorView.at<ViewPager>(R.id.viewPager)
        // Both tabs fill asynchronously, so the wait ends only when a title from each list is
        // present.
        assertTrue(AppDriver.idleUntil { AppDriver.findText(pager, "Nile Breeze") != null && AppDriver.findText(pager, "Sea of Lights") != null })
        // The first request for the default list asks for page 1.
        assertTrue(backend.lastBody("fetchMusicList")!!.contains("\"pageNum\":1"))

        // Tapping the row must bring three things into line: the room's title text, RoomManager's
        // playing state and the selected play/pause icon.
        driver.clickItem(pager, "Nile Breeze")
        assertTrue(AppDriver.idleUntil { room.binding.tvSongTitle.text.toString() == "Nile Breeze" })
        assertTrue(RoomManager.instance.isMusicPlaying())
        assertTrue(room.binding.ivPlayPause.isSelected)

        // Setting progress in code still calls the seek bar's change listener, with fromUser
        // false, and the manager's volume must follow it to 35.
        room.binding.volSeekBar.progress = 35
        assertEquals(35, RoomManager.instance.getMusicVolume())
    }

    @Test
    fun aLocalSongIsAddedPlayedPausedAndResumed() {
        // Two 64-byte files in the app's Music download folder serve as local songs, and each path
        // is given a 200000 ms duration in the metadata retriever.
        val dir = File(DownloadHelper.instance.getDirPath("Music", RuntimeEnvironment.getApplication()))
        for (name in listOf("Desert Rose.mp3", "Nile Breeze.mp3")) {
            val file = File(dir, name).apply { writeBytes(ByteArray(64)) }
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.absolutePath), MediaMetadataRetriever.METADATA_KEY_DURATION, "200000")
        }
        // The saved set of chosen local songs is keyed by the logged-in user's number, so removing
        // it means neither file starts out chosen.
        SPUtils.getInstance().remove("VPT_MY_CHOOSE_LOCAL_MUSIC_ID_SET_" + AppDriver.saveLogin().userNumber)
        val room = driver.enterRoom(myRoomId = 42L)
        AppDriver.tap(room.binding.ivMusicIcon)
        AppDriver.tap(room.binding.ivMusicList)
        val music = AppDriver.next(room, HiRoomMusicListActivity::class.java)

        // addButton opens HiRoomMusicAddDialog, whose llAdd row opens the loader dialog listing
        // the files.
        AppDriver.tap(music.window.decorView.at<View>(R.id.addButton))
        AppDriver.tap(AppDriver.dialog(music, HiRoomMusicAddDialog::class.java).dialog!!.findViewById<View>(R.id.llAdd)!!)
        val load = AppDriver.dialog(music, HiRoomMusicListLoadDialog::class.java).dialog!!.window!!.decorView
        val rows = load.at<RecyclerView>(R.id.rvList)
        // The loader list must hold exactly the two files written above.
        assertTrue(AppDriver.idleUntil { rows.childCount == 2 })
        // Each row's ivChoose is tapped in turn with a pause after it, because the debounce would
        // drop a tap that follows too soon.
        for (i in 0 until 2) AppDriver.tap(rows.getChildAt(i).at<View>(R.id.ivChoose)).also { pause() }
        AppDriver.tap(load.at<View>(R.id.tvConfirm))

        val local = music.supportFragmentManager.fragments.filterIsInstance<HiRoomMusicLocalFragment>().first().requireView()
        AppDriver.clickText(music.window.decorView, "Local")
        val pager = music.window.decorView.at<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // Switching tabs scrolls the ViewPager. Each poll calls computeScroll to advance the
        // scroller, until the local page's left edge sits at x = 0 in the window.
        assertTrue(AppDriver.idleUntil { pager.computeScroll(); IntArray(2).also { local.getLocationInWindow(it) }[0] == 0 })
        driver.clickItem(local, "Nile Breeze.mp3")
        // Playing Nile Breeze must leave Desert Rose listed, and on failure the message lists
        // every text in the page.
        assertTrue(AppDriver.texts(local).toString(), AppDriver.findText(local, "Desert Rose.mp3") != null)
        assertTrue(AppDriver.idleUntil { room.binding.tvSongTitle.text.toString() == "Nile Breeze.mp3" && room.binding.ivPlayPause.isSelected })

        // The local page has its own play/pause control, and it drives the same player as the room
        // bar's ivPlayPause.
        assertEquals("Play/Pause", AppDriver.word(local.at<View>(R.id.ivPlayPause)))
        AppDriver.tap(local.at<View>(R.id.ivPlayPause))
        // A pause must both deselect the room's icon and stop RoomManager's playback.
        assertTrue(AppDriver.idleUntil { !room.binding.ivPlayPause.isSelected && !RoomManager.instance.isMusicPlaying() })
        // later() waits over a second of real time, the clock this control's tap lock counts,
        // before the resume tap.
        RoomPeople.later()
        AppDriver.tap(local.at<View>(R.id.ivPlayPause))
        assertTrue(AppDriver.idleUntil { room.binding.ivPlayPause.isSelected && RoomManager.instance.isMusicPlaying() })

        // Desert Rose, which is not playing, is deleted, and Nile Breeze must stay in the list.
        val row = AppDriver.row(local, "Desert Rose.mp3")
        assertEquals("Delete", AppDriver.word(row.at<View>(R.id.ivDeleteLocal)))
        pause()
        AppDriver.tap(row.at<View>(R.id.ivDeleteLocal))
        assertTrue(AppDriver.idleUntil { AppDriver.findText(local, "Desert Rose.mp3") == null })
        assertTrue(AppDriver.findText(local, "Nile Breeze.mp3") != null)
    }

    /**
     * Builds a red packet with an id and a sender nickname. The id is what grab requests carry and
     * what the adapter's list is checked against.
     */
    private fun packet(id: Long, nickname: String) = HiRoomRedPackageEntity().apply { this.id = id; this.nickname = nickname; icon = "https://img.example/$id.png" }

    @Test
    fun aSentPacketAndAMembersPacketAreListedAndOneIsGrabbed() {
        // Every answer here is registered before the room opens, so the requests the menu and the
        // send sheet make already have replies.
        backend.on("fetchAuditSwitches", arrayListOf(Gson().fromJson("""{"funcCode":"game_lottery_switch"}""", AuditSwitchEntity::class.java)))
        // There are two account entries, with balances 50 and 20000. The sheet must show 20000,
        // the second entry's balance, not the first's.
        backend.on("fetchTradeTypes", arrayListOf(
            Gson().fromJson("""{"accountType":1,"balanceAmount":50}""", HiTradeTypeEntity::class.java),
            Gson().fromJson("""{"accountType":5,"balanceAmount":20000}""", HiTradeTypeEntity::class.java),
        ))
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply {
            // The config arrives as a JSON string inside the entity. Its three goldCoinSku values
            // give rvCoin the three items checked below, next to the people-count and amount
            // limits.
            red_envelope_config = """{"goldCoinSku":[1000,5000,10000],"peopleNumSku":[5,10,20,0],"minGoldCoin":100,"maxGoldCoin":100000,"minPeopleNum":2,"maxPeopleNum":50}"""
        })
        // Sending answers with packet 501 from "me", which becomes the only packet listed after
        // the send.
        backend.on("fetchRoomRedPackage", packet(501L, "me"))
        // The grab answers 300 coins, which later appears as the open message's amount and as the
        // x300 chat row.
        backend.on("grabRedEnvelope", 300)
        val room = driver.enterRoom()

        assertEquals("Menu", AppDriver.word(room.binding.ivBotBasic))
        AppDriver.tap(room.binding.ivBotBasic)
        val menu = AppDriver.dialog(room, HiRoomBotBasicDialog::class.java)
        // The menu item is found by the text of the lucky_red_bag string, not by its id.
        driver.clickItem(menu.dialog!!.window!!.decorView, room.getString(R.string.lucky_red_bag))
        val send = AppDriver.dialog(room, HoRoomBotRedPackageDialog::class.java)
        val sheet = send.dialog!!.window!!.decorView
        // The balance and the coin choices load after the sheet opens, so each is polled for.
        assertTrue(AppDriver.idleUntil { sheet.at<TextView>(R.id.tvBalance).text.toString() == "20000" })
        assertTrue(AppDriver.idleUntil { sheet.at<RecyclerView>(R.id.rvCoin).adapter!!.itemCount == 3 })
        pause()
        // 5000 coins is chosen from rvCoin, with pauses before this tap and the custom tap because
        // of the debounce.
        AppDriver.tap(AppDriver.findText(sheet.at(R.id.rvCoin), "5000")!!)
        val custom = AppDriver.findText(sheet.at(R.id.rvPerson), "custom")!!
        AppDriver.assertWhole(custom)
        pause()
        AppDriver.tap(custom)
        val count = AppDriver.dialog(room, CustomRedPackageDialog::class.java).dialog!!
        // The count 8 typed into CustomRedPackageDialog must then show up as a choice in rvPerson.
        count.findViewById<EditText>(R.id.etInput)!!.setText("8")
        AppDriver.tap(count.findViewById<View>(R.id.tvConfirm)!!)
        assertTrue(AppDriver.idleUntil { AppDriver.findText(sheet.at(R.id.rvPerson), "8") != null })
        pause()
        AppDriver.tap(sheet.at<View>(R.id.tvSend))

        assertTrue(AppDriver.idleUntil { backend.lastBody("fetchRoomRedPackage") != null })
        val body = backend.lastBody("fetchRoomRedPackage")!!
        // The send request must carry the 5000 coins, the count of 8 and room 42.
        assertTrue(body, body.contains("\"redEnvelopeAmount\":5000") && body.contains("\"redEnvelopeNum\":8") && body.contains("\"roomId\":42"))
        // After the send, the adapter holds the one packet the backend returned, and the packet
        // strip flRedPackage becomes visible.
        assertTrue(AppDriver.idleUntil { room.redPackageAdapter.data.size == 1 })
        assertEquals(View.VISIBLE, room.binding.flRedPackage.visibility)

        // A custom message from another account carries packet 502 from Amira as JSON in a
        // ReceiveRedEnvelopeAttachment. Once sent through the NIM chat-room service, the room must
        // list it as the second packet.
        val fromAmira = ChatRoomMessage("yx42", MsgTypeEnum.custom, "acc9")
        fromAmira.attachment = ReceiveRedEnvelopeAttachment().apply { redPackageEntityStr = GsonUtils.toJson(packet(502L, "Amira")) }
        NIMClient.getService(ChatRoomService::class.java).sendMessage(fromAmira, false)
        assertTrue(AppDriver.idleUntil { room.redPackageAdapter.data.size == 2 })

        val list = room.binding.rvRedPackage
        assertTrue(AppDriver.idleUntil { list.childCount == 2 })
        // Row 1 is Amira's packet, the second one added, so its open dialog names her as the
        // sender.
        AppDriver.tap(list.getChildAt(1))
        val open = AppDriver.dialog(room, HiRedPackageOpenDialog::class.java)
        val card = open.dialog!!.window!!.decorView
        assertTrue(AppDriver.findText(card, "Red envelope is from Amira") != null)
        pause()
        // Opening it grabs packet 502: the grab body carries id 502, and the list then holds only
        // 501.
        AppDriver.tap(card.at<View>(R.id.btnOpen))

        assertTrue(AppDriver.idleUntil { room.redPackageAdapter.data.size == 1 })
        assertTrue(backend.lastBody("grabRedEnvelope")!!.contains("\"id\":502"))
        assertEquals(501L, room.redPackageAdapter.data[0].id)
        // The room's message list must gain an OpenRedPackAttachment whose amount is the 300 from
        // the grab answer.
        assertTrue(AppDriver.idleUntil { room.mRoomMsgList.any { (it.attachment as? OpenRedPackAttachment)?.openRedPackageAmount == 300 } })
        assertTrue(AppDriver.idleUntil { AppDriver.findText(room.window.decorView, "me got gold coins from the red envelope") != null })
        val rows = listOf(room.getString(R.string.i_sent_a_red_envelope_hurry_up_and_get_it), "me got gold coins from the red envelope", "x300")
        // Each of the three rows must be found in the chat list and have an AppDriver.contrast of
        // at least 3.0. On failure all chat texts are printed.
        assertTrue(AppDriver.texts(room.binding.rvChatRoomMsg).toString(), rows.all { AppDriver.findText(room.binding.rvChatRoomMsg, it)?.let { row -> AppDriver.contrast(row) >= 3.0 } == true })
    }

    @Test
    fun theShareChoicesHandTheRoomLinkToWhatsAppAndFacebook() {
        val app = RuntimeEnvironment.getApplication()
        // INTERNET is granted, and both target packages are installed in the shadow package
        // manager, so both share targets exist on the device.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        // The share link comes from fetchRemoteText, and each of the two share choices fetches it,
        // so two requests are expected at the end.
        backend.on("fetchRemoteText", "https://share.example/r/8842")
        val room = driver.enterRoom()

        assertEquals("Share", AppDriver.word(room.binding.ivShare))
        AppDriver.tap(room.binding.ivShare)
        val share = AppDriver.dialog(room, HiRoomBotShareDialog::class.java)
        pause()
        AppDriver.tap(share.dialog!!.findViewById<View>(R.id.llWhatsApp)!!)
        // The WhatsApp choice must start an ACTION_SEND for com.whatsapp whose text is the room
        // name, a newline, then the fetched link.
        val sent = AppDriver.started(room) { it.action == Intent.ACTION_SEND }
        assertEquals("com.whatsapp", sent!!.`package`)
        assertEquals("Evening Lounge\nhttps://share.example/r/8842", sent.getStringExtra(Intent.EXTRA_TEXT))

        pause()
        AppDriver.tap(room.binding.ivShare)
        // The second tap opens a new dialog instance, so the wait is for a share dialog that is
        // not the first one.
        AppDriver.idleUntil { AppDriver.dialogs(room).filterIsInstance<HiRoomBotShareDialog>().any { it !== share } }
        val again = AppDriver.dialogs(room).filterIsInstance<HiRoomBotShareDialog>().first { it !== share }
        pause()
        AppDriver.tap(again.dialog!!.findViewById<View>(R.id.llFb)!!)
        // Facebook must start an activity inside this app, one whose class name begins with
        // com.facebook., rather than an intent aimed at the Facebook package.
        val facebook = AppDriver.started(room) { it.component?.packageName == app.packageName && it.component?.className?.startsWith("com.facebook.") == true }
        assertTrue(facebook.toString(), facebook != null)
        assertEquals(2, backend.requests("fetchRemoteText").size)
    }
}
