/*
 * Starts the main screen with a saved login named Alice, today's date saved as the recommend-room
 * day and no video room in RoomManager. It then checks that the home room cards and the Me tab's
 * entries are laid out with a size and show text. drawn needs a view to be shown and to have a
 * width and height above zero, so a view that is merely in the tree fails. row climbs to the view
 * that sits directly in a RecyclerView, so a whole card is checked and not only its name text.
 */
package com.talvono.voice.hibo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.talvono.mine.page.fragment.HiMineFragment
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity
import com.talvono.voice.hibo.entity.vpt.VptHomeTagEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import manager.RoomManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The main screen on the small default screen: the home Hot room cards and the Me tab's menu rows draw with their texts. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin(nickname = "Alice")
        // Today's date, formatted as yyyy-MM-dd with Locale.US, is stored before the main screen
        // starts, so the screen sees today already recorded under this key.
        SPUtils.getInstance().put("KEY_RECOMMEND_ROOM_DAY", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
        // RoomManager.instance is shared across the process, so it is cleared here in case an
        // earlier test left a room in it.
        RoomManager.instance.myVideoChatRoom = null
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * room(2, "Morning Talk") gets code c2 and popularity 20.
     */
    private fun room(id: Long, name: String) = Gson().fromJson("{}", HiIndexVoiceChatRoomEntity::class.java).apply {
        this.id = id; roomName = name; roomCode = "c$id"; popularity = id.toInt() * 10; roomLabel = "chat"; realCountryCode = "SA"
    }

    private fun drawn(view: View?) = view != null && view.isShown && view.width > 0 && view.height > 0

    /** The row of the innermost list that holds [view]. */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    @Test
    fun hotRoomCardsAndMeMenuRowsDrawWithTheirTexts() {
        backend.on("fetchHomeTagList", arrayListOf(VptHomeTagEntity().apply { labelName = "Party"; labelCode = "party" }))
        backend.on("fetchVoiceChatRooms", listOf(room(1, "Evening Lounge"), room(2, "Morning Talk")))
        val main = AppDriver.startMain()
        val names = listOf("Evening Lounge", "Morning Talk")
        assertTrue(AppDriver.idleUntil { names.all { drawn(AppDriver.findText(main.window.decorView, it)) } })
        // Each card as a whole, not only its name text, must be shown and have a size.
        names.forEach { assertTrue(drawn(row(AppDriver.findText(main.window.decorView, it)!!))) }

        AppDriver.tap(main.findViewById<View>(R.id.llHomeMe)!!)
        var fragment: HiMineFragment? = null
        // The fragment is looked up again on each step, because it exists only after the tab tap
        // has been handled; the wait ends once it has created its view.
        AppDriver.idleUntil { fragment = main.supportFragmentManager.fragments.filterIsInstance<HiMineFragment>().firstOrNull(); fragment?.view != null }
        val root = fragment!!.requireView()
        val menu = root.findViewById<RecyclerView>(R.id.rvMe)!!
        // Waits for at least two rows and a drawn first row before checking every child that
        // exists.
        assertTrue(AppDriver.idleUntil { menu.childCount >= 2 && drawn(menu.getChildAt(0)) })
        for (i in 0 until menu.childCount) assertTrue(drawn(menu.getChildAt(i)) && AppDriver.texts(menu.getChildAt(i)).isNotEmpty())
        // Compared with the string resource rather than a literal, so the check follows whatever
        // text the resources give in the current locale.
        assertTrue(AppDriver.texts(menu).contains(main.getString(R.string.home_me_my_profile)))
        for (id in listOf(R.id.llWallet, R.id.llSvip, R.id.llSetting, R.id.llInviteFriend, R.id.llTaskCenter, R.id.llFriends, R.id.llFollowers)) {
            val entry = root.findViewById<View>(id)!!
            assertTrue(drawn(entry) && AppDriver.texts(entry).isNotEmpty())
        }
        assertTrue(AppDriver.texts(root).containsAll(listOf("Wallet", "Setting", "Invite Friend", "Task Center")))
    }
}
