/*
 * Gathers app version, channel, OS type and version, device model, a device ID and any stored push
 * token into one map. It then uploads that map, handing the reply to a callback that ignores it.
 */
package app.report

import android.content.Context
import android.text.TextUtils
import api.ApiRepository
import com.talvono.voice.hibo.page.activity.room.EmptyResultCallback
import app.billing.DrmDeviceId
import app.billing.DeviceInfo
import channel.ChannelUtil
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import java.util.Locale

fun Context.reportDeviceInfo() {
    val channel = ChannelUtil.getChannel(this).uppercase(Locale.getDefault())
    val paramMap: MutableMap<String, Any?> = HashMap()
    paramMap["appVersion"] = AppUtils.getAppVersionName()
    // The channel is uppercased above and lowercased here, so the value sent is always lowercase.
    paramMap["channel"] = channel.lowercase(Locale.getDefault())
    paramMap["osType"] = "AOS"
    // Manufacturer and model are joined with four dashes.
    paramMap["model"] = "${DeviceInfo.getManufacturer()}----${DeviceInfo.getModel()}"
    paramMap["osVersion"] = DeviceUtils.getSDKVersionName()

    var deviceId = SPUtils.getInstance().getString("VPT_SP_APP_DEVICEID", "")
    if (TextUtils.isEmpty(deviceId)) {
        deviceId = DeviceUtils.getUniqueDeviceId()
        // Persisted on first use so later reports reuse the same generated ID whenever the DRM ID
        // is empty.
        SPUtils.getInstance().put("VPT_SP_APP_DEVICEID", deviceId)
    }
    val providedDeviceId = DrmDeviceId.getDeviceId()
    // An ID from DrmDeviceId takes precedence; the stored ID is only the fallback when it is
    // empty.
    val finalDeviceId = if (!TextUtils.isEmpty(providedDeviceId)) providedDeviceId else deviceId
    paramMap["deviceId"] = finalDeviceId

    val tokenValue = SPUtils.getInstance().getString("SP_KEY_PUSH_TOKEN", "")
    // With no stored token, the pushToken key is left out rather than sent empty.
    if (tokenValue.isNotEmpty()) {
        paramMap["pushToken"] = tokenValue
    }

    ApiRepository.uploadAppInfo(paramMap).subscribe(EmptyResultCallback())
}
