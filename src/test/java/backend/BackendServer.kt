// Stand-in for the app's backend server: okhttp's MockWebServer on this machine, answering each request with the reply handed to it, in the HttpResult envelope.
package backend

import com.google.gson.Gson
import com.talvono.library.http.HttpResult
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendServer {

    /**
     * One server for all tests: the app's HTTP client keeps the base URL it first read, so every test
     * must reach the same address. Each test starts with no queued replies and no recorded requests.
     */
    private companion object {
        val replies = LinkedBlockingQueue<MockResponse>()
        val server: MockWebServer by lazy {
            MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse =
                        replies.poll() ?: MockResponse().setResponseCode(404)
                }
                start()
            }
        }
    }

    /** Clears what earlier tests left and points UrlConfig's base URL setting (system property hibo.baseUrl) at the server. */
    fun start(): BackendServer {
        replies.clear()
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
        System.setProperty("hibo.baseUrl", server.url("/").toString())
        return this
    }

    fun reply(data: Any?, code: String = HttpResult.SUCCESS_CODE, msg: String = "") {
        replies.add(MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(HttpResult(code, msg, data))))
    }

    fun takeRequest(): RecordedRequest = server.takeRequest()

    fun shutdown() = replies.clear()
}
