/*
 * Drives the app's message screens end to end under Robolectric, with a local BackendServer and IM
 * traffic fed through the NIM client services. Each test stores incoming messages with receive,
 * opens the Messages screen from the main activity through messages, and finds conversation rows
 * with contactRow. It then taps through chat, dialog and room screens, scripting backend replies
 * with backend.on and checking what was sent through requests and lastBody. setUp resets
 * process-wide state (room config ids, recent contacts, chatting account, room manager) and
 * registers two peer users. tearDown drains pending main-looper work before it restores the
 * network and stops the server.
 */
package com.talvono.voice.hibo.page.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomConfig
import backend.BackendServer
import com.netease.nim.uikit.bean.HiIChatGroupMemberEntity
import com.netease.nim.uikit.business.attachment.FkServiceHelpAttachment
import com.netease.nim.uikit.business.attachment.InviteIntoTheRoomAttachment
import com.netease.nimlib.LocalNim
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.talvono.common.app.CommonApp
import com.talvono.common.page.dialog.ConfirmDialog
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.library.dialog.HoTeamMessageDialog
import com.talvono.common.entity.RoomGetUserInfoDetailEntity
import com.talvono.voice.hibo.R
import com.talvono.library.entity.BalanceEntity
import com.talvono.voice.hibo.entity.SearchRoomResultEntity
import com.talvono.voice.hibo.entity.StatusEntity
import com.talvono.voice.hibo.entity.room.HiChatGroupEntity
import com.talvono.voice.hibo.page.dialog.room.HoTeamUserInfoDialog
import com.talvono.voice.hibo.page.activity.room.HiRoomActivity
import com.talvono.voice.hibo.entity.room.RoomInfoEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import com.blankj.utilcode.util.Utils
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import testing.AppDriver

/** Conversations, one-to-one, group and customer service chat, call checks, network loss and room invites, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * One server per test instance; setUp starts it and tearDown shuts it down, and each test
     * registers replies per request name before the screen sends that request.
     */
    private val backend = BackendServer()

    @Before
    fun setUp() {
        // Started first, so requests from the later setup steps and from the screens reach a
        // running server.
        backend.start()
        // Utils needs the application before app code that uses it runs, and Robolectric creates a
        // new application for each test.
        Utils.init(RuntimeEnvironment.getApplication())
        // RoomConfig is a single shared instance, so both service ids are cleared; otherwise a
        // value such as the customer service account set in
        // customerServiceChatAnswersTheChosenQuestion would carry over into later tests.
        RoomConfig.getInstance().customerServiceId = null
        RoomConfig.getInstance().agencyServiceId = null
        // Logs in as user 7 with account acc7; the trailing block edits the saved user, here
        // setting the first-charge flag and 100 diamonds.
        AppDriver.saveLogin(id = 7L, nickname = "me", accid = "acc7") { isFirstCharge = true; diamondNum = 100 }
        val msgService = NIMClient.getService(MsgService::class.java)
        // Recent contacts are kept in the local NIM store, so every one the query returns is
        // deleted inside the callback; the idle at the end of setUp gives a posted callback time
        // to run.
        msgService.queryRecentContacts().setCallback(object : com.netease.nimlib.sdk.RequestCallbackWrapper<List<com.netease.nimlib.sdk.msg.model.RecentContact>>() {
            override fun onResult(code: Int, result: List<com.netease.nimlib.sdk.msg.model.RecentContact>?, exception: Throwable?) {
                result?.forEach { msgService.deleteRecentContact(it) }
            }
        })
        // Resets the chatting account to none, because the unread counts asserted later depend on
        // no session being marked as open.
        msgService.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        // RoomManager.instance outlives a single test, so any room and any video chat room left by
        // an earlier test are dropped here.
        manager.RoomManager.instance.leaveRoom()
        manager.RoomManager.instance.myVideoChatRoom = null
        AppDriver.idle()
        // Registers the two peers; the extension JSON carries each userId, and acc8's userId of 8
        // is the value the call tests wait for in chat.userEntity. acc8 also gets a videoPrice of
        // 50.
        LocalNim.get().putUser(NimUserInfo("acc8", "Bob", null, "{\"userId\":8,\"onlineStatus\":1,\"videoPrice\":50}"))
        LocalNim.get().putUser(NimUserInfo("acc9", "Cara", null, "{\"userId\":9,\"onlineStatus\":1}"))
    }

    @After
    fun tearDown() {
        // Runs up to two seconds of delayed main-looper tasks left by the test before the network
        // is reset and the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // CommonApp.networkAvailable is read as app-wide state, so it is set back to connected
        // after every test, including the one that turns the network off.
        setNetwork(true)
        // System properties last for the whole JVM, so the notice id set by
        // officialNoticeRowOpensTheNotices is cleared after each test.
        System.clearProperty("hibo.noticeId")
        backend.shutdown()
    }

    /** A message the IM server delivers to this client from [from]. */
    private fun receive(message: IMMessage, from: String = message.sessionId): IMMessage {
        // The sender, the In direction and the success status make the stored message look
        // received rather than sent by acc7. The second argument of saveMessageToLocal asks for
        // observers to be notified, which is how the list and open chats can see the message.
        message.fromAccount = from
        message.direct = MsgDirectionEnum.In
        message.status = MsgStatusEnum.success
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, true)
        AppDriver.idle()
        return message
    }

    /**
     * Opens the Messages screen from the main activity's ivMsg button and returns it; every test
     * that goes through here also checks that the button reads as "Messages".
     */
    private fun messages(main: HiMainActivity): HiMsgActivity {
        // The button may be added after the main screen starts, so the lookup waits for it first.
        AppDriver.idleUntil { main.findViewById<View>(R.id.ivMsg) != null }
        assertEquals("Messages", AppDriver.word(main.findViewById<View>(R.id.ivMsg)!!))
        AppDriver.tap(main.findViewById<View>(R.id.ivMsg)!!)
        val msg = AppDriver.next(main, HiMsgActivity::class.java)
        AppDriver.idle()
        return msg
    }

    /**
     * Returns the latest toast's text. If the toast has no direct text, it joins every text in its
     * custom view with spaces, and it returns null when no toast was shown.
     */
    private fun toastText(): String? {
        AppDriver.idle()
        ShadowToast.getTextOfLatestToast()?.let { return it.toString() }
        return ShadowToast.getLatestToast()?.view?.let { AppDriver.texts(it).joinToString(" ") }
    }

    /**
     * Returns the RecyclerView child that holds the text name, so views inside the row, such as
     * the unread badge, can be looked up from it.
     */
    private fun contactRow(msg: HiMsgActivity, name: String): View {
        val list = msg.findViewById<RecyclerView>(R.id.contactRv)!!
        // The result of this wait is not checked; if the row is still not bound, the loop below
        // scrolls one position at a time, because RecyclerView only binds rows near the viewport.
        AppDriver.idleUntil { AppDriver.findText(list, name) != null }
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            if (AppDriver.findText(list, name) != null) break
            list.scrollToPosition(position)
            AppDriver.idle()
        }
        // On failure, the message lists every text on the screen.
        assertTrue("no $name in ${AppDriver.texts(msg)}", AppDriver.findText(list, name) != null)
        var row: View = AppDriver.findText(list, name)!!
        // Climbs from the matched TextView to the list's direct child, which is the whole row.
        while (row.parent !== list) row = row.parent as View
        return row
    }

    @Test
    fun conversationsShowUnreadThenMarkAllReadAndDeleteAll() {
        // Three incoming texts arrive before the main screen starts: one from acc8 and two from
        // acc9, which the badges below must show as 1 and 2.
        receive(MessageBuilder.createTextMessage("acc8", SessionTypeEnum.P2P, "hello from Bob"))
        receive(MessageBuilder.createTextMessage("acc9", SessionTypeEnum.P2P, "hi from Cara"))
        receive(MessageBuilder.createTextMessage("acc9", SessionTypeEnum.P2P, "are you there"))
        val msg = messages(AppDriver.startMain())

        val bob = contactRow(msg, "Bob")
        val cara = contactRow(msg, "Cara")
        assertEquals("1", bob.findViewById<TextView>(R.id.contact_tv_unread)!!.text.toString())
        assertEquals("2", cara.findViewById<TextView>(R.id.contact_tv_unread)!!.text.toString())

        // llMsg opens a menu dialog, and the option is clicked in the most recently opened dialog.
        AppDriver.tap(msg.findViewById<View>(R.id.llMsg)!!)
        AppDriver.idle()
        AppDriver.clickText(AppDriver.dialogs(msg).last().requireView(), msg.getString(R.string.make_all_read))
        // After all are marked read, the badge is hidden with GONE rather than showing 0.
        assertEquals(View.GONE, contactRow(msg, "Cara").findViewById<View>(R.id.contact_tv_unread)!!.visibility)

        // The tap is retried inside the wait until a dialog is open, rather than tapping once and
        // assuming the menu came up.
        AppDriver.idleUntil {
            AppDriver.tap(msg.findViewById<View>(R.id.llMsg)!!)
            AppDriver.idle()
            AppDriver.dialogs(msg).isNotEmpty()
        }
        AppDriver.clickText(AppDriver.dialogs(msg).last().requireView(), msg.getString(R.string.empty_all))
        // Emptying the list goes through a ConfirmDialog, and tvConfirm accepts the deletion.
        AppDriver.tap(AppDriver.dialog(msg, ConfirmDialog::class.java).requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idle()
        // With every conversation deleted, the list has zero items and the ivNoData placeholder is
        // visible.
        assertEquals(0, msg.findViewById<RecyclerView>(R.id.contactRv)!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, msg.findViewById<View>(R.id.ivNoData)!!.visibility)
    }

    @Test
    fun officialNoticeRowOpensTheNotices() {
        // Marks notice1 as the notice account for this test; its conversation is then expected
        // under the official-notice title instead of the account name.
        System.setProperty("hibo.noticeId", "notice1")
        receive(MessageBuilder.createTextMessage("notice1", SessionTypeEnum.P2P, "Server maintenance tonight"))
        val msg = messages(AppDriver.startMain())
        contactRow(msg, msg.getString(R.string.official_notice))

        // The tap goes to the title's parent view, not to the TextView itself.
        val header = AppDriver.findText(msg.window.decorView, msg.getString(R.string.official_notice))!!
        AppDriver.tap(header.parent as View)
        val chat = AppDriver.next(msg, NIMMessageActivity::class.java)
        assertTrue(AppDriver.texts(chat).contains(chat.getString(R.string.official_notice)))
        assertTrue(AppDriver.idleUntil { AppDriver.texts(chat).contains("Server maintenance tonight") })
    }

    @Test
    fun oneToOneChatPaysForTheMessageAndShowsIt() {
        receive(MessageBuilder.createTextMessage("acc8", SessionTypeEnum.P2P, "hello from Bob"))
        val msg = messages(AppDriver.startMain())
        AppDriver.tap(contactRow(msg, "Bob"))
        val chat = AppDriver.next(msg, NIMMessageActivity::class.java)
        // The title shows the peer's nickname from the NimUserInfo registered in setUp.
        assertTrue(AppDriver.texts(chat).contains("Bob"))
        assertEquals("Back", AppDriver.word(chat.findViewById<ViewGroup>(R.id.message_title_view)!!.getChildAt(0)))
        assertTrue(AppDriver.idleUntil { AppDriver.texts(chat).contains("hello from Bob") })

        // Scripted before sending, because sending the message is expected to request fetchBalance
        // for the peer; the body is checked below for yxAccid acc8.
        backend.on("fetchBalance", BalanceEntity().apply { diamondNum = 90 })
        // Typing is simulated by setting the text on the input directly.
        chat.findViewById<TextView>(R.id.editTextMessage)!!.text = "hi Bob"
        AppDriver.tap(chat.findViewById<View>(R.id.buttonSendMessage)!!)
        val list = chat.findViewById<RecyclerView>(R.id.messageListView)!!
        assertTrue(AppDriver.idleUntil { AppDriver.findText(list, "hi Bob") != null })
        assertTrue(backend.lastBody("fetchBalance")!!.contains("\"yxAccid\":\"acc8\""))

        // Back first takes the input's focus (the keyboard), then leaves the chat.
        val input = chat.findViewById<View>(R.id.editTextMessage)!!
        AppDriver.tap(input)
        assertTrue(input.hasFocus())
        val back = chat.findViewById<ViewGroup>(R.id.message_title_view)!!.getChildAt(0)
        AppDriver.tap(back)
        assertFalse(input.hasFocus())
        assertFalse(chat.isFinishing)
        AppDriver.tap(back)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun callFromChatChecksThePeerAndSaysWhenBusy() {
        receive(MessageBuilder.createTextMessage("acc8", SessionTypeEnum.P2P, "call me"))
        val msg = messages(AppDriver.startMain())
        AppDriver.tap(contactRow(msg, "Bob"))
        val chat = AppDriver.next(msg, NIMMessageActivity::class.java)
        // Waits until the chat's userEntity holds userId 8, the id in acc8's extension, before any
        // action is tapped.
        AppDriver.idleUntil { chat.userEntity.userId == 8L }

        // The next status check answers with disturbStatus 10004, and the call button is expected
        // to answer with the user_is_busy toast.
        backend.on("fetchStatusInfo", StatusEntity().apply { disturbStatus = 10004 })
        // Checks the words read for the three action buttons, in this order.
        assertEquals(listOf("Video", "Gift", "Call"), listOf(R.id.actionVideo, R.id.actionGift, R.id.actionCall).map { AppDriver.word(chat.findViewById(it)!!) })
        AppDriver.tap(chat.findViewById<View>(R.id.actionCall)!!)
        assertTrue(AppDriver.idleUntil { backend.requests("fetchStatusInfo").isNotEmpty() })
        // The status request names the peer by its numeric userId 8.
        assertTrue(backend.lastBody("fetchStatusInfo")!!.contains("\"userId\":8"))
        assertTrue(AppDriver.idleUntil { toastText() == chat.getString(R.string.user_is_busy) })
    }

    @Test
    fun lostNetworkStopsACallFromChatUntilItIsBack() {
        receive(MessageBuilder.createTextMessage("acc8", SessionTypeEnum.P2P, "call me"))
        val msg = messages(AppDriver.startMain())
        AppDriver.tap(contactRow(msg, "Bob"))
        val chat = AppDriver.next(msg, NIMMessageActivity::class.java)
        AppDriver.idleUntil { chat.userEntity.userId == 8L }

        // With the network down, the call is refused on the device: the test expects a toast and
        // no fetchStatusInfo request at all.
        setNetwork(false)
        assertFalse(CommonApp.networkAvailable)
        AppDriver.tap(chat.findViewById<View>(R.id.actionCall)!!)
        assertEquals(chat.getString(R.string.network_is_not_available), toastText())
        assertTrue(backend.requests("fetchStatusInfo").isEmpty())

        // Once the network is back, a default StatusEntity is scripted and the same tap must now
        // reach the backend.
        setNetwork(true)
        assertTrue(CommonApp.networkAvailable)
        backend.on("fetchStatusInfo", StatusEntity())
        AppDriver.tap(chat.findViewById<View>(R.id.actionCall)!!)
        assertTrue(AppDriver.idleUntil { backend.requests("fetchStatusInfo").isNotEmpty() })
    }

    /** The phone's connectivity changes and the system tells the app. */
    private fun setNetwork(connected: Boolean) {
        val application = RuntimeEnvironment.getApplication()
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow's active network is replaced with a WiFi network in the chosen state, then
        // CONNECTIVITY_ACTION is broadcast so that receivers registered in the app are told.
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // The arguments of newInstance are state, type, subtype, isAvailable and isConnected;
        // isAvailable is always true here, and isConnected follows connected.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected))
        application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppDriver.idle()
    }

    @Test
    fun customerServiceChatAnswersTheChosenQuestion() {
        // The config reply names kefu1 as customer service, and the test waits until RoomConfig
        // holds it before the help message from that account arrives.
        backend.on("fetchConfigByKey", HiConfigByKeyEntity().apply { customer_service_accid = "kefu1" })
        val main = AppDriver.startMain()
        assertTrue(AppDriver.idleUntil { RoomConfig.getInstance().customerServiceId == "kefu1" })
        // The question list is a JSON array; the chat is expected to number each problemName from
        // 1 ("1.Recharge", "2.Withdraw") and to answer a tapped question with its problemReply.
        val help = FkServiceHelpAttachment().apply {
            helpContent = "How can we help?"
            questionListStr = "[{\"problemName\":\"Recharge\",\"problemReply\":\"Open the wallet to recharge\"},{\"problemName\":\"Withdraw\",\"problemReply\":\"Ask your agent\"}]"
        }
        receive(MessageBuilder.createCustomMessage("kefu1", SessionTypeEnum.P2P, "help", help))

        val msg = messages(main)
        // Customer service has its own entry, found by its title text and tapped through the
        // parent view.
        AppDriver.tap(AppDriver.findText(msg.window.decorView, msg.getString(R.string.customer_service))!!.parent as View)
        val chat = AppDriver.next(msg, NIMMessageActivity::class.java)
        assertTrue(AppDriver.texts(chat).contains(chat.getString(R.string.customer_service)))
        val shown = AppDriver.idleUntil { AppDriver.texts(chat).contains("2.Withdraw") }
        assertTrue("${AppDriver.texts(chat)}", shown)
        AppDriver.clickText(chat.window.decorView, "1.Recharge")
        assertTrue(AppDriver.idleUntil { AppDriver.texts(chat).contains("Open the wallet to recharge") })
    }

    @Test
    fun inviteCardInChatJoinsTheRoom() {
        val invite = InviteIntoTheRoomAttachment().apply {
            content = "Come to my room"
            roomId = "301"
            roomCode = "R301"
        }
        receive(MessageBuilder.createCustomMessage("acc8", SessionTypeEnum.P2P, "invite", invite))
        val main = AppDriver.startMain()
        val msg = messages(main)
        AppDriver.tap(contactRow(msg, "Bob"))
        val chat = AppDriver.next(msg, NIMMessageActivity::class.java)
        assertTrue(AppDriver.idleUntil { AppDriver.texts(chat).contains("Come to my room") })

        // Replies for the room search, the join and the user-info requests that tapping the invite
        // is expected to trigger.
        backend.on("fetchSearchRoomResult", SearchRoomResultEntity())
        backend.on("joinRoom", RoomInfoEntity().apply { id = 301L; roomName = "Bob's Lounge"; roomCode = "R301" })
        backend.on("fetchUserInfo", com.talvono.common.entity.user.UserEntity().apply { id = 7L; nickname = "me" })
        (main.lifecycle as androidx.lifecycle.LifecycleRegistry).currentState = androidx.lifecycle.Lifecycle.State.CREATED
        // Before the tap, the main activity's lifecycle registry is set to CREATED, the state of
        // an activity behind the open chat. The room activity is then looked up as started from
        // main.
        AppDriver.tap(AppDriver.findText(chat.window.decorView, "Come to my room")!!.parent as View)
        assertTrue(AppDriver.idleUntil { backend.requests("fetchSearchRoomResult").isNotEmpty() })
        val room = AppDriver.next(main, HiRoomActivity::class.java)
        // The search sends the invite's roomCode R301, and the join sends its roomId as the number
        // 301.
        assertTrue(backend.lastBody("fetchSearchRoomResult")!!.contains("\"roomCode\":\"R301\""))
        assertTrue(AppDriver.idleUntil { AppDriver.texts(room).contains("Bob's Lounge") })
        assertTrue(backend.lastBody("joinRoom")!!.contains("\"roomId\":301"))
    }

    @Test
    fun familyGroupChatShowsMembersAndTheOwnerBansOne() {
        // The same entity is used in familyGroupChatClearsItsHistory. 55 is later checked as
        // searchValue of the member request, 9001 is the team session id of that test's message,
        // and acc7 is the logged-in account.
        val group = HiChatGroupEntity(1L, 55L, 9001L, "acc7", "", "Family Ann", 0L, 0L)
        // Parsed from JSON: a count of 2 with acc8 (id 8) and acc9 (id 9).
        val members = com.google.gson.Gson().fromJson(
            "{\"count\":2,\"list\":[{\"id\":8,\"yxAccid\":\"acc8\",\"nickname\":\"Bob\"},{\"id\":9,\"yxAccid\":\"acc9\",\"nickname\":\"Cara\"}]}",
            HiIChatGroupMemberEntity::class.java
        )
        backend.on("fetchChatGroupDetail", group)
        backend.on("fetchGroupMemberInfo", members)
        val msg = messages(AppDriver.startMain())
        // The Messages screen shows the group name and its member count in full-width parentheses,
        // "（2）".
        assertTrue(AppDriver.idleUntil { AppDriver.texts(msg).containsAll(listOf("Family Ann", "（2）")) })
        AppDriver.clickText(msg.window.decorView, msg.getString(R.string.chatlogin_group_chat))

        val team = AppDriver.next(msg, TeamNIMMessageActivity::class.java)
        assertTrue(AppDriver.idleUntil { team.findViewById<TextView>(R.id.tvName)!!.text.toString() == "Family Ann" })
        assertEquals("（2）", team.findViewById<TextView>(R.id.tvNumber)!!.text.toString())
        assertTrue(backend.lastBody("fetchGroupMemberInfo")!!.contains("\"searchValue\":55"))

        backend.on("fetchRoomUserDetail", RoomGetUserInfoDetailEntity().apply { nickname = "Bob" })
        val rvMember = team.findViewById<RecyclerView>(R.id.rvMember)!!
        // The member list holds the two parsed members; the idle before the tap makes sure the
        // first row is bound.
        assertEquals(2, rvMember.adapter!!.itemCount)
        AppDriver.idle()
        AppDriver.tap(rvMember.getChildAt(0))
        val card = AppDriver.dialog(team, HoTeamUserInfoDialog::class.java)
        assertTrue(AppDriver.idleUntil { AppDriver.texts(card.requireView()).contains("Bob") })
        // The detail request sends member id 8 as a string, while the kick request below sends it
        // as a number.
        assertTrue(backend.lastBody("fetchRoomUserDetail")!!.contains("\"searchValue\":\"8\""))
        // ivMenu must be visible on the member card for acc7, and it leads to the kick prompt.
        assertEquals(View.VISIBLE, card.requireView().findViewById<View>(R.id.ivMenu)!!.visibility)
        AppDriver.tap(card.requireView().findViewById<View>(R.id.ivMenu)!!)
        val confirm = AppDriver.dialog(team, HoTeamMessageDialog::class.java)
        assertTrue(AppDriver.texts(confirm.requireView()).contains(team.getString(R.string.whether_kick)))
        // In HoTeamMessageDialog, ivMsg is the close button and reads "Close".
        assertEquals("Close", AppDriver.word(confirm.requireView().findViewById(R.id.ivMsg)!!))

        backend.on("kickOutGroup", true)
        // tvTip confirms the kick.
        AppDriver.tap(confirm.requireView().findViewById<View>(R.id.tvTip)!!)
        assertTrue(AppDriver.idleUntil { backend.requests("kickOutGroup").isNotEmpty() })
        assertTrue(backend.lastBody("kickOutGroup")!!.contains("\"searchValue\":8"))
        // The wait's result is ignored and the assert follows, so a timeout fails showing the
        // actual toast text.
        AppDriver.idleUntil { toastText() == team.getString(R.string.has_been_banned) }
        assertEquals(team.getString(R.string.has_been_banned), toastText())
    }

    @Test
    fun familyGroupChatClearsItsHistory() {
        backend.on("fetchChatGroupDetail", HiChatGroupEntity(1L, 55L, 9001L, "acc7", "", "Family Ann", 0L, 0L))
        // A team message in session 9001 from acc8, so the group chat has history to clear.
        receive(MessageBuilder.createTextMessage("9001", SessionTypeEnum.Team, "old family news"), from = "acc8")
        val msg = messages(AppDriver.startMain())
        assertTrue(AppDriver.idleUntil { AppDriver.texts(msg).contains("Family Ann") })
        AppDriver.clickText(msg.window.decorView, msg.getString(R.string.chatlogin_group_chat))
        val team = AppDriver.next(msg, TeamNIMMessageActivity::class.java)
        assertTrue(AppDriver.idleUntil { AppDriver.texts(team).contains("old family news") })

        // In the group chat, llMsg opens the clear-history prompt, and tvTip confirms it.
        AppDriver.tap(team.findViewById<View>(R.id.llMsg)!!)
        val confirm = AppDriver.dialog(team, HoTeamMessageDialog::class.java)
        assertTrue(AppDriver.texts(confirm.requireView()).contains(team.getString(R.string.whether_clear)))
        AppDriver.tap(confirm.requireView().findViewById<View>(R.id.tvTip)!!)
        assertTrue(AppDriver.idleUntil { !AppDriver.texts(team).contains("old family news") })
        // Back from the group chat finishes the activity.
        team.onBackPressed()
        assertTrue(team.isFinishing)
    }
}
