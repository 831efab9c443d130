/*
 * Logs each call's method, URL and response status once the response arrives, then returns that
 * same response.
 */
package api

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

class AppInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        LogUtils.i(request.method + " " + request.url + " -> " + response.code)
        return response
    }
}
