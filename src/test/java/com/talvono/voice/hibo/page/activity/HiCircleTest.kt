/*
 * Walks the moments feed opened from the Me tab, with a local BackendServer signed in through
 * asAlice. The test loads two posts, likes and follows the second one, and reports its author. It
 * then creates a post with one uploaded photo and expects the feed to be fetched again. Most
 * replies are registered before the screen opens, and each action is checked through the body of
 * the matching request. Helpers such as meTab, tapRow, at and toastShown come from the mine
 * package tests.
 */
package com.talvono.voice.hibo.page.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvono.common.entity.CircleEntity
import com.talvono.common.entity.vpt.VptOssEntity
import com.talvono.mine.page.activity.asAlice
import com.talvono.mine.page.activity.meTab
import com.talvono.mine.page.activity.at
import com.talvono.mine.page.activity.tapRow
import com.talvono.mine.page.activity.toastShown
import com.talvono.voice.hibo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** Moments (the circle), opened from the Me tab: browse, like, post. */
@RunWith(RobolectricTestRunner::class)
class HiCircleTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        backend.asAlice()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Builds a post with likeNum 3 and a single image URL made from its id.
     */
    private fun post(id: Long, user: Long, name: String, text: String) = CircleEntity().apply {
        this.id = id; userId = user; nickname = name; textContent = text; likeNum = 3; imgUrls = listOf("http://img/$id.png")
    }

    @Test
    fun momentsListLikesAndPosts() {
        backend.on("fetchCircleEntities", arrayListOf(post(1L, 42L, "Bob", "sunny day"), post(2L, 43L, "Carol", "new song")))
        backend.on("reportStatus", null)
        // Uploads go to the test server itself: the upload host is the hibo.baseUrl property with
        // trailing slashes removed, and the !! fails at once if that property is unset.
        backend.on("fetchVptOss", VptOssEntity().apply { host = System.getProperty("hibo.baseUrl")!!.trimEnd('/'); policy = "p"; signature = "s"; accessid = "a" })
        backend.on("uploadRequestBody", null)
        backend.on("createCircle", 9)
        val me = meTab()
        val main = me.requireActivity()
        tapRow(me.requireView().at(R.id.rvMe), me.getString(R.string.moments))
        val circle = AppDriver.next(main, HiCircleActivity::class.java)

        AppDriver.idleUntil { AppDriver.findText(circle.window.decorView, "sunny day") != null }
        // Climbs from the first post's text to its RecyclerView and scrolls to index 1, so the
        // second post gets bound.
        AppDriver.findText(circle.window.decorView, "sunny day")!!.let { var v: View = it; while (v !is RecyclerView) v = v.parent as View; v }.scrollToPosition(1)
        val shown = AppDriver.idleUntil { AppDriver.findText(circle.window.decorView, "new song") != null }
        assertTrue(AppDriver.texts(circle).toString(), shown)
        // With posts loaded, the empty-list text must be absent.
        assertTrue(AppDriver.findText(circle.window.decorView, circle.getString(R.string.empty_no_data)) == null)
        // row() looks the row up again on each call, because the list may rebind or replace the
        // view after an update.
        fun row() = AppDriver.row(circle.window.decorView, "new song")
        val carolsPost = row()
        assertEquals("Like", AppDriver.word(carolsPost.at(R.id.tvLikeBtn)))
        assertEquals("Report / Delete", AppDriver.word(carolsPost.at(R.id.ivReport)))
        val strip = circle.findViewById<View>(R.id.newsTab)!!
        // Both tab labels in the newsTab strip must reach a contrast ratio of at least 3.0.
        assertTrue(listOf(circle.getString(R.string.news_tab_message), circle.getString(R.string.me)).all { AppDriver.contrast(AppDriver.findText(strip, it)!!) >= 3.0 })
        assertTrue(AppDriver.findText(circle.window.decorView, circle.getString(R.string.tv_send_comment)) == null)
        AppDriver.tap(carolsPost.at<View>(R.id.tvLikeBtn))
        assertTrue(AppDriver.idleUntil { backend.lastBody("reportStatus") != null })
        // A like is sent as reportStatus with optionType 1.
        assertTrue(backend.lastBody("reportStatus")!!, backend.lastBody("reportStatus")!!.contains("\"optionType\":1"))
        backend.on("saveUserServiceRecord", null)
        val rows = row().parent as RecyclerView
        // Waits until the second item in the adapter's data satisfies done and the list has no
        // pending updates or running animations, so rows looked up afterwards are the settled
        // ones.
        fun settled(done: (CircleEntity) -> Boolean) = AppDriver.idleUntil { done((rows.adapter as BaseQuickAdapter<*, *>).data[1] as CircleEntity) && !rows.hasPendingAdapterUpdates() && rows.itemAnimator?.isRunning != true }
        settled { it.likeFlag == 1 }
        backend.on("bindUserRelation", null)
        AppDriver.tap(row().at<TextView>(R.id.tvFollow))
        assertTrue(AppDriver.idleUntil { toastShown(circle.getString(R.string.followed)) })
        // Following sends bindUserRelation with relationType 1 and the author's id 43 as
        // targetUserId.
        assertTrue(backend.lastBody("bindUserRelation")!!, backend.lastBody("bindUserRelation")!!.let { it.contains("\"relationType\":1") && it.contains("\"targetUserId\":43") })
        // Once followed, the item's followFlag is 1 and the follow button is no longer shown.
        assertTrue(settled { it.followFlag == 1 } && !row().at<View>(R.id.tvFollow).isShown)
        AppDriver.tap(row().at<View>(R.id.ivReport))
        val report = AppDriver.next(circle, HiReportActivity::class.java)
        AppDriver.tap(report.at<View>(R.id.tvOther))
        report.at<EditText>(R.id.reportEtContent).setText("spam")
        AppDriver.tap(report.at<View>(R.id.report_btn_submit))
        assertTrue(AppDriver.idleUntil { backend.lastBody("saveUserServiceRecord") != null })
        // The report names the post's author, user 43, as objectId.
        assertTrue(backend.lastBody("saveUserServiceRecord")!!, backend.lastBody("saveUserServiceRecord")!!.contains("\"objectId\":43"))

        AppDriver.tap(circle.findViewById<View>(R.id.addCircleButton)!!)
        val create = AppDriver.next(circle, CreateCircleActivity::class.java)
        create.at<EditText>(R.id.etContent).setText("my first moment")
        val grid = create.at<RecyclerView>(R.id.rvCircleNinePic)
        AppDriver.idleUntil { grid.childCount > 0 }
        // The picked photo is uploaded right away, and the grid then grows to two items before the
        // post is released.
        val photo = AppDriver.pickPhoto(grid.getChildAt(0).at(R.id.rlAdd), "moment")
        assertTrue(AppDriver.idleUntil { backend.requests("uploadRequestBody").isNotEmpty() })
        AppDriver.idleUntil { create.at<RecyclerView>(R.id.rvCircleNinePic).adapter!!.itemCount == 2 }
        // Feed fetches are counted before the release, so the refresh after a successful post
        // shows up as a later request.
        val listed = backend.requests("fetchCircleEntities").size
        AppDriver.tap(create.at<View>(R.id.releaseButton))
        assertTrue(AppDriver.idleUntil { backend.lastBody("createCircle") != null })
        val body = backend.lastBody("createCircle")!!
        // The body must carry both the typed text and the uploaded file's name.
        assertTrue(body, body.contains("my first moment") && body.contains(photo.name))
        assertTrue(AppDriver.idleUntil { create.isFinishing })
        assertTrue(AppDriver.idleUntil { backend.requests("fetchCircleEntities").size > listed })
    }
}
