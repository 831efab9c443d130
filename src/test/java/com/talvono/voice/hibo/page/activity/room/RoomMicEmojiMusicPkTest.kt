/*
 * Robolectric tests of what reaches HiRoomActivity: a mic emoji on the user's own seat, songs
 * advancing or stopping by play mode, and a PK game with its countdown, live dialog and end
 * result. setUp starts the backend and empties EventBus's private channels map through reflection,
 * so observers left from earlier tests do not receive events. Each song registers a duration with
 * ShadowMediaMetadataRetriever, and wait advances the main looper's clock, which lets songs end
 * and countdowns tick without real time passing. pk builds a game from JSON whose end time is
 * relative to the current clock.
 */
package com.talvono.voice.hibo.page.activity.room

import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.entity.HiMusicEntity
import com.talvono.common.entity.vpt.VptMicEmojiEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.HiCreatePkGameEntity
import com.talvono.voice.hibo.page.dialog.HiRoomBotBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkBasicDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkChooseTeamDialog
import com.talvono.voice.hibo.page.dialog.HiRoomChatChooseGiftDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkNowDialog
import com.talvono.voice.hibo.page.dialog.HiRoomPkStartOrEndDialog
import com.talvono.voice.hibo.page.dialog.room.HiRoomEmojiDialog
import event.EventBus
import java.time.Duration
import manager.RoomManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import testing.AppDriver

/** What reaches the room screen: my mic emoji on my seat, the next song after one ends, a started PK with its countdown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomMicEmojiMusicPkTest {

    /**
     * A new server for each test, started in setUp and shut down in tearDown.
     */
    private val backend = BackendServer()
    private val driver = RoomDriver(backend)

    @Before
    fun setUp() {
        backend.start()
        (EventBus::class.java.getDeclaredField("channels").apply { isAccessible = true }.get(EventBus) as HashMap<*, *>).clear()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Advances the main looper's clock by the given duration, running every task that falls due on
     * the way.
     */
    private fun wait(duration: Duration) = shadowOf(android.os.Looper.getMainLooper()).idleFor(duration)

    @Test
    fun myMicEmojiShowsOnMySeat() {
        // Two emojis, ids 1 and 2, are offered in the emoji dialog.
        backend.onRaw("fetchMicEmojis", listOf(VptMicEmojiEntity(1, "https://img.example/e1.gif"), VptMicEmojiEntity(2, "https://img.example/e2.gif")))
        val room = driver.enterRoom()
        backend.on("setFromMicSeat", null)
        // After the seat tap, the detail answer puts user 7, "me", on the second seat.
        backend.on("fetchRoomInfoDetail", driver.roomInfo(driver.seat(1, 9L, "Amira"), driver.seat(2, 7L, "me")))
        AppDriver.tap(room.voiceBitViews[1])
        assertTrue(AppDriver.idleUntil { room.voiceBitViews[1].tvName.text.toString() == "me" })

        assertEquals("Emoji", AppDriver.word(room.binding.ivMicAniEmoji))
        AppDriver.tap(room.binding.ivMicAniEmoji)
        val emojis = AppDriver.dialog(room, HiRoomEmojiDialog::class.java)
        val list = emojis.dialog!!.findViewById<RecyclerView>(R.id.rvAniEmoji)!!
        assertTrue(AppDriver.idleUntil { list.childCount == 2 })
        // Taps the second emoji, so the URL that must reach the seat is e2.gif.
        AppDriver.tap(list.getChildAt(1))

        val emoji = room.voiceBitViews[1].ivOtherMicAniEmoji
        assertTrue(emoji.isShown)
        // Reads the request Glide stores under its custom view target tag; its string form
        // includes the loaded URL.
        val shown = emoji.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        assertTrue(shown, shown.contains("https://img.example/e2.gif"))
        // Only the user's seat shows the emoji; Amira's seat, index 0, does not.
        assertFalse(room.voiceBitViews[0].ivOtherMicAniEmoji.isShown)
    }

    private fun song(id: String, name: String, seconds: Int) = HiMusicEntity().apply {
        this.id = id; audioId = id; audioName = name; audioSize = "3.2M"; audioTime = "00:0$seconds"; audioFileUrl = "https://music.example/$id.mp3"
        // Registers the song's length in milliseconds for its URL, for example 3 seconds gives
        // "3000". Playback uses this to decide when the song ends.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(audioFileUrl), MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
    }

    /** My room, its music panel's list, the first song ("Desert Rose") tapped. */
    private fun playFirstSong(): HiRoomActivity {
        // Passes 42 as myRoomId, the same id as the entered room, before opening the music panel.
        val room = driver.enterRoom(myRoomId = 42L)
        AppDriver.tap(room.binding.ivMusicIcon)
        AppDriver.tap(room.binding.ivMusicList)
        val music = AppDriver.next(room, HiRoomMusicListActivity::class.java)
        val pager = music.window.decorView.findViewById<View>(R.id.viewPager)!!
        val tabs = music.window.decorView.findViewById<View>(R.id.tabLayout)!!
        // All three tabs must have contrast of at least 3.0.
        assertTrue(listOf("Default", "Local", "Collect").all { AppDriver.contrast(AppDriver.findText(tabs, it)!!) >= 3.0 })
        assertTrue(AppDriver.idleUntil { AppDriver.findText(pager, "Desert Rose") != null })
        AppDriver.clickText(pager, "Desert Rose")
        return room
    }

    @Test
    fun theNextSongPlaysWhenOneEndsAndTheBarStopsAfterTheLast() {
        // Songs of 3 and 5 seconds make the end of each one reachable with short clock advances.
        backend.on("fetchMusicList", arrayListOf(song("a1", "Desert Rose", 3), song("a2", "Nile Breeze", 5)))
        val room = playFirstSong()
        assertTrue(AppDriver.idleUntil { room.binding.tvSongTitle.text.toString() == "Desert Rose" && room.binding.ivPlayPause.isSelected })

        // 4 seconds passes the first song's 3-second end, so the second song must be playing.
        wait(Duration.ofSeconds(4))
        assertTrue(AppDriver.idleUntil { room.binding.tvSongTitle.text.toString() == "Nile Breeze" && room.binding.ivPlayPause.isSelected })
        assertTrue(RoomManager.instance.isMusicPlaying())

        // 6 seconds passes the 5-second last song. Playback stops instead of wrapping, and the
        // title stays on the last song.
        wait(Duration.ofSeconds(6))
        assertTrue(AppDriver.idleUntil { !room.binding.ivPlayPause.isSelected && !RoomManager.instance.isMusicPlaying() })
        assertEquals("Nile Breeze", room.binding.tvSongTitle.text.toString())
    }

    @Test
    fun thePanelsNextPreviousAndModeButtonsChooseWhatPlays() {
        // Songs of 60, 90 and 120 seconds; the mode checks below depend on these lengths.
        backend.on("fetchMusicList", arrayListOf(song("a1", "Desert Rose", 60), song("a2", "Nile Breeze", 90), song("a3", "Oasis", 120)))
        val room = playFirstSong()
        fun plays(name: String) = AppDriver.idleUntil { room.binding.tvSongTitle.text.toString() == name && room.binding.ivPlayPause.isSelected }
        assertTrue(plays("Desert Rose"))
        // Labels of the five panel buttons, from left to right.
        assertEquals(listOf("Mode", "Previous", "Play/Pause", "Next", "Songs"), listOf(room.binding.ivMode, room.binding.ivPrevSong, room.binding.ivPlayPause, room.binding.ivNextSong, room.binding.ivMusicList).map { AppDriver.word(it) })

        AppDriver.tap(room.binding.ivNextSong)
        assertTrue(plays("Nile Breeze"))
        AppDriver.tap(room.binding.ivPrevSong)
        assertTrue(plays("Desert Rose"))

        // The first mode tap switches to single cycle, and its toast names the mode.
        AppDriver.tap(room.binding.ivMode)
        assertTrue(RoomPeople.toastShows(room.getString(R.string.single_cycle)))
        AppDriver.tap(room.binding.ivNextSong)
        assertTrue(plays("Nile Breeze"))
        // 100 seconds passes the 90-second song's end, and in single cycle the same song plays
        // again.
        wait(Duration.ofSeconds(100))
        assertTrue(plays("Nile Breeze"))
        assertTrue(RoomManager.instance.isMusicPlaying())

        // A second mode tap switches to list loop.
        AppDriver.tap(room.binding.ivMode)
        assertTrue(RoomPeople.toastShows(room.getString(R.string.list_loop)))
        AppDriver.tap(room.binding.ivPrevSong)
        assertTrue(plays("Desert Rose"))
        // 65 seconds passes the 60-second first song, so list loop moves on to the second.
        wait(Duration.ofSeconds(65))
        assertTrue(plays("Nile Breeze"))
    }

    /**
     * The game ends endsIn after now. Amira (9) is on the red team and Bilal (11) on the blue
     * team, with the given scores.
     */
    private fun pk(endsIn: Duration, red: Long = 0, blue: Long = 0): HiCreatePkGameEntity = Gson().fromJson(
        """{"pkEndTime":${System.currentTimeMillis() + endsIn.toMillis()},"redTeamScore":$red,"blueTeamScore":$blue,
            "roomPkUserVOS":[{"userId":9,"nickname":"Amira","teamType":"red"},{"userId":11,"nickname":"Bilal","teamType":"blue"}]}""",
        HiCreatePkGameEntity::class.java)

    @Test
    fun aStartedPkShowsInTheRoomWithItsCountdownAndItsDialog() {
        // PK durations of 5 and 10 are offered; the 5-minute game below matches the first.
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { create_room_pk_duration_sku = "5,10" })
        val seats = arrayOf(driver.seat(1, 9L, "Amira"), driver.seat(2, 11L, "Bilal"))
        val room = driver.enterRoom(driver.roomInfo(*seats), myRoomId = 42L)
        // The mini PK bar is hidden before any game exists.
        assertFalse(room.binding.rlPkMini.isShown)

        AppDriver.tap(room.binding.ivBotBasic)
        val menu = AppDriver.dialog(room, HiRoomBotBasicDialog::class.java)
        AppDriver.clickText(menu.dialog!!.window!!.decorView, room.getString(R.string.pk_big))
        val basic = AppDriver.dialog(room, HiRoomPkBasicDialog::class.java)
        AppDriver.tap(basic.dialog!!.findViewById<View>(R.id.tvConfirm)!!)
        val teams = AppDriver.dialog(room, HiRoomPkChooseTeamDialog::class.java).dialog!!.window!!.decorView
        AppDriver.clickText(teams, "Amira")
        AppDriver.tap(teams.findViewById<View>(R.id.llBlueTeam)!!)
        RoomPeople.later()
        AppDriver.clickText(teams, "Bilal")
        val game = pk(Duration.ofMinutes(5))
        // Both the create answer and the room detail carry the game, so the room learns of it from
        // either response.
        backend.on("createPkGame", game)
        backend.on("fetchRoomInfoDetail", driver.roomInfo(*seats).apply { roomPkVO = game })
        AppDriver.tap(teams.findViewById<View>(R.id.tvSubmit)!!)

        val start = AppDriver.dialog(room, HiRoomPkStartOrEndDialog::class.java)
        // The dialog shown right after creation is in start mode.
        assertTrue(start.startMode)
        assertTrue(room.binding.rlPkMini.isShown)
        assertEquals("PK", AppDriver.word(room.binding.ivPkMode))
        // The 5-minute game has lost a few seconds by now, so the countdown reads 04:xx.
        assertTrue(room.binding.tvPkTime.text.toString(), room.binding.tvPkTime.text.matches(Regex("04:[0-5][0-9]")))
        assertTrue(AppDriver.idleUntil { AppDriver.dialogs(room).none { it is HiRoomPkStartOrEndDialog } })
        assertTrue(room.binding.tvPkTime.text.toString(), room.binding.tvPkTime.text.startsWith("04:"))

        // The live game ends in 4 minutes with red at 120 and blue at 90, so its countdown reads
        // 03:xx.
        backend.on("fetchPkGameInfo", pk(Duration.ofMinutes(4), red = 120, blue = 90))
        AppDriver.tap(room.binding.rlPkMini)
        val now = AppDriver.dialog(room, HiRoomPkNowDialog::class.java)
        assertTrue(AppDriver.idleUntil { now.dialog!!.findViewById<TextView>(R.id.tvCountdown)!!.text.startsWith("03:") })
        AppDriver.assertWhole(now.dialog!!.findViewById<TextView>(R.id.tvCountdown)!!)
        AppDriver.tap(now.dialog!!.findViewById<View>(R.id.tvSendGift)!!)
        // Sending a gift from the live dialog shows the gift mask and opens the gift chooser.
        assertEquals(View.VISIBLE, now.dialog!!.findViewById<View>(R.id.viewGiftMask)!!.visibility)
        AppDriver.dialog(room, HiRoomChatChooseGiftDialog::class.java)

        // Advances at most 300 one-second steps, enough for a 5-minute game, and stops early once
        // the mini bar hides.
        repeat(300) { if (room.binding.rlPkMini.isShown) wait(Duration.ofSeconds(1)) }
        assertFalse(room.binding.rlPkMini.isShown)
        val end = AppDriver.dialog(room, HiRoomPkStartOrEndDialog::class.java)
        assertFalse(end.startMode)
        // Red's 120 beats blue's 90, so red's result reads as a win.
        assertEquals(room.getString(R.string.win), end.dialog!!.findViewById<TextView>(R.id.tvRedResult)!!.text.toString())
        assertFalse(room.binding.rlPkMini.isShown)
        // When the game ends, the live PK dialog closes along with the mini bar.
        assertTrue(AppDriver.dialogs(room).none { it is HiRoomPkNowDialog })
    }
}
