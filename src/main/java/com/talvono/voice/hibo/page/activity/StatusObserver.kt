package com.talvono.voice.hibo.page.activity

import app.config.LoginManager2
import event.EventBus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.talvono.voice.hibo.R
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import util.ToastHelper2

/**
 * Shared observer for login status changes; only network loss and being kicked out lead to any
 * action.
 */
object StatusObserver : Observer<StatusCode> {
    override fun onEvent(code: StatusCode?) {
        onStatusChanged(code)
    }

    private fun onStatusChanged(code: StatusCode?) {
        // In the background only kick statuses are handled; every other status, including null,
        // is ignored without even the log line.
        if (AppUtils.isAppForeground() ||
            code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT
        ) {
            println("======登录状态====code======" + code)
            when (code) {
                StatusCode.NET_BROKEN -> {
                    EventBus.post("KEY_NETWORK", false)
                }
                StatusCode.KICKOUT,
                StatusCode.KICK_BY_OTHER_CLIENT -> {
                    // Once this flag is true, later kicks still show the toast and post both
                    // events but skip logout.
                    val hasQuit =
                        SPUtils.getInstance().getBoolean("KEY_TOKEN_EXPIRED_1005_LOGOUT", false)
                    ToastHelper2.show(StringUtils.getString(R.string.token_fail))
                    try {
                        EventBus.post("KICKED_OUT_OF_ROOM", true)
                        EventBus.post("TYPE_BAN_ACCOUNT", true)
                        val className = ActivityUtils.getTopActivity().localClassName
                        val isOpenLogin: Boolean =
                            className.contains("HiLoginActivity")
                        // Log out only once, and not while the login screen is already on top
                        if (!hasQuit && !isOpenLogin) {
                            // The flag is written before logout, so a kick reported again while
                            // logging out does not log out a second time.
                            SPUtils.getInstance().put(
                                "KEY_TOKEN_EXPIRED_1005_LOGOUT",
                                true
                            )
                            LoginManager2.getInstance().logout()
                        }
                    } catch (e: Exception) {
                        // A failure reading the top activity or posting an event ends up here and
                        // skips logout.
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }
        }
    }
}
