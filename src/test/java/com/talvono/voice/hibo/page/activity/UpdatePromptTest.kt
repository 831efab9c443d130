/*
 * Checks that starting the app asks the backend for version information and shows the returned
 * title and detail in an AlertDialog. Confirming the dialog must open the download URL with an
 * ACTION_VIEW intent. The dialog is found by polling AppDriver.latestDialog until it is showing.
 */
package com.talvono.voice.hibo.page.activity

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.talvono.voice.hibo.entity.vpt.VptUpdateEntity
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
class UpdatePromptTest {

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
    fun startUpAsksForTheVersionAndPromptsToUpdate() {
        // Title, detail and URL here are what the dialog and the started intent are compared
        // against.
        backend.on("fetchVptUpdate", VptUpdateEntity().apply {
            currentVersion = "1.0.0"; futureVersion = "9.9.9"; updateType = 0
            updateTitle = "New version 9.9.9"; updateDetail = "Faster rooms"; url = "https://example.com/hibo.apk"
        })

        val main = AppDriver.startMain()
        var prompt: AlertDialog? = null
        AppDriver.idleUntil { prompt = AppDriver.latestDialog() as? AlertDialog; prompt?.isShowing == true }
        val texts = AppDriver.texts(prompt!!.window!!.decorView)
        println("== update: $texts")
        assertTrue(texts.containsAll(listOf("New version 9.9.9", "Faster rooms", "Update", "Cancel")))
        // The test asserts only that the request carries a currentVersion field, not its value.
        assertTrue(backend.lastBody("fetchVptUpdate")!!.contains("currentVersion"))

        // The positive button is the one labelled "Update".
        AppDriver.tap(prompt!!.getButton(DialogInterface.BUTTON_POSITIVE))
        AppDriver.idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/hibo.apk", started.dataString)
    }
}
