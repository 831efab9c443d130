/*
 * Supplies the app interceptor, the network interceptor and the cookie jar that ServiceFactory
 * puts into its OkHttp client.
 */
package http

import okhttp3.CookieJar
import okhttp3.Interceptor

interface HttpConfig {
    fun getAppInterceptor(): Interceptor
    fun getNetworkInterceptor(): Interceptor
    fun getCookieJar(): CookieJar
}
