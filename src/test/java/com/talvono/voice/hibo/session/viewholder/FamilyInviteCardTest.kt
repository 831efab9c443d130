/*
 * Stores a family invite from account acc8 in the local message store, then opens the messages
 * screen and Bob's chat and taps the card's Join. It checks the request sent and that the card
 * switches to its joined state. setUp starts the backend, initialises the utility library, clears
 * two service ids, logs in as acc7, and registers acc8 as Bob in LocalNim so the contact row shows
 * his name. tearDown runs the main looper for two seconds of virtual time before shutting the
 * backend down, so delayed work still gets answers.
 */
package com.talvono.voice.hibo.session.viewholder

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.room.RoomConfig
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.netease.nim.uikit.business.attachment.InviteIntoTheFamilyAttachment
import com.netease.nimlib.LocalNim
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.page.activity.HiMsgActivity
import com.talvono.voice.hibo.page.activity.NIMMessageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.AppDriver

/** A family invite card that arrives in a one-to-one chat is answered from the chat. */
@RunWith(RobolectricTestRunner::class)
class FamilyInviteCardTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        Utils.init(RuntimeEnvironment.getApplication())
        RoomConfig.getInstance().customerServiceId = null
        RoomConfig.getInstance().agencyServiceId = null
        AppDriver.saveLogin(id = 7L, nickname = "me", accid = "acc7")
        // Bob's extension JSON carries userId 8 and onlineStatus 1.
        LocalNim.get().putUser(NimUserInfo("acc8", "Bob", null, "{\"userId\":8,\"onlineStatus\":1}"))
    }

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        backend.shutdown()
    }

    @Test
    fun joiningFromTheInviteCardSendsTheInviteAndShowsJoined() {
        val invite = InviteIntoTheFamilyAttachment().apply { inviteId = "5501"; guildId = "31"; guildName = "Night Owls" }
        // Marked as incoming from acc8 and successful, as if Bob had sent it, then saved locally
        // with the notify flag set to true.
        val message = MessageBuilder.createCustomMessage("acc8", SessionTypeEnum.P2P, "invite", invite)
        message.fromAccount = "acc8"
        message.direct = MsgDirectionEnum.In
        message.status = MsgStatusEnum.success
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, true)

        val main = AppDriver.startMain()
        AppDriver.idleUntil { main.findViewById<View>(R.id.ivMsg) != null }
        AppDriver.tap(main.findViewById<View>(R.id.ivMsg)!!)
        val msg = AppDriver.next(main, HiMsgActivity::class.java)
        val contacts = msg.findViewById<RecyclerView>(R.id.contactRv)!!
        AppDriver.idleUntil { AppDriver.findText(contacts, "Bob") != null }
        var row: View = AppDriver.findText(contacts, "Bob")!!
        // Climbs from Bob's name to the contact list's direct child, so the whole row is tapped.
        while (row.parent !== contacts) row = row.parent as View
        AppDriver.tap(row)
        val chat = AppDriver.next(msg, NIMMessageActivity::class.java)
        val list = chat.findViewById<RecyclerView>(R.id.messageListView)!!
        AppDriver.idleUntil { AppDriver.findText(list, "Night Owls") != null }
        // The card must show the guild name and its id as "ID:31". The texts are the failure
        // message.
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).containsAll(listOf("Night Owls", "ID:31")))

        // Stubbed just before the tap, with a null reply.
        backend.on("handleGuildInvite", null)
        AppDriver.tap(list.findViewById<View>(R.id.tvJoin)!!)
        AppDriver.idleUntil { backend.requests("handleGuildInvite").isNotEmpty() }
        val body = backend.lastBody("handleGuildInvite")!!
        // The invite id must travel as the string "5501", alongside optType 1.
        assertTrue(body, body.contains("\"inviteId\":\"5501\"") && body.contains("\"optType\":1"))
        val joined = chat.getString(R.string.im_invite_family_joined)
        AppDriver.idleUntil { AppDriver.findText(list, joined) != null }
        // Once the joined text appears, Join must be GONE, not just disabled.
        assertEquals(View.GONE, list.findViewById<View>(R.id.tvJoin)!!.visibility)
    }
}
