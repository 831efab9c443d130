/*
 * Drives the owner's settings screens from a room the user owns. They cover editing name, password
 * and announcement with a cover upload, refusing a short password, buying a mic layout, choosing
 * and uploading backgrounds, and the room-data and reward screens. Each test registers backend
 * answers, opens HiRoomSettingActivity from the room and follows AppDriver.next into each
 * sub-screen. Uploads are answered through fetchVptOss with its host set to the test server's base
 * URL, so the picked file's upload reaches the same BackendServer. Checks end on request bodies
 * and on the room screen's refreshed state.
 */
package com.talvono.voice.hibo.page.activity.room

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.common.entity.HiRoomTodayEntity
import com.talvono.common.entity.HiThemeBgEntity
import com.talvono.common.entity.vpt.VptOssEntity
import com.talvono.common.page.dialog.CommonConfirmWhiteDialog
import com.talvono.common.page.dialog.HiMasterSeeRoomInfoDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.MicTypeEntity
import com.talvono.voice.hibo.entity.room.RoomRewardInfoEntity
import com.talvono.voice.hibo.page.activity.HiAddRoomThemeActivity
import com.talvono.voice.hibo.page.fragment.room.Mic10TypeFragment
import com.talvono.voice.hibo.page.fragment.room.Mic12TypeFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** The owner's room settings: name, password, announcement, cover, mic layout, background, room data and rewards. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsTest {

    private val backend = BackendServer()
    private val driver = RoomDriver(backend)

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        // After shutdown, two seconds of main-looper time run the tasks the test left queued.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun <T : View> View.at(id: Int): T = findViewById(id)!!

    /** The user waits a moment: blankj's debounced clicks refuse a second tap within a second. */
    private fun pause() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Enters room 42 as its owner and fails at once if the room does not count itself as the
     * user's.
     */
    private fun ownerRoom(): HiRoomActivity {
        val room = driver.enterRoom(myRoomId = 42L)
        assertTrue(room.isMyRoom)
        return room
    }

    private fun openSettings(room: HiRoomActivity): HiRoomSettingActivity {
        AppDriver.tap(room.binding.ivSettings)
        return AppDriver.next(room, HiRoomSettingActivity::class.java)
    }

    /**
     * Polls for a toast with AppDriver's limit of 3. It returns the plain toast text, or for a
     * custom toast view the texts inside it joined by spaces, or null if no toast appeared.
     */
    private fun toast(): String? {
        AppDriver.idleUntil(3) { ShadowToast.getLatestToast() != null }
        ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
        return ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).joinToString(" ") }
    }

    /**
     * Each mic type entry has an expireTime of 0.
     */
    private fun micType(type: Int) = Gson().fromJson("{\"micType\":$type,\"expireTime\":0}", MicTypeEntity::class.java)

    private fun answerUpload() {
        // The OSS host is the hibo.baseUrl system property with any trailing slash removed. The
        // property must be set, or the !! throws before any upload.
        backend.on("fetchVptOss", VptOssEntity().apply { host = System.getProperty("hibo.baseUrl")!!.trimEnd('/'); policy = "p"; signature = "s"; accessid = "a" })
        backend.on("uploadRequestBody", null)
    }

    @Test
    fun theOwnerRenamesLocksAndAnnouncesTheRoom() {
        val room = ownerRoom()
        answerUpload()
        backend.on("alterRoomInfo", null)
        val settings = openSettings(room)
        settings.window.decorView.at<EditText>(R.id.etRoomName).setText("Night Owls")
        // 2468 has the four digits the save accepts, unlike the three in
        // aThreeDigitPasswordIsRefused.
        settings.window.decorView.at<EditText>(R.id.etRoomRoomPwd).setText("2468")

        pause()
        AppDriver.tap(settings.window.decorView.at<View>(R.id.itemRoomRoomNotify))
        val notice = AppDriver.next(settings, HiRoomNotificationActivity::class.java)
        notice.window.decorView.at<EditText>(R.id.contentEditText).setText("Poems at ten")
        AppDriver.tap(notice.window.decorView.at<View>(R.id.saveButton))
        // Saving the announcement finishes the notification screen at once.
        assertTrue(notice.isFinishing)

        pause()
        // pickPhoto returns the chosen file, and its name must later appear in the save body as
        // the cover.
        val photo = AppDriver.pickPhoto(settings.window.decorView.at(R.id.ivRoomAva), "cover")
        assertTrue(AppDriver.idleUntil { backend.requests("uploadRequestBody").isNotEmpty() })
        // A condition that is never true makes idleUntil idle for its whole limit, which gives the
        // upload time to finish.
        AppDriver.idleUntil(2) { false }

        // The refreshed room info carries the new name and announcement, and the room screen must
        // show both after the save.
        backend.on("fetchRoomInfoDetail", driver.roomInfo(driver.seat(1, 9L, "Amira")).apply { roomName = "Night Owls"; roomAnnouncement = "Poems at ten" })
        AppDriver.tap(settings.window.decorView.at<View>(R.id.saveButton))
        assertTrue(AppDriver.idleUntil { backend.lastBody("alterRoomInfo") != null })
        val body = backend.lastBody("alterRoomInfo")!!
        assertTrue(body, body.contains("\"roomName\":\"Night Owls\"") && body.contains("\"password\":\"2468\"") &&
            body.contains("\"roomAnnouncement\":\"Poems at ten\"") && body.contains(photo.name))
        assertTrue(AppDriver.idleUntil { settings.isFinishing })
        assertTrue(AppDriver.idleUntil { room.binding.tvRoomName.text.toString() == "Night Owls" && room.binding.tvRoomDesc.text.toString() == "Poems at ten" })
    }

    /** A room whose info has no announcement still opens its settings, its name filled in. */
    @Test
    fun aRoomWithoutAnnouncementOpensItsSettings() {
        val room = driver.enterRoom(driver.roomInfo(driver.seat(1, 9L, "Amira")).apply { roomAnnouncement = null }, myRoomId = 42L)
        val settings = openSettings(room)
        assertEquals("Evening Lounge", settings.window.decorView.at<EditText>(R.id.etRoomName).text.toString())
    }

    @Test
    fun aThreeDigitPasswordIsRefused() {
        val room = ownerRoom()
        val settings = openSettings(room)
        settings.window.decorView.at<EditText>(R.id.etRoomRoomPwd).setText("246")
        // Save is tapped with only three digits in the password field.
        AppDriver.tap(settings.window.decorView.at<View>(R.id.saveButton))

        assertEquals(settings.getString(R.string.password_length_must4), toast())
        assertTrue(backend.requests("alterRoomInfo").isEmpty())
        // The save shows the password_length_must4 toast, sends no alterRoomInfo and keeps the
        // screen open.
        assertFalse(settings.isFinishing)
    }

    @Test
    fun theOwnerBuysTheConstellationLayoutAndTheRoomSwitchesToIt() {
        // Mic types 1 and 2 are offered, and the purchase must post type 2 in both the payload and
        // the object result.
        backend.on("fetchMicTypeList", arrayListOf(micType(1), micType(2)))
        backend.on("postRoomPayload", null)
        backend.on("postObjectResult", null)
        val room = ownerRoom()
        // The room starts with the 10-mic layout fragment in micFrameLayout.
        assertTrue(room.supportFragmentManager.findFragmentById(R.id.micFrameLayout) is Mic10TypeFragment)
        val settings = openSettings(room)

        pause()
        AppDriver.tap(settings.window.decorView.at<View>(R.id.roomTypeLayout))
        val types = AppDriver.next(settings, HiRoomTypeActivity::class.java)
        assertTrue(AppDriver.idleUntil { backend.requests("fetchMicTypeList").isNotEmpty() })
        pause()
        AppDriver.tap(types.window.decorView.at<View>(R.id.llConstellation))
        AppDriver.idleUntil(2) { false }
        // Constellation is selected first. llTimeLimit then asks for confirmation in
        // CommonConfirmWhiteDialog before the purchase is sent.
        AppDriver.tap(types.window.decorView.at<View>(R.id.llTimeLimit))
        val confirm = AppDriver.dialog(types, CommonConfirmWhiteDialog::class.java)
        AppDriver.tap(confirm.dialog!!.findViewById<View>(R.id.tvConfirm)!!)

        assertTrue(AppDriver.idleUntil { backend.lastBody("postObjectResult") != null })
        assertTrue(backend.lastBody("postRoomPayload")!!.contains("\"type\":2"))
        assertTrue(backend.lastBody("postObjectResult")!!.contains("\"type\":2"))
        assertTrue(AppDriver.idleUntil { room.supportFragmentManager.findFragmentById(R.id.micFrameLayout) is Mic12TypeFragment })
        // Once bought, the room swaps its mic frame to Mic12TypeFragment, and both the type screen
        // and the settings screen finish.
        assertTrue(AppDriver.idleUntil { types.isFinishing && settings.isFinishing })
    }

    @Test
    fun theOwnerPicksAServerThemeAndUploadsAnOwnBackground() {
        // Server themes: bg1 is in use and bg2 is not, and both are reviewed.
        backend.on("fetchThemeBgList", listOf(
            HiThemeBgEntity().apply { id = 1L; imageUrl = "https://img.example/bg1.png"; isUse = 1; reviewStatus = 1 },
            HiThemeBgEntity().apply { id = 2L; imageUrl = "https://img.example/bg2.png"; isUse = 0; reviewStatus = 1 },
        ))
        // The user's own backgrounds, one reviewed and one not. Their grid shows three cells, an
        // Add cell first and then these two.
        backend.on("fetchThemeBgPage", listOf(
            HiThemeBgEntity().apply { id = 7L; imageUrl = "https://img.example/mine7.png"; isUse = 0; reviewStatus = 1 },
            HiThemeBgEntity().apply { id = 8L; imageUrl = "https://img.example/mine8.png"; isUse = 0; reviewStatus = 0 },
        ))
        backend.on("useRoomBackground", null)
        backend.on("diyRoomBackground", null)
        answerUpload()
        val room = ownerRoom()
        val settings = openSettings(room)

        pause()
        assertEquals("Background", AppDriver.word(settings.window.decorView.at<View>(R.id.itemBgPic)))
        AppDriver.tap(settings.window.decorView.at<View>(R.id.itemBgPic))
        val themes = AppDriver.next(settings, HiRoomBackgroundSettingActivity::class.java)
        val pager = themes.window.decorView.at<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        val grids = ArrayList<RecyclerView>()
        assertTrue(AppDriver.idleUntil {
            grids.clear()
            collectLists(pager, grids)
            // The pager's RecyclerViews are gathered again on each poll until there are two, each
            // with at least two items.
            grids.size == 2 && grids.all { (it.adapter?.itemCount ?: 0) >= 2 }
        })
        // The grid with three items is the user's own, because of the Add cell. The other is the
        // server grid.
        val mine = grids.first { it.adapter!!.itemCount == 3 }
        val server = grids.first { it != mine }

        AppDriver.clickText(themes.window.decorView, themes.getString(R.string.me))
        assertTrue(AppDriver.idleUntil { mine.childCount == 3 })
        // Waits until the scroll leaves the grid wholly within the pager's width.
        assertTrue(AppDriver.idleUntil { pager.computeScroll(); IntArray(2).also { mine.getLocationInWindow(it) }[0].let { x -> x >= 0 && x + mine.width <= pager.width } })
        // Cell 0 is labelled Add and cell 1 has no label.
        assertEquals(listOf("Add", null), (0..1).map { AppDriver.word(mine.getChildAt(it).at(R.id.ivBg)) })
        AppDriver.tap(mine.getChildAt(0))
        val add = AppDriver.next(themes, HiAddRoomThemeActivity::class.java)
        pause()
        val photo = AppDriver.pickPhoto(add.window.decorView.at(R.id.ivBg), "theme")
        assertTrue(AppDriver.idleUntil { add.imageUrl != null })
        val listed = backend.requests("fetchThemeBgPage").size
        AppDriver.tap(add.window.decorView.at<View>(R.id.tvSave))
        assertTrue(AppDriver.idleUntil { backend.lastBody("diyRoomBackground") != null })
        assertTrue(backend.lastBody("diyRoomBackground")!!.contains(photo.name))
        // Saving posts the picked file's name to diyRoomBackground, and the user's list must then
        // be fetched again beyond the count kept in listed.
        assertTrue(AppDriver.idleUntil { backend.requests("fetchThemeBgPage").size > listed })

        // Robolectric never draws: a frame lets the tab strip's slide to "me" end, as on a device, before the next tap.
        themes.window.decorView.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888))) }
        AppDriver.clickText(themes.window.decorView, themes.getString(R.string.theme))
        assertTrue(AppDriver.idleUntil { server.childCount == 2 })
        assertTrue(AppDriver.idleUntil { pager.computeScroll(); IntArray(2).also { server.getLocationInWindow(it) }[0].let { x -> x >= 0 && x + server.width <= pager.width } })
        AppDriver.tap(server.getChildAt(1))
        AppDriver.idle()
        // Choosing bg2, row 1, must move the ivChoose mark to it and off row 0.
        assertEquals(View.VISIBLE, server.getChildAt(1).at<View>(R.id.ivChoose).visibility)
        assertEquals(View.GONE, server.getChildAt(0).at<View>(R.id.ivChoose).visibility)
        val refreshes = backend.requests("fetchRoomInfoDetail").size
        AppDriver.tap(themes.window.decorView.at<View>(R.id.tvSave))
        assertTrue(AppDriver.idleUntil { backend.lastBody("useRoomBackground") != null })
        val body = backend.lastBody("useRoomBackground")!!
        assertTrue(body, body.contains("\"backgroundId\":2") && body.contains("\"roomId\":42"))
        assertTrue(AppDriver.idleUntil { themes.isFinishing })
        // Save posts backgroundId 2 for room 42, finishes the screen and causes a further room
        // info fetch beyond the count kept in refreshes.
        assertTrue(AppDriver.idleUntil { backend.requests("fetchRoomInfoDetail").size > refreshes })
    }

    /**
     * Depth-first walk that adds every RecyclerView, nested ones included, in child order.
     */
    private fun collectLists(view: View, into: MutableList<RecyclerView>) {
        if (view is RecyclerView) into.add(view)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collectLists(view.getChildAt(i), into)
    }

    @Test
    fun theOwnerSeesTodaysRoomDataAndClaimsTheReward() {
        // The card must show today's data of 31 follows, 540 gifts and 1200 hot as plain numbers.
        backend.on("fetchRoomToday", HiRoomTodayEntity().apply { roomName = "Evening Lounge"; follow = 31L; numberOfGifts = 540L; roomHot = 1200L; roomSynopsis = "Songs after nine" })
        // Income is 7000 and the reward 350, which is 5% of 7000. The policy list includes level 2
        // at 8%, and the reward list must show it.
        backend.on("fetchRoomRewardInfo", RoomRewardInfoEntity().apply {
            rewardGold = 350; rewardPercent = 5; totalIncome = 7000
            rewardPolicyList = listOf(
                RoomRewardInfoEntity.RewardPolicyListDTO().apply { level = 1; incomeTarget = 5000; awardPercent = 5 },
                RoomRewardInfoEntity.RewardPolicyListDTO().apply { level = 2; incomeTarget = 20000; awardPercent = 8 },
            )
        })
        backend.on("roomRewardReceive", null)
        val room = ownerRoom()

        AppDriver.tap(room.binding.ivAva)
        val today = AppDriver.dialog(room, HiMasterSeeRoomInfoDialog::class.java)
        val card = today.dialog!!.window!!.decorView
        assertTrue(AppDriver.idleUntil { card.at<TextView>(R.id.tvGiftCount).text.toString() == "540" })
        assertEquals("31", card.at<TextView>(R.id.tvFollow).text.toString())
        assertEquals("1200", card.at<TextView>(R.id.tvHot).text.toString())
        assertTrue(backend.lastBody("fetchRoomToday")!!.contains("\"searchValue\":42"))
        assertEquals("Report", AppDriver.word(card.at(R.id.ivRoom)))
        // The card's ivAva is shown with a background and no image drawable.
        assertTrue(card.at<ImageView>(R.id.ivAva).run { isShown && drawable == null && background != null })
        pause()
        // llConfirm on the card opens the room's settings screen.
        AppDriver.tap(card.at<View>(R.id.llConfirm))

        val settings = AppDriver.next(room, HiRoomSettingActivity::class.java)
        pause()
        AppDriver.tap(settings.window.decorView.at<View>(R.id.itemRoomReward))
        val reward = AppDriver.next(settings, HiRoomRewardActivity::class.java)
        val root = reward.window.decorView
        assertTrue(AppDriver.idleUntil { root.at<TextView>(R.id.tvTotalIncome).text.toString() == "7000" })
        assertEquals("350", root.at<TextView>(R.id.tvRewardGold).text.toString())
        assertEquals("5%", root.at<TextView>(R.id.tvRewardPercent).text.toString())
        val rows = root.at<RecyclerView>(R.id.rvReward)
        // On failure the message reports the list's size, its item count and every text on the
        // screen.
        assertTrue("${rows.width}x${rows.height} n=${rows.adapter?.itemCount} ${AppDriver.texts(root)}", AppDriver.idleUntil { AppDriver.findText(root, "8%") != null })

        pause()
        AppDriver.tap(root.at<View>(R.id.tvReceive))
        assertTrue(AppDriver.idleUntil { root.at<TextView>(R.id.tvTotalIncome).text.toString() == "0" })
        assertTrue(backend.requests("roomRewardReceive").size == 1)
        // Claiming resets total income to 0, sends exactly one receive request and shows the
        // report_success toast.
        assertEquals(reward.getString(R.string.report_success), toast())
    }
}
