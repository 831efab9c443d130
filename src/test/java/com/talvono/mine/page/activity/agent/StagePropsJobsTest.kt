/*
 * Checks the stage props flow from the Me tab. The test opens the props screen, switches to the
 * Room headwear tab, picks the second prop and sends it to user id 8801, then checks the
 * submitDismiss body and the success toast. Two mall items are answered so the list can be waited
 * on until exactly two rows are bound.
 */
package com.talvono.mine.page.activity.agent

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.talvono.library.entity.VptMallEntity
import com.talvono.mine.page.activity.WalletMe
import com.talvono.mine.page.dialog.HiPropsGiftDialog
import com.talvono.mine.page.fragment.HiPropsPageFragment
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** Stage props from the Me tab's agency grid: pick a prop and hand it to a user by id. */
@RunWith(RobolectricTestRunner::class)
class StagePropsJobsTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun pickingAPropHandsItToTheEnteredUser() {
        // All answers are registered before WalletMe.open, since the screens may ask for them as
        // soon as they open.
        backend.on("submitFlagById", true)
        backend.on("fetchMallItems", listOf(
            VptMallEntity().apply { id = 41; imgUrl = "http://img/41.png"; goldPrice = 0L },
            VptMallEntity().apply { id = 42; imgUrl = "http://img/42.png"; goldPrice = 0L }))
        backend.on("submitDismiss", null)
        val main = WalletMe.open(backend)
        val props = WalletMe.openRow(main, "Stage props", StagePropsActivity::class.java)
        AppDriver.tap(AppDriver.findText(props.window.decorView, "Room headwear")!!)
        // Frames are drawn so the tab switch finishes sliding and the headwear page gets laid out.
        WalletMe.frames(props)
        var list: RecyclerView? = null
        AppDriver.idleUntil {
            // The page is picked by its goodType argument 5, the page this test expects after
            // tapping Room headwear.
            list = props.supportFragmentManager.fragments.filterIsInstance<HiPropsPageFragment>()
                .firstOrNull { it.requireArguments().getInt("goodType") == 5 }?.view?.findViewById(R.id.recyclerView)
            (list?.childCount ?: 0) == 2
        }
        // The second child is the item with id 42, which is then expected as "id":42 in the body.
        AppDriver.tap(list!!.getChildAt(1))
        val gift = AppDriver.dialog(props, HiPropsGiftDialog::class.java)
        gift.requireView().findViewById<EditText>(R.id.etUserId)!!.setText("8801")
        AppDriver.tap(gift.requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { backend.lastBody("submitDismiss") != null }
        assertTrue(backend.lastBody("submitDismiss")!!.contains("\"id\":42"))
        assertTrue(backend.lastBody("submitDismiss")!!.contains("\"userNumber\":\"8801\""))
        AppDriver.idleUntil { WalletMe.toastText() == "Sent successfully" }
        assertEquals("Sent successfully", WalletMe.toastText())
    }
}
