package translate

import android.os.Handler
import android.os.Looper
import callback.Callback
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import java.io.IOException
import java.util.Locale

class TranslateManager private constructor() {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun translate(text: String?, callback: Callback<String>) {
        val url = "https://translate.googleapis.com/translate_a/single".toHttpUrl().newBuilder()
            .addQueryParameter("client", "gtx").addQueryParameter("sl", "auto")
            .addQueryParameter("tl", Locale.getDefault().language).addQueryParameter("dt", "t")
            .addQueryParameter("q", text ?: "").build()
        client.newCall(Request.Builder().url(url).build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        val parts = JSONArray(it.body!!.string()).getJSONArray(0)
                        (0 until parts.length()).joinToString("") { i -> parts.getJSONArray(i).optString(0) }
                    }
                }
                mainHandler.post { result.fold({ callback.onSuccess(it) }, { callback.onFailure(it) }) }
            }
        })
    }

    companion object {
        @JvmStatic
        val instance by lazy { TranslateManager() }
    }
}
