/*
 * Exercises the room's people features end to end: the online list and the user card opened from
 * it, kicking a seated user out, being kicked out as a listener, and the owner's admin, blocklist
 * and mute lists. Each test enters a room through RoomDriver and registers backend replies before
 * the tap that fetches them. It then checks the toast shown and the JSON body of the last request
 * sent under that name. The tests run in Robolectric's native graphics mode, under which views are
 * drawn with real graphics, so sizes and colours can be measured.
 */
package com.talvono.voice.hibo.page.activity.room

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.netease.nimlib.LocalChatRoom
import com.talvono.common.dialog.room.RoomInputMsgDialogFragment
import com.talvono.common.page.dialog.ConfirmBottomDialog
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.common.page.dialog.HiRoomUserDetailsDialog
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiReportActivity
import com.talvono.voice.hibo.page.dialog.HiMoveUpRoomDialog
import com.talvono.voice.hibo.page.dialog.HiRoomActiveListDialog
import com.talvono.voice.hibo.page.dialog.HiRoomChatChooseGiftDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.talvono.voice.hibo.page.activity.room.RoomPeople.admin
import com.talvono.voice.hibo.page.activity.room.RoomPeople.detail
import com.talvono.voice.hibo.page.activity.room.RoomPeople.later
import com.talvono.voice.hibo.page.activity.room.RoomPeople.loaded
import com.talvono.voice.hibo.page.activity.room.RoomPeople.shownOn
import com.talvono.voice.hibo.page.activity.room.RoomPeople.toastShows
import testing.AppDriver

/** The room's people: the online list and a user's card, kicking out and being kicked out, the owner's lists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomUsersTest {

    private val backend = BackendServer()
    private val driver = RoomDriver(backend)

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun theOnlineListOpensAUsersCardAndItsActions() {
        val room = driver.enterRoom(driver.owned(driver.seat(1, 11L, "Bilal")), myRoomId = 42L)
        backend.on("fetchAdminList", listOf(admin(7L, "me", 1), admin(11L, "Bilal", 2), admin(12L, "Carol", 0)))
        backend.on("fetchRoomUserDetail", detail("Carol"))
        // These three action endpoints get null replies; the test checks only what was sent to
        // them and the toasts that follow.
        backend.on("followUser", null)
        backend.on("bindUserRoom", null)
        backend.on("bindUserRelation", null)
        AppDriver.tap(room.binding.tvPopularVale)
        val online = AppDriver.dialog(room, HiRoomActiveListDialog::class.java)
        val list = online.dialog!!.window!!.decorView
        val rows = listOf(AppDriver.row(list, "Bilal"), AppDriver.row(list, "Carol"))
        // Every online row must be between 1 and 80 pixels high; the failure message lists the
        // measured heights.
        assertTrue(rows.map { it.height }.toString(), rows.all { it.height in 1..80 })
        AppDriver.assertWhole(AppDriver.findText(list, "Carol")!!)

        // Opens a user's card. The fetchRoomAdmins reply is first replaced with a single entry for
        // this user, so each card opened gets the named user's entry. later() runs before the
        // click, and the dialog is returned through loaded with the name. from defaults to the
        // first online list's decor view.
        fun card(name: String, id: Long, from: View = list): HiRoomUserDetailsDialog {
            backend.on("fetchRoomAdmins", listOf(admin(id, name, 0)))
            later()
            driver.clickItem(from, name)
            return loaded(AppDriver.dialog(room, HiRoomUserDetailsDialog::class.java), name)
        }

        // Following Carol must show the "followed" toast and send her id 12 as targetUserId.
        AppDriver.tap(shownOn(card("Carol", 12L), R.id.ivBotFans))
        assertTrue(toastShows(room.getString(R.string.followed)))
        assertTrue(backend.lastBody("followUser")!!.contains("\"targetUserId\":12"))

        val bilal = card("Bilal", 11L)
        // Bilal's card must label its mute, mention and clear-charm buttons with exactly these
        // words.
        assertEquals("Mute", AppDriver.word(shownOn(bilal, R.id.ivBotVioce)))
        assertEquals("Mention", AppDriver.word(shownOn(bilal, R.id.ivBotUserCue)))
        assertEquals("Clear charm", AppDriver.word(shownOn(bilal, R.id.ivClearCharm1)))
        AppDriver.tap(shownOn(bilal, R.id.ivBotVioce))
        assertTrue(toastShows(room.getString(R.string.the_other_party_is_muted)))
        // The mute tap is expected to send Bilal's id with relationType 6, the same value the
        // owner's mute list uses in the last test.
        assertTrue(backend.lastBody("bindUserRoom")!!.let { it.contains("\"userId\":11") && it.contains("\"relationType\":6") })

        val carol = card("Carol", 12L)
        // The card's name, country icon and pretty id must each reach a contrast of at least 3.0.
        assertTrue(listOf(R.id.tvName, R.id.ivCountryIcon, R.id.prettyId).all { AppDriver.contrast(carol.dialog!!.findViewById(it)!!) >= 3.0 })
        assertEquals("Admin", AppDriver.word(shownOn(carol, R.id.ivBotDealAdmin)))
        AppDriver.tap(shownOn(carol, R.id.ivBotDealAdmin))
        assertTrue(toastShows(room.getString(R.string.the_user_has_been_set_as_an_administrator)))
        // Making Carol an admin is expected to send her id with relationType 2.
        assertTrue(backend.lastBody("bindUserRoom")!!.let { it.contains("\"userId\":12") && it.contains("\"relationType\":2") })

        // Report, then the second option, then confirm blocks Carol, which must produce a
        // bindUserRelation request with targetUserId 12.
        AppDriver.tap(shownOn(card("Carol", 12L), R.id.ivReport1))
        AppDriver.tap(shownOn(AppDriver.dialog(room, ConfirmBottomDialog::class.java), R.id.tvOpiniton2))
        AppDriver.tap(shownOn(AppDriver.dialog(room, ConfirmDialog::class.java), R.id.tvConfirm))
        assertTrue(toastShows(room.getString(R.string.blocked)))
        assertTrue(backend.lastBody("bindUserRelation")!!.contains("\"targetUserId\":12"))

        val reported = card("Carol", 12L)
        AppDriver.tap(shownOn(reported, R.id.ivReport1))
        // The first report option opens HiReportActivity instead. The card is cancelled and the
        // saveUserServiceRecord reply is registered before submitting; the submitted body must
        // name Carol as objectId 12.
        AppDriver.tap(shownOn(AppDriver.dialog(room, ConfirmBottomDialog::class.java), R.id.tvOpiniton1))
        val report = AppDriver.next(room, HiReportActivity::class.java)
        reported.dialog!!.cancel()
        backend.on("saveUserServiceRecord", null)
        AppDriver.tap(report.findViewById<View>(R.id.tvOther)!!)
        report.findViewById<EditText>(R.id.reportEtContent)!!.setText("spam")
        AppDriver.tap(report.findViewById<View>(R.id.report_btn_submit)!!)
        assertTrue(AppDriver.idleUntil { backend.lastBody("saveUserServiceRecord") != null })
        assertTrue(backend.lastBody("saveUserServiceRecord")!!, backend.lastBody("saveUserServiceRecord")!!.contains("\"objectId\":12"))

        AppDriver.tap(shownOn(card("Carol", 12L), R.id.ivBotUserInfo))
        AppDriver.next(room, HiRoomUserInfoDetailActivity::class.java)
        // No reply is registered for fetchVptUserInfo; only the request it sends, with searchValue
        // 12, is checked.
        assertTrue(AppDriver.idleUntil { backend.lastBody("fetchVptUserInfo") != null })
        assertTrue(backend.lastBody("fetchVptUserInfo")!!, backend.lastBody("fetchVptUserInfo")!!.contains("\"searchValue\":12"))

        AppDriver.tap(shownOn(card("Carol", 12L), R.id.ivBotGift))
        AppDriver.dialog(room, HiRoomChatChooseGiftDialog::class.java).dialog!!.cancel()

        // The online list is opened again, and the card is taken from this new dialog's decor
        // view, passed as from.
        AppDriver.tap(room.binding.tvPopularVale)
        AppDriver.tap(shownOn(card("Bilal", 11L, AppDriver.dialog(room, HiRoomActiveListDialog::class.java).dialog!!.window!!.decorView), R.id.ivBotUserCue))
        val input = AppDriver.dialog(room, RoomInputMsgDialogFragment::class.java)
        val typed = input.dialog!!.findViewById<EditText>(R.id.etMessage)!!
        // The mention button prefills "@Bilal " with a trailing space, so appending "hi" gives the
        // message "@Bilal hi".
        assertEquals("@Bilal ", typed.text.toString())
        typed.append("hi")
        AppDriver.tap(input.dialog!!.findViewById<View>(R.id.tvSend)!!)
        assertTrue(AppDriver.idleUntil { AppDriver.findText(room.binding.rvChatRoomMsg, "@Bilal hi") != null })
        val mention = AppDriver.findText(room.binding.rvChatRoomMsg, "@Bilal hi")!!.text as Spanned
        // Exactly one ForegroundColorSpan must cover the first character, the @, and its colour
        // must be Color.RED.
        assertEquals(Color.RED, mention.getSpans(0, 1, ForegroundColorSpan::class.java).single().foregroundColor)
    }

    @Test
    fun theOwnerKicksAUserOutOfTheRoom() {
        val room = driver.enterRoom(driver.owned(driver.seat(1, 11L, "Bilal")), myRoomId = 42L)
        backend.on("fetchRoomAdmins", listOf(admin(11L, "Bilal", 0)))
        backend.on("fetchRoomUserDetail", detail("Bilal"))
        backend.on("kickRoomUser", null)
        // The refreshed room info is owned() with no seat passed, so after the kick the test waits
        // for the first seat's name to become empty.
        backend.on("fetchRoomInfoDetail", driver.owned())

        // voiceBitViews[0] is the view the test expects for seat 1, where Bilal sits.
        AppDriver.tap(room.voiceBitViews[0])
        AppDriver.tap(shownOn(loaded(AppDriver.dialog(room, HiRoomUserDetailsDialog::class.java), "Bilal"), R.id.ivBotMoveUpRoom))
        AppDriver.tap(shownOn(AppDriver.dialog(room, HiMoveUpRoomDialog::class.java), R.id.tvOneHour))

        assertTrue(AppDriver.idleUntil { room.voiceBitViews[0].tvName.text.isEmpty() })
        val body = backend.lastBody("kickRoomUser")!!
        // Choosing one hour is expected to send Bilal's id 11 with type 2.
        assertTrue(body, body.contains("\"userId\":11") && body.contains("\"type\":2"))
    }

    @Test
    fun aListenerKickedOutIsToldAndTheRoomCloses() {
        val room = driver.enterRoom()

        // The kick arrives through LocalChatRoom rather than the backend. The room activity must
        // then finish and show the removal toast.
        LocalChatRoom.get().kickOut("yx42")

        assertTrue(AppDriver.idleUntil { room.isFinishing })
        assertTrue(toastShows(room.getString(R.string.you_were_removed_from_the_room)))
    }

    @Test
    fun theOwnerListsAndLiftsAdminsBlacklistAndMutes() {
        val room = driver.enterRoom(driver.owned(driver.seat(1, 11L, "Bilal")).apply { yxRoomId = "4242" }, myRoomId = 42L)
        AppDriver.tap(room.binding.ivSettings)
        val settings = AppDriver.next(room, HiRoomSettingActivity::class.java)

        // In each of the three lists, the relationType sent on removal equals the third value
        // given to admin() for that list: 2 for admins, 4 for the blocklist and 6 for mutes.
        backend.on("fetchRoomAdmins", listOf(admin(11L, "Bilal", 2), admin(12L, "Carol", 2)))
        backend.on("ubBindUserRoom", null)
        AppDriver.tap(settings.binding.itemAdmin)
        val admins = AppDriver.next(settings, HiRoomAdminListActivity::class.java)
        // The first row is only looked up; the removal is made through the second row's
        // ivDealAdmin button.
        AppDriver.row(admins.window.decorView, "Bilal")
        AppDriver.tap(AppDriver.row(admins.window.decorView, "Carol").findViewById<View>(R.id.ivDealAdmin)!!)
        assertTrue(toastShows(room.getString(R.string.succeeded_in_removing_an_administrator)))
        assertTrue(backend.lastBody("ubBindUserRoom")!!.let { it.contains("\"userId\":12") && it.contains("\"relationType\":2") })

        backend.on("fetchAdminDetails", listOf(admin(13L, "Dana", 4), admin(14L, "Eli", 4)))
        AppDriver.tap(settings.binding.itemBlocklist)
        // The blocklist and the mute list open the same activity class. Each is served its own
        // reply, from fetchAdminDetails and fetchAdminRoster respectively.
        val blocked = AppDriver.next(settings, HiRoomBlackOrForbiddenListActivity::class.java)
        AppDriver.row(blocked.window.decorView, "Dana")
        AppDriver.tap(AppDriver.row(blocked.window.decorView, "Eli").findViewById<View>(R.id.ivDealAdmin)!!)
        assertTrue(toastShows(room.getString(R.string.succeeded_in_removing_the_blacklist)))
        assertTrue(backend.lastBody("ubBindUserRoom")!!.let { it.contains("\"userId\":14") && it.contains("\"relationType\":4") })

        backend.on("fetchAdminRoster", listOf(admin(15L, "Faris", 6), admin(16L, "Gala", 6)))
        // Unmuting is expected on bindUserRoomUb, while the other two removals go to
        // ubBindUserRoom.
        backend.on("bindUserRoomUb", null)
        AppDriver.tap(settings.binding.itemForbiddenList)
        val muted = AppDriver.next(settings, HiRoomBlackOrForbiddenListActivity::class.java)
        AppDriver.row(muted.window.decorView, "Faris")
        AppDriver.tap(AppDriver.row(muted.window.decorView, "Gala").findViewById<View>(R.id.ivDealAdmin)!!)
        assertTrue(toastShows(room.getString(R.string.the_other_party_has_been_unmuted)))
        assertTrue(backend.lastBody("bindUserRoomUb")!!.let { it.contains("\"userId\":16") && it.contains("\"relationType\":6") })
    }
}
