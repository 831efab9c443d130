// Stand-in for the app's backend server: okhttp's MockWebServer on this machine, answering each request with the reply handed to it, in the HttpResult envelope.
package backend

import com.google.gson.Gson
import com.talvono.library.http.HttpResult
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendServer {

    private val server = MockWebServer()
    private val replies = LinkedBlockingQueue<MockResponse>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                replies.poll() ?: MockResponse().setResponseCode(404)
        }
    }

    /** Starts the server and points UrlConfig's base URL setting (system property hibo.baseUrl) at it. */
    fun start(): BackendServer {
        server.start()
        System.setProperty("hibo.baseUrl", server.url("/").toString())
        return this
    }

    fun reply(data: Any?, code: String = HttpResult.SUCCESS_CODE, msg: String = "") {
        replies.add(MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(HttpResult(code, msg, data))))
    }

    fun takeRequest(): RecordedRequest = server.takeRequest()

    fun shutdown() = server.shutdown()
}
