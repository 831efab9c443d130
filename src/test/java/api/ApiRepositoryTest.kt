/*
 * Checks that ApiRepository.queryUserHasState delivers a server reply to its ApiCallback. A
 * success envelope reaches onSuccess, an error code and message reach onFail, and each ends with
 * onComplete. Each test queues one reply on BackendServer, makes the call, then pumps the main
 * looper until completion.
 */
package api

import android.os.Looper
import backend.BackendServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /**
     * Records callbacks in arrival order and idles the main looper until complete arrives or ten
     * seconds pass, so a lost completion fails the assertion instead of hanging.
     */
    private fun call(): List<String> {
        val events = ArrayList<String>()
        ApiRepository.queryUserHasState(hashMapOf("searchValue" to 1)).subscribe(object : ApiCallback<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                events.add("success:$data")
            }

            override fun onFail(errorCode: String, errorMsg: String) {
                events.add("fail:$errorCode:$errorMsg")
            }

            override fun onComplete() {
                events.add("complete")
            }
        })
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        while (!events.contains("complete") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return events
    }

    @Test
    fun replyReachesOnSuccessAndServerErrorCodeReachesOnFail() {
        backend.reply(true)
        assertEquals(listOf("success:true", "complete"), call())
        // takeRequest gives the first request this test made, because start() drained the server
        // of older ones.
        assertEquals("POST", backend.takeRequest().method)

        backend.reply(null, "500", "server error")
        assertEquals(listOf("fail:500:server error", "complete"), call())
    }
}
