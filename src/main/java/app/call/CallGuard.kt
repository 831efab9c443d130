/*
 * Decides whether the current account may call a given user and reports the verdict through a
 * single Callback<Boolean>. startCheck hands off to checkPermission, which applies a payment check
 * outside the GP build and then passes the login entity to checkCallStatus. checkCallStatus lets
 * call-forwarding users through at once and rejects busy statuses. For reachable statuses, it
 * either queries the server for block and disturb state (paid callers) or applies a two-minute
 * per-account rate limit kept in CallHistory. The class holds no fields, so the shared instance
 * carries no state between checks.
 */
package app.call

import account.AccountChecker
import androidx.fragment.app.FragmentActivity
import api.ApiCallback
import api2.RoomApi
import app.config.CallHistory
import app.config.LoginManager2
import callback.Callback
import com.blankj.utilcode.util.StringUtils
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.LoginEntity
import com.talvono.common.entity.user.UserEntity
import com.talvono.voice.hibo.R
import com.talvono.voice.hibo.entity.StatusEntity
import rx.RxHelper

class CallGuard {
    companion object {

        /**
         * Created lazily under a lock, so every caller gets the same instance.
         */
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CallGuard()
        }
    }

    /**
     * 启动检查流程（主入口）
     */
    fun startCheck(context: FragmentActivity, user: UserEntity, callback: Callback<Boolean>) {
        checkPermission(context, user, callback)
    }

    /**
     * 检查是否有权限（支付信息 + 金币充足）
     */
    fun checkPermission(
        activity: FragmentActivity,
        user: UserEntity,
        callback: Callback<Boolean>
    ) {
        try {
            // Read even on the GP build, because checkCallStatus needs it to tell paid callers
            // from others.
            val loginEntity = LoginManager2.getInstance().loginEntity
            
            // 如果不是 GP 版本，则进行支付信息和金币检查
            if (!CommonApp.isGpVersion) {
                // A privileged account passes regardless of price; a paid but non-privileged
                // account still fails when canAfford rejects the target's videoPrice.
                val hasPaymentInfo = AccountChecker.isPrivileged(loginEntity) || 
                                   (AccountChecker.isPaidUser(loginEntity) && AccountChecker.canAfford(loginEntity, user.videoPrice))
                
                if (!hasPaymentInfo) {
                    // The Throwable has no message, so callers cannot show a reason for this
                    // failure.
                    callback.onFailure(Throwable())
                    return
                }
            }
            
            // 权限检查通过，接着检查通话状态
            checkCallStatus(loginEntity, user, callback)
            
        } catch (e: Exception) {
            // 异常时回调失败
            callback.onFailure(e)
        }
    }

    /**
     * 状态回调
     */
    class StatusCallback(private val callback: Callback<Boolean>) : ApiCallback<StatusEntity>() {
        /**
         * Blocked is tested before disturbStatus, so a user who is both reports as blocked; a null
         * entity matches neither case and counts as success.
         */
        override fun onSuccess(entity: StatusEntity?) {
            when {
                entity?.blocked == 1 -> {
                    callback.onFailure(Throwable(StringUtils.getString(R.string.user_is_blocked)))
                }
                entity?.disturbStatus == 10004 -> {
                    callback.onFailure(Throwable(StringUtils.getString(R.string.user_is_busy)))
                }
                else -> {
                    callback.onSuccess(true)
                }
            }
        }

        override fun onFail(errorCode: String?, errorMessage: String?) {
            // A null errorMessage yields a message-less Throwable.
            callback.onFailure(Throwable(errorMessage))
        }
    }

    fun checkUserStatus(targetUserId: Long, callback: Callback<Boolean>) {
        val paramMap: MutableMap<String, Any?> = HashMap(1)
        paramMap["userId"] = targetUserId
        
        // The request completes asynchronously, so its errors reach StatusCallback.onFail rather
        // than the catch in checkPermission; the returned subscription is discarded and cannot be
        // cancelled.
        RoomApi.getBlockStatus(paramMap)
            .compose(RxHelper.applySchedulers())
            .subscribe(StatusCallback(callback))
    }

    /**
     * 检查通话状态
     */
    fun checkCallStatus(loginEntity: LoginEntity, user: UserEntity, callback: Callback<Boolean>) {
        // 检查呼叫转移标志
        if (user.callForwardingFlag == 1) {
            // Skips the status, block and rate checks, though the payment check in checkPermission
            // has already run.
            callback.onSuccess(true)
            return
        }

        // Any status outside both lists fails without a message.
        when (user.status) {
            1, 10001, 10002, 10005 -> {
                // 需要进一步检查的状态
                if (AccountChecker.isPaidUser(loginEntity)) {
                    checkUserStatus(user.userId, callback)
                } else {
                    checkFrequency(user.yxAccid, callback)
                }
            }
            2, 3, 10000, 10003, 10004 -> {
                // 忙碌状态，不可通话
                callback.onFailure(Throwable(StringUtils.getString(R.string.user_is_busy)))
            }
            else -> {
                // 其他状态回调失败
                callback.onFailure(Throwable())
            }
        }
    }

    /**
     * 检查是否频繁操作
     */
    fun checkFrequency(yxAccid: String?, callback: Callback<Boolean>) {
        val lastClickTime = CallHistory.getLastCallTime(yxAccid)
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastClickTime
        // 120000 ms: a second attempt 90 s after the last recorded one gives 90000 < 120000 and
        // fails, while an attempt at 120 s passes.
        val minInterval = 1000L * 60 * 2 // 2分钟间隔
        
        if (timeDiff < minInterval) {
            callback.onFailure(Throwable("Frequent operation, please try again later"))
        } else {
            // The time is recorded only on success, so rejected attempts do not push the window
            // further out.
            CallHistory.record(yxAccid)
            callback.onSuccess(true)
        }
    }
}
