/*
 * Drives the IM login on a main-thread handler. checkLoginState logs in when a login entity
 * exists, the network is available and IM is not yet logged in; otherwise it re-posts itself after
 * one second. loginIm wraps the caller's callback in LoginCallback, which calls checkLoginState
 * again after a failed login when retrying is on.
 */
package app.billing

import android.os.Handler
import android.os.Looper
import callback.Callback
import app.config.LoginManager2
import log.Logger
import util.NetworkChecker
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.LoginEntity
import com.talvono.library.app.LibApp
import com.netease.nimlib.sdk.auth.LoginInfo

object LoginManager {

    private val handler = Handler(Looper.getMainLooper())

    fun getHandler(): Handler = handler
    fun retryCheckLoginState() {
        checkLoginState()
    }

    fun checkLoginState() {
        val loginEntity = LoginManager2.getInstance().loginEntity
        Logger.log("登录状态==loginEntity", loginEntity)
        // With no login entity the method returns without scheduling anything, which ends the
        // retry loop.
        if (loginEntity != null) {
            if (NetworkChecker.isNetworkAvailable(LibApp.getContext()) && !CommonApp.imLoggedIn) {
                loginIm(loginEntity, true, null)
            } else {
                // Reached when offline or already logged in; in both cases the check repeats every
                // second while a login entity exists.
                handler.postDelayed({
                    LoginManager.retryCheckLoginState()
                }, 1000)
            }
        }
    }

    fun loginIm(
        loginEntity: LoginEntity,
        needRetry: Boolean,
        callback: Callback<LoginInfo?>?
    ) {
        LoginManager2.getInstance()
            .imLogin(loginEntity, LoginCallback(callback, needRetry))
    }

}
