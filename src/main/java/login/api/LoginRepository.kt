/*
 * Singleton entry point for login requests that builds one LoginApi through ServiceFactory against
 * UrlConfig's base URL. Each method resolves its endpoint path with UrlHelper, forwards the
 * parameter map and applies RxHelper.handleResult to the resulting Observable. fetchLoginCountry
 * and saveUserInfo lack @JvmStatic, so Java callers reach them through INSTANCE.
 */
package login.api

import api.OkHttpConfig
import app.resources3.UrlConfig
import com.talvono.common.entity.LoginCountryEntity
import com.talvono.common.entity.LoginEntity
import com.talvono.library.http.HttpResult
import io.reactivex.Observable
import net.ServiceFactory
import rx.RxHelper
import util.UrlHelper

object LoginRepository {


    /**
     * Built on first use, so UrlConfig's base URL is read at that moment and kept for the object's
     * lifetime.
     */
    private val httpService by lazy {
        ServiceFactory.createRetrofit(UrlConfig.getBaseUrl(), OkHttpConfig())
            .create(LoginApi::class.java)
    }

    /**
     * 第三方登录错误信息上报
     */
    @JvmStatic
    fun thirdLoginError(params: Map<String, Any?>): Observable<HttpResult<Any>> {
        return httpService.thirdLoginError(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }


    /**
     * 获取登录国家信息
     */
    fun fetchLoginCountry(params: Map<String, Any?>): Observable<HttpResult<LoginCountryEntity>> {
        return httpService.loginCountry(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    /**
     * 登录
     */
    @JvmStatic
    fun vptLoginByCode(params: Map<String, Any?>): Observable<HttpResult<LoginEntity>> {
        return httpService.vptLoginByCode(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

    /**
     * Writes into the caller's map, so the added fields remain in it after the call returns.
     */
    fun saveUserInfo(params: MutableMap<String, in String>): Observable<HttpResult<LoginEntity>> {
        // Fixed fields added to every save request
        params[""] = ""
        params["xllobs"] = ""
        return httpService.saveUserInfo(UrlHelper.getUrl(""), params).compose(RxHelper.handleResult())
    }

}
