/*
 * Builds a Retrofit instance for a base URL on a new OkHttp client that carries HttpConfig's app
 * interceptor, network interceptor and cookie jar. Bodies are converted with Gson, and calls can
 * return RxJava 2 types.
 */
package net

import http.HttpConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceFactory {

    @JvmStatic
    fun createRetrofit(baseUrl: String, config: HttpConfig): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(config.getAppInterceptor())
            .addNetworkInterceptor(config.getNetworkInterceptor())
            .cookieJar(config.getCookieJar())
            .build()
        // Retrofit requires baseUrl to end with a slash, otherwise build throws.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
