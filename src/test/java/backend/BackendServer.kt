// Stand-in for the app's backend server: okhttp's MockWebServer on this machine, answering each request with the reply handed to it, in the HttpResult envelope.
package backend

import com.google.gson.Gson
import com.talvono.library.http.HttpResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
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
     * A request named by [ShadowHeaderInterceptor] gets the answer set with [on] for its method
     * ("joinRoom" or "ApiService.joinRoom"); any other takes the next reply queued with [reply].
     */
    private companion object {
        val replies = LinkedBlockingQueue<MockResponse>()
        val answers = ConcurrentHashMap<String, MockResponse>()
        val recorded = CopyOnWriteArrayList<RecordedRequest>()
        val server: MockWebServer by lazy {
            MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse {
                        recorded.add(request)
                        val method = request.getHeader(ShadowHeaderInterceptor.METHOD_HEADER)
                        val answer = method?.let { answers[it] ?: answers[it.substringAfter('.')] }
                        return answer ?: replies.poll() ?: MockResponse().setResponseCode(404)
                    }
                }
                start()
            }
        }

        fun envelope(data: Any?, code: String, msg: String): MockResponse =
            MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(HttpResult(code, msg, data)))
    }

    /** Clears what earlier tests left and points UrlConfig's base URL setting (system property hibo.baseUrl) at the server. */
    fun start(): BackendServer {
        replies.clear()
        answers.clear()
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
        recorded.clear()
        System.setProperty("hibo.baseUrl", server.url("/").toString())
        return this
    }

    fun reply(data: Any?, code: String = HttpResult.SUCCESS_CODE, msg: String = "") {
        replies.add(envelope(data, code, msg))
    }

    /** Answers every request the Retrofit method [method] makes, from now until the test ends or another answer replaces it. */
    fun on(method: String, data: Any?, code: String = HttpResult.SUCCESS_CODE, msg: String = "") {
        answers[method] = envelope(data, code, msg)
    }

    /** Answers [method] with [data] as the whole body, for the methods whose reply has no HttpResult envelope. */
    fun onRaw(method: String, data: Any?) {
        answers[method] = MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(data))
    }

    /** The requests the Retrofit method [method] has made so far, oldest first. */
    fun requests(method: String): List<RecordedRequest> = recorded.filter {
        val name = it.getHeader(ShadowHeaderInterceptor.METHOD_HEADER)
        name == method || name?.substringAfter('.') == method
    }

    /** The body of the latest request [method] made, or null if it made none. */
    fun lastBody(method: String): String? = requests(method).lastOrNull()?.body?.clone()?.readUtf8()

    fun takeRequest(): RecordedRequest = server.takeRequest()

    fun methods(): List<String?> = recorded.map { it.getHeader(ShadowHeaderInterceptor.METHOD_HEADER) }

    fun shutdown() {
        replies.clear()
        answers.clear()
    }
}
