/*
 * Supplies the HTTP layer's hooks: AppInterceptor as the application interceptor,
 * HeaderInterceptor as the network interceptor, and a cookie jar persisted to SharedPreferences so
 * that cookies survive app restarts.
 */
package api

import com.blankj.utilcode.util.Utils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import http.HttpConfig
import okhttp3.CookieJar
import okhttp3.Interceptor

class OkHttpConfig : HttpConfig {
    override fun getAppInterceptor(): Interceptor = AppInterceptor()
    override fun getNetworkInterceptor(): Interceptor = HeaderInterceptor()

    override fun getCookieJar(): CookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(Utils.getApp().applicationContext))
}
