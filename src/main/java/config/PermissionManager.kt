/*
 * A singleton that requests the RECORD_AUDIO permission through PermissionUtils and reports the
 * result through a Boolean callback.
 */
package config

import android.Manifest
import android.app.Activity
import callback.Callback
import com.blankj.utilcode.util.PermissionUtils

class PermissionManager private constructor() {

    fun requestPermissions(activity: Activity, callback: Callback<Boolean>) {
        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    callback.onSuccess(true)
                }

                override fun onDenied() {
                    // A denial is reported as a failure that carries a SecurityException whose
                    // message is the permission name, never as onSuccess(false).
                    callback.onFailure(SecurityException(Manifest.permission.RECORD_AUDIO))
                }
            })
            .request()
    }

    companion object {
        private val instance = PermissionManager()

        @JvmStatic
        fun getInstance(): PermissionManager = instance
    }
}
