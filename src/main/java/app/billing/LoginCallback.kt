/*
 * Decorates a caller's IM login callback. On success it sets CommonApp.imLoggedIn, posts
 * KEY_IM_LOGIN_SUCCESS on EventBus and then forwards the result. On failure it forwards the error
 * and, when retrying was requested, re-runs LoginManager.checkLoginState one second later on that
 * manager's main-thread handler. Together with LoginManager this repeats the login each second
 * until it succeeds or no login entity remains.
 */
package app.billing

import callback.Callback
import event.EventBus
import com.talvono.common.app.CommonApp
import com.netease.nimlib.sdk.auth.LoginInfo

class LoginCallback(
    private val callback: Callback<LoginInfo?>?,
    private val needRetry: Boolean
) : Callback<LoginInfo?> {

    override fun onSuccess(loginInfo: LoginInfo?) {
        println("=====登录状态==loginNIMServer=======")
        CommonApp.imLoggedIn = true
        EventBus.post("KEY_IM_LOGIN_SUCCESS", true)

        callback?.onSuccess(loginInfo)
    }

    override fun onFailure(e: Throwable) {
        println("=====登录状态==onFailure=======$e")
        // The caller's callback gets the failure; with needRetry a login check is also scheduled.
        callback?.onFailure(e)
        // Skipped when a login has already succeeded, so a late failure does not restart the
        // cycle.
        if (needRetry && !CommonApp.imLoggedIn) {
            LoginManager.getHandler().postDelayed({
                retryCheckLoginState()
            }, 1000)
        }
    }

    companion object {
        fun retryCheckLoginState() {
            LoginManager.checkLoginState()
        }
    }
}
