/*
 * Opens the wallet area through WalletMe and checks the mall, backpack, noble and medal screens
 * against replies set on the test backend. Each test registers the replies it needs, opens one
 * menu row, and taps through tabs, rows and dialogs. It then asserts on the JSON bodies the app
 * posts and the toasts it shows. tapTab serves the tests whose pages live in tab-switched
 * fragments, and it waits until the chosen page's left edge sits at window x 0 before a test
 * touches it. A fresh backend is started with a saved login before each test and shut down after
 * it.
 */
package com.talvono.mine.page.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.talvono.common.entity.HiNobleEntity
import com.talvono.common.entity.vpt.VptSimpleNobleEntity
import com.talvono.library.entity.VptMallEntity
import com.talvono.mine.entity.ExpiredGoodsEntity
import com.talvono.mine.entity.VptMedalDetailEntity
import com.talvono.mine.page.dialog.HiMedalWearDialog
import com.talvono.mine.entity.VptNobleDetailEntity
import com.talvono.mine.page.dialog.HiMallBuyConfirmDialog
import com.talvono.mine.page.dialog.HiNoblePurchaseDialog
import com.talvono.mine.page.dialog.HiNoblePurchaseSuccessDialog
import com.talvono.mine.page.fragment.HiMallPageFragment
import com.talvono.mine.page.fragment.HiMyMallGoodsPageFragment
import com.talvono.mine.page.fragment.HiNoblePageFragment
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver

/** The mall, my backpack and the noble ranks, from the Me tab's menu rows. */
@RunWith(RobolectricTestRunner::class)
class MallJobsTest {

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

    /**
     * Builds a mall good whose days feed both effectiveTime and daysRemaining, so its row shows
     * for example "300" beside "7 Day".
     */
    private fun good(id: Long, price: Long, days: Long) = VptMallEntity().apply {
        this.id = id; goldPrice = price; effectiveTime = days; daysRemaining = days.toInt(); imgUrl = "http://img/$id.png"; vggUrl = "http://img/$id.svga"; goodType = 1
    }

    /** Taps the tab titled [title] in [activity]'s tab strip and waits for the page it shows to slide into the window. */
    private fun tapTab(activity: FragmentActivity, title: String, page: () -> View?): View {
        // Tab titles appear only after the tab strip loads, so the title text is awaited before it
        // is tapped.
        AppDriver.idleUntil { AppDriver.findText(activity.window.decorView, title) != null }
        AppDriver.tap(AppDriver.findText(activity.window.decorView, title)!!)
        WalletMe.frames(activity)
        // A page counts as shown only once its left edge is at window x 0; while it is sliding in,
        // the x differs, and while it does not exist page() yields null, so in both cases the wait
        // goes on.
        assertTrue(AppDriver.idleUntil { page()?.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[0] == 0 } == true })
        // Looks the page up again after the wait; the assertion above has made it non-null.
        return page()!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun buyingAVehicleInTheMallConfirmsAndSendsItsId() {
        backend.on("fetchMallItems", listOf(good(11, 300, 7), good(12, 500, 30)))
        backend.on("submitDismiss", null)
        val mall = WalletMe.openRow(WalletMe.open(backend), "Mall", HiMalLActivity::class.java)
        // The Vehicle page is the HiMallPageFragment created with goodType argument 2.
        val page = tapTab(mall, "Vehicle") { mall.supportFragmentManager.fragments.filterIsInstance<HiMallPageFragment>().firstOrNull { it.requireArguments().getInt("goodType") == 2 }?.view }
        AppDriver.idleUntil { AppDriver.findText(page, "500") != null }
        // Each good renders its price and its days, as "300" with "7 Day" and "500" with "30 Day".
        assertTrue(AppDriver.texts(page).containsAll(listOf("300", "7 Day", "500", "30 Day")))

        // Tapping the 300-coin row picks good 11, whose id the purchase must post.
        WalletMe.tapRow(page, "300")
        val confirm = AppDriver.dialog(mall, HiMallBuyConfirmDialog::class.java)
        assertTrue(AppDriver.texts(confirm.requireView()).containsAll(listOf("Purchase vehicle confirm", "300 / 7 Day")))
        for (id in listOf(R.id.tvCancel, R.id.tvConfirm, R.id.tvContent)) AppDriver.assertWhole(confirm.requireView().findViewById(id)!!)
        // Counting fetchTradeTypes first lets the wait below tell a request made after the
        // purchase from those made while the screen opened.
        val before = backend.requests("fetchTradeTypes").size
        AppDriver.tap(confirm.requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { backend.lastBody("submitDismiss") != null && backend.requests("fetchTradeTypes").size > before }
        // The purchase body carries only the chosen good's id.
        assertEquals("{\"id\":11}", backend.lastBody("submitDismiss"))
        AppDriver.idleUntil { WalletMe.toastText() == "Successfully" }
        assertEquals("Successfully", WalletMe.toastText())
    }

    @Test
    fun backpackWearsAndSellsTheChosenItemAndOffersExpiredOnesAgain() {
        backend.on("fetchMallGoods", listOf(good(21, 300, 3), good(22, 500, 5)))
        backend.on("fetchExpiredGoods", arrayListOf(
            ExpiredGoodsEntity().apply { goldPrice = 150L; goodType = 1; imgUrl = "http://img/e1.png" },
            ExpiredGoodsEntity().apply { goldPrice = 250L; goodType = 1; imgUrl = "http://img/e2.png" }))
        backend.on("submitJoin", null)
        backend.on("submitSettle", null)
        val backpack = WalletMe.openRow(WalletMe.open(backend), "Backpack", HiMyMallGoodsActivity::class.java)
        // Room headwear is the backpack page created with goodType argument 5.
        var page: View? = tapTab(backpack, "Room headwear") { backpack.supportFragmentManager.fragments.filterIsInstance<HiMyMallGoodsPageFragment>().firstOrNull { it.requireArguments().getInt("goodType") == 5 }?.view }
        // Both lists must load: owned goods ("5 Day") and expired goods ("250"). The expired goods
        // come with a Repurchase action.
        AppDriver.idleUntil { AppDriver.findText(page!!, "5 Day") != null && AppDriver.findText(page!!, "250") != null }
        assertTrue(AppDriver.texts(page!!).toString(), AppDriver.texts(page!!).containsAll(listOf("3 Day", "5 Day", "150", "250", "Repurchase")))

        // Selects good 22 (5 days), so wearing and selling both post id 22.
        WalletMe.tapRow(page!!, "5 Day")
        AppDriver.tap(page!!.findViewById<View>(R.id.tvUse)!!)
        AppDriver.idleUntil { WalletMe.toastText() == "Wear successfully" }
        assertEquals("{\"id\":22}", backend.lastBody("submitJoin"))
        assertEquals("Wear successfully", WalletMe.toastText())

        AppDriver.tap(page!!.findViewById<View>(R.id.tvSell)!!)
        AppDriver.idleUntil { WalletMe.toastText() == "Successfully" }
        assertEquals("{\"id\":22}", backend.lastBody("submitSettle"))
        // Selling makes the page fetch expired goods a second time. After that, one more bounded
        // round runs with a condition that never holds, so the reload settles before Repurchase is
        // tapped.
        AppDriver.idleUntil { backend.requests("fetchExpiredGoods").size >= 2 }
        AppDriver.idleUntil(1) { false }

        // The click goes to the Repurchase text's parent view, and it must lead back to the mall.
        AppDriver.tap(AppDriver.findText(page!!, "Repurchase")!!.parent as View)
        AppDriver.next(backpack, HiMalLActivity::class.java)
    }

    @Test
    fun buyingANobleRankConfirmsThePriceAndShowsTheNewRank() {
        // The two nobles become tabs titled Knight and Baron.
        backend.on("fetchNobles", arrayListOf(HiNobleEntity().apply { name = "Knight" }, HiNobleEntity().apply { name = "Baron" }))
        // Every detail request gets this same answer, so the Baron page also shows price 3000 and
        // its purchase posts nobleId n1.
        backend.on("fetchNobleDetail", VptNobleDetailEntity().apply {
            nobleInfo = VptSimpleNobleEntity().apply { nobleId = "n1"; level = 1; price = 3000; iconUrl = "http://img/knight.png" }
            currentShowTabLevel = 1
            noblePrivilegeList = listOf(
                VptNobleDetailEntity.NoblePrivilegeListDTO().apply { title = "Badge"; hasRight = 1 },
                VptNobleDetailEntity.NoblePrivilegeListDTO().apply { title = "Entry"; hasRight = 0 })
        })
        backend.on("submitClear", null)
        val noble = WalletMe.openRow(WalletMe.open(backend), "Home me aristocracy", HiNobleLActivity::class.java)
        var page: View? = null
        // Waits until the first noble page exists and its price text reads 3000 from the detail
        // answer.
        AppDriver.idleUntil {
            page = noble.supportFragmentManager.fragments.filterIsInstance<HiNoblePageFragment>().firstOrNull()?.view
            page != null && page!!.findViewById<TextView>(R.id.tvPrice)!!.text.toString() == "3000"
        }
        assertTrue(AppDriver.texts(page!!).containsAll(listOf("Badge", "Entry", "3000")))
        assertEquals("Rules", AppDriver.word(noble.binding.titleBar.menuRightImg))
        assertEquals("Back", AppDriver.word(noble.binding.titleBar.getChildAt(0)))
        // The screen turns to its starting page 500 ms after its tabs are set; a tap before that is undone.
        WalletMe.frames(noble)

        // The Baron page is the HiNoblePageFragment created with level argument 2; it is looked up
        // anew on each call.
        val baron = { noble.supportFragmentManager.fragments.filterIsInstance<HiNoblePageFragment>().firstOrNull { it.requireArguments().getInt("level") == 2 }?.view }
        tapTab(noble, "Baron", baron)
        // Uses a bound of 20 and also requires the page to be shown, so a page still off-screen or
        // without its price keeps the wait going.
        assertTrue(AppDriver.idleUntil(20) { baron()?.takeIf { it.isShown }?.findViewById<TextView>(R.id.tvPrice)?.text.toString() == "3000" })
        // The body is read from a clone so the recorded buffer is not drained. It proves the Baron
        // tab asked for level 2.
        assertTrue(backend.requests("fetchNobleDetail").any { it.body.clone().readUtf8() == "{\"level\":2}" })
        AppDriver.tap(baron()!!.findViewById<View>(R.id.tvPurchase)!!)
        val confirm = AppDriver.dialog(noble, HiNoblePurchaseDialog::class.java)
        // The confirmation names the tab's noble and its price together.
        assertTrue(AppDriver.texts(confirm.requireView()).any { it.contains("3000") && it.contains("Baron") })
        AppDriver.tap(confirm.requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.dialog(noble, HiNoblePurchaseSuccessDialog::class.java)
        // The purchase posts the nobleId taken from the detail answer.
        assertEquals("{\"nobleId\":\"n1\"}", backend.lastBody("submitClear"))
    }

    /**
     * Every medal built here is marked owned (isOwner 1).
     */
    private fun medal(id: Long, name: String) = VptMedalDetailEntity().apply { this.id = id; this.name = name; iconUrl = "http://img/m$id.png"; isOwner = 1 }

    @Test
    fun medalsShowAndTheChosenOneIsWorn() {
        backend.on("fetchMedalList", listOf<VptMedalDetailEntity>())
        // The details feed the medal screen, and the records feed the wear dialog's list.
        backend.on("fetchMedalDetails", listOf(medal(61, "Star"), medal(62, "Moon")))
        backend.on("fetchMedalRecords", arrayListOf(medal(61, "Star"), medal(62, "Moon")))
        backend.on("submitCheck", true)
        val medals = WalletMe.openRow(WalletMe.open(backend), "Medal", HiMedalActivity::class.java)
        assertTrue(WalletMe.waitText(medals.window.decorView, "Moon"))

        AppDriver.tap(WalletMe.view<View>(medals, R.id.tvWear))
        val wear = AppDriver.dialog(medals, HiMedalWearDialog::class.java)
        WalletMe.tapRow(wear.requireView(), "Moon")
        AppDriver.tap(wear.requireView().findViewById<View>(R.id.tvConfirm)!!)
        AppDriver.idleUntil { WalletMe.toastText() == "Wear successfully" }
        // Choosing Moon posts its id 62 in medalIds, together with wearType 1.
        assertTrue(backend.lastBody("submitCheck")!!.contains("\"medalIds\":[62]"))
        assertTrue(backend.lastBody("submitCheck")!!.contains("\"wearType\":1"))
        assertEquals("Wear successfully", WalletMe.toastText())
    }

    /** The server answers the wear list with no list at all: the dialog stays open with nothing to choose. */
    @Test
    fun aWearListWithoutMedalsOpensEmpty() {
        backend.on("fetchMedalList", listOf<VptMedalDetailEntity>())
        backend.on("fetchMedalDetails", listOf(medal(61, "Star")))
        backend.on("fetchMedalRecords", null)
        val medals = WalletMe.openRow(WalletMe.open(backend), "Medal", HiMedalActivity::class.java)
        assertTrue(WalletMe.waitText(medals.window.decorView, "Star"))
        // crashesDuring collects any throwable raised while its block runs. An empty list means
        // tapping Wear with no records crashed nothing.
        assertEquals(emptyList<Throwable>(), AppDriver.crashesDuring {
            AppDriver.tap(WalletMe.view<View>(medals, R.id.tvWear))
            AppDriver.idleUntil { backend.requests("fetchMedalRecords").isNotEmpty() }
            // Idles one extra bounded round so the null reply is handled inside the checked block.
            AppDriver.idleUntil(1) { false }
        })
        val wear = AppDriver.dialog(medals, HiMedalWearDialog::class.java)
        // The dialog's list adapter holds zero items.
        assertEquals(0, wear.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }
}
