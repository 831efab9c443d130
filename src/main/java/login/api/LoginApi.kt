/*
 * Retrofit interface for the login calls. Each of the four methods POSTs a parameter map as the
 * request body to a path the caller supplies. Because encoded = true, that path is inserted
 * without further URL encoding. Each returns an RxJava Observable of an HttpResult wrapping the
 * typed response. LoginRepository builds its instance through Retrofit.
 */
package login.api

import com.talvono.common.entity.LoginCountryEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.library.http.HttpResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keeps Map<String, Any?> free of wildcards in the JVM signatures Retrofit reads.
 */
@JvmSuppressWildcards
interface LoginApi {
    /**
     * 登录
     */
    @POST("{url}")
    fun vptLoginByCode(
        @Path(value = "url", encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<LoginEntity>>


    /**
     * 保存用户设置
     */
    @POST("{url}")
    fun saveUserInfo(
        @Path(value = "url", encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<LoginEntity>>


    /**
     * 第三方登录错误信息上报
     */
    @POST("{url}")
    fun thirdLoginError(
        @Path(value = "url", encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<Any>>


    /**
     * 获取登录国家信息
     */
    @POST("{url}")
    fun loginCountry(
        @Path(value = "url", encoded = true) url: String,
        @Body params: Map<String, Any?>
    ): Observable<HttpResult<LoginCountryEntity>>


}
