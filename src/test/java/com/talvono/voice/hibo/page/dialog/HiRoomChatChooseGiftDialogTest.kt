/*
 * Drives the room's gift panel end to end under Robolectric against a fake backend. Each test sets
 * what the backend answers for named calls, taps through the room and the panel, then checks the
 * request bodies the backend recorded and what the screen shows. setUp gives every test a
 * logged-in user, 5000 coins, two multiples and four gifts: two with giftType 1 and two with
 * giftType 6 carrying multipleId 1 and 2. openPanel is the shared entry, and tearDown stops the
 * backend after each test.
 */
package com.talvono.voice.hibo.page.dialog

import android.graphics.Color
import android.widget.TextView
import android.view.MotionEvent
import android.view.View
import backend.BackendServer
import com.google.gson.Gson
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.library.entity.LuckyGiftMultipleEntity
import com.talvono.mine.page.activity.HiPurseActivity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.FirstChargeGiftEntity
import com.talvono.voice.hibo.entity.FirstRechargeEntity
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import com.talvono.voice.hibo.page.activity.room.RoomPeople
import com.talvono.voice.hibo.widget.game.GameRoutes
import com.talvono.voice.hibo.widget.game.RoomRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
class HiRoomChatChooseGiftDialogTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, started in
     * setUp and shut down in tearDown.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
        GameRoutes.resetGifts()
        backend.on("fetchTradeTypes", GameRoutes.coins(5000))
        // The lucky gifts below carry multipleId 1 and 2, and the lucky-tab test expects Clover
        // (20) under x10 and Horseshoe (50) under x100.
        backend.on("fetchLuckyGiftMultiples", arrayListOf(LuckyGiftMultipleEntity("x10", 1L), LuckyGiftMultipleEntity("x100", 2L)))
        // Every gift has its own price (10, 500, 20, 50), so the tests find a gift's cell and tell
        // which list is shown by its price text alone.
        backend.on("fetchRoomChatGiftList", arrayListOf(
            gift(101, "Rose", 10, 1), gift(102, "Sports Car", 500, 1),
            gift(201, "Clover", 20, 6, multiple = 1), gift(202, "Horseshoe", 50, 6, multiple = 2),
        ))
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Builds a gift entity by parsing JSON with Gson. multiple defaults to 0, which the classic
     * gifts keep, and every flag is 0 with giftNum 1.
     */
    private fun gift(id: Long, name: String, price: Long, type: Int, multiple: Long = 0) = Gson().fromJson(
        """{"id":$id,"giftName":"$name","giftImg":"https://img.example/$id.png","giftSmallImg":"https://img.example/$id-s.png","giftPrice":$price,
           "giftType":$type,"multipleId":$multiple,"cpKeepsakeFlag":0,"fdKeepsakeFlag":0,"weekListGiftFlag":0,"isChoose":false,"giftNum":1}""",
        HiRoomChatGiftEntity::class.java)

    /**
     * Returns only once the panel shows "500", the Sports Car's price, so no test acts on a panel
     * whose list has not been drawn yet.
     */
    private fun openPanel(): Pair<HiRoomActivity, HiRoomChatChooseGiftDialog> {
        val room = RoomRoutes.enterRoom(backend)
        AppDriver.tap(room.findViewById<View>(R.id.ivGift)!!)
        val panel = AppDriver.dialog(room, HiRoomChatChooseGiftDialog::class.java)
        AppDriver.idleUntil { AppDriver.findText(panel.requireView(), "500") != null }
        return room to panel
    }

    /** Room -> gift button -> the sports car, 7 of them, to everyone on mic (and me) -> the request names the seats, the room shows the gift on each. */
    @Test
    fun sendAGiftToEveryoneOnMic() {
        val (room, panel) = openPanel()
        // The panel's first load asks with searchValue 1, the same value as the giftType of Rose
        // and Sports Car.
        assertTrue(backend.lastBody("fetchRoomChatGiftList")!!.contains("\"searchValue\":1"))
        AppDriver.tap(GameRoutes.giftCell(panel.requireView(), "500")!!)
        AppDriver.tap(panel.requireView().findViewById<View>(R.id.tvChooseNum7)!!)
        // Stubbed after the gift and the count are chosen but before the send tap, so the request
        // that tap makes gets this reply.
        backend.on("fetchRoomChatGift", gift(102, "Sports Car", 500, 1))
        AppDriver.tap(panel.requireView().findViewById<View>(R.id.giftTvSendNew)!!)

        // Waits until the backend has recorded a fetchRoomChatGift request before reading the last
        // body.
        AppDriver.idleUntil { backend.requests("fetchRoomChatGift").isNotEmpty() }
        val body = backend.lastBody("fetchRoomChatGift")!!
        // The body is the failure message, so a mismatch shows the whole request. giftNum 7 is the
        // count tapped above, and userIds 7, 9, 11 are the user and the people on mic named in the
        // test's comment.
        assertTrue(body, body.contains("\"giftId\":102") && body.contains("\"giftNum\":7") && body.contains("\"userIds\":[7,9,11]"))
        // Each receiver gets a label of "x", the count and the nickname. The wait is on Guest
        // Eleven's label before both labels are checked.
        AppDriver.idleUntil { AppDriver.findText(room.window.decorView, "x7 Guest Eleven") != null }
        assertTrue(AppDriver.texts(room).containsAll(listOf("x7 Owner Nine", "x7 Guest Eleven")))
        AppDriver.assertWhole(AppDriver.findText(room.window.decorView, "x7 Guest Eleven")!!)
        // 3.0 is the contrast floor these tests use for readable text.
        assertTrue(AppDriver.contrast(AppDriver.findText(room.window.decorView, "x7 Guest Eleven")!!) >= 3.0)
    }

    /** The classic sub-tab titles read on the strip's ground from the start; a touched one (Cp) turns white, the others stay readable. */
    @Test
    fun classicSubTabTitleReadsOnceChosen() {
        val (_, panel) = openPanel()
        // All four titles must already reach the contrast floor before any touch.
        assertTrue(listOf(R.id.tvHotGift, R.id.tvCp, R.id.tvFlag, R.id.tvExclusive).all { AppDriver.contrast(panel.requireView().findViewById<TextView>(it)!!) >= 3.0 })
        val cp = panel.requireView().findViewById<TextView>(R.id.tvCp)!!
        AppDriver.tap(cp)
        AppDriver.idle()
        // The touched title turns pure white. The same check on all four is then repeated, so the
        // change cannot leave another title unreadable.
        assertEquals(Color.WHITE, cp.currentTextColor)
        assertTrue(listOf(R.id.tvHotGift, R.id.tvCp, R.id.tvFlag, R.id.tvExclusive).all { AppDriver.contrast(panel.requireView().findViewById<TextView>(it)!!) >= 3.0 })
    }

    /** The lucky tab loads the lucky gifts of the first multiple; the second multiple's tab shows its own. */
    @Test
    fun luckyTabShowsTheGiftsOfTheChosenMultiple() {
        val (_, panel) = openPanel()
        AppDriver.tap(panel.requireView().findViewById<View>(R.id.llLucky)!!)
        // "20" is Clover's price, so its appearance shows the first multiple's gifts.
        AppDriver.idleUntil { AppDriver.findText(panel.requireView(), "20") != null }
        assertTrue(AppDriver.texts(panel.requireView()).contains("20"))
        // Several list requests have been recorded by now, so any of them may carry searchValue 6.
        // The body is cloned so that reading it does not drain the recorded buffer.
        assertTrue(backend.requests("fetchRoomChatGiftList").any { it.body.clone().readUtf8().contains("\"searchValue\":6") })
        assertTrue(listOf("x10", "x100").all { AppDriver.contrast(AppDriver.findText(panel.requireView(), it)!!) >= 3.0 })
        GameRoutes.tap(panel.requireView(), "x100")
        AppDriver.idleUntil { AppDriver.findText(panel.requireView(), "50") != null }
        assertTrue(AppDriver.texts(panel.requireView()).contains("50"))
        // Only the chosen multiple's label is white.
        assertTrue(AppDriver.findText(panel.requireView(), "x100")!!.currentTextColor == Color.WHITE && AppDriver.findText(panel.requireView(), "x10")!!.currentTextColor != Color.WHITE)
    }

    /** A new payer: gift panel -> first-charge badge -> the pack's gifts -> recharge opens the wallet. */
    @Test
    fun firstChargePackOpensFromThePanel() {
        // Logs in again with firstChargeFlag 1 before the panel opens, replacing the plain login
        // from setUp.
        AppDriver.saveLogin { firstChargeFlag = 1 }
        backend.on("fetchFirstRechargeInfo", Gson().fromJson("""{"state":1}""", FirstRechargeEntity::class.java))
        // The award with awardNum 3 has awardType 7 and the one with awardNum 7 has awardType 1.
        // The text check below expects only the second with a day suffix.
        backend.on("fetchFirstChargeGiftList", arrayListOf(
            Gson().fromJson("""{"id":1,"awardIcon":"https://img.example/a1.png","awardType":7,"awardNum":3}""", FirstChargeGiftEntity::class.java),
            Gson().fromJson("""{"id":2,"awardIcon":"https://img.example/a2.png","awardType":1,"awardNum":7}""", FirstChargeGiftEntity::class.java),
        ))
        val (room, panel) = openPanel()
        assertEquals("Recharge", AppDriver.word(panel.requireView().findViewById<View>(R.id.ivFirstCharge)!!))
        AppDriver.tap(panel.requireView().findViewById<View>(R.id.ivFirstCharge)!!)
        val pack = AppDriver.dialog(room, HiFirstChargeDialog::class.java)
        assertTrue(backend.lastBody("fetchFirstChargeGiftList")!!.contains("\"type\":2"))
        assertTrue(AppDriver.texts(pack.requireView()).containsAll(listOf("* 3", "* 7 d")))
        AppDriver.tap(pack.requireView().findViewById<View>(R.id.tvStart)!!)
        AppDriver.idle()
        // The wallet opening is checked through the next activity Robolectric recorded as started
        // from the room.
        assertEquals(HiPurseActivity::class.java.name, shadowOf(room).nextStartedActivity?.component?.className)
    }

    /** The backpack tab shows only the gifts the user holds; one sent from it goes out as a backpack gift to the seats. */
    @Test
    fun sendFromTheBackpack() {
        val (_, panel) = openPanel()
        // Restubbed after the panel opened, so only the backpack tab's reload gets counts: Rose
        // holds 4 and Sports Car 0.
        backend.on("fetchRoomChatGiftList", arrayListOf(gift(101, "Rose", 10, 1).apply { backpackGiftNum = 4 }, gift(102, "Sports Car", 500, 1).apply { backpackGiftNum = 0 }))
        AppDriver.tap(panel.requireView().findViewById<View>(R.id.llKnapsack)!!)
        // "500" vanishing shows that the Sports Car, held 0 times, is left out of the backpack
        // list.
        AppDriver.idleUntil { AppDriver.findText(panel.requireView(), "500") == null }
        assertTrue(backend.lastBody("fetchRoomChatGiftList")!!.contains("\"searchValue\":100"))
        AppDriver.tap(GameRoutes.giftCell(panel.requireView(), "10")!!)
        backend.on("fetchRoomChatGift", gift(101, "Rose", 10, 1))
        AppDriver.tap(panel.requireView().findViewById<View>(R.id.giftTvSendNew)!!)
        AppDriver.idleUntil { backend.requests("fetchRoomChatGift").isNotEmpty() }
        val body = backend.lastBody("fetchRoomChatGift")!!
        // isPackage true marks a backpack send. The receivers are the same three users as in the
        // classic send.
        assertTrue(body, body.contains("\"giftId\":101") && body.contains("\"isPackage\":true") && body.contains("\"userIds\":[7,9,11]"))
    }

    /** A count of 0 (the count box touched while empty) is refused with a toast: nothing is sent and the panel stays. */
    @Test
    fun sendWithCountZeroSendsNothing() {
        val (room, panel) = openPanel()
        // A single ACTION_DOWN is dispatched straight to the empty count box instead of a full
        // tap.
        panel.requireView().findViewById<View>(R.id.etYourNum)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        AppDriver.tap(panel.requireView().findViewById<View>(R.id.giftTvSendNew)!!)
        RoomPeople.toastShows("Please enter the number of gifts")
        // No recorded send, with the panel still among the room's dialogs, shows the send stopped
        // before any request or dismissal.
        assertEquals(0, backend.requests("fetchRoomChatGift").size)
        assertTrue(AppDriver.dialogs(room).contains(panel))
    }
}
