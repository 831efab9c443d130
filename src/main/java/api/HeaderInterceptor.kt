/*
 * Stamps every outgoing request with a fixed set of headers before passing it on: language, app
 * version, app token, proxy/VPN/emulator flags, time zone, timestamp, device and OS details,
 * channel, push token and device id. Values are read fresh from SharedPreferences and device
 * utilities on each intercept, so a new token or language applies to the next request without
 * rebuilding the client. The only state it writes back is the generated device id, which is stored
 * on first use.
 */
package api

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.billing.DrmDeviceId
import app.billing.DeviceInfo
import app.config.EmulatorDetector
import app.room.RoomConfig
import channel.ChannelUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.talvono.library.app.LibApp
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {


    /**
     * A constant sent unchanged as the appId header on every request.
     */
    private val appId = "666029"
    /**
     * This returns two different forms. When the SIM network reports an ISO code such as "ae", the
     * result is that country's display name in the default locale. Otherwise it falls back to the
     * system language's country code, such as "AE". A null context, or a service that is not a
     * TelephonyManager, takes the fallback path.
     */
    fun getNetworkCountry(context: Context?): String? {
        val telephonyManager: TelephonyManager? = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val networkCountry: String? = telephonyManager?.networkCountryIso
        return if (networkCountry?.isNotEmpty() == true) {
            Locale("", networkCountry).displayCountry
        } else {
            LanguageUtils.getSystemLanguage().country
        }
    }

    private fun getTimeZoneId(): String? {
        val timeZone = TimeZone.getDefault()
        return timeZone.id // 获取时区ID
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An explicitly chosen language wins. Otherwise only Arabic system locales map to "ar" and
        // everything else becomes "en", so a French system sends "en".
        var language = SPUtils.getInstance().getString("SP_LANGUAGE")
        if (language.isEmpty()) {
            language = if (LanguageUtils.getSystemLanguage().language.startsWith("ar")) "ar" else "en"
        }
        // When no push token is stored, the header carries the literal "empty" rather than being
        // left out.
        val pushToken = SPUtils.getInstance().getString("SP_KEY_PUSH_TOKEN", "empty")

        LogUtils.i("PUSH_TOKEN\u6253\u5370333\uff1a" + pushToken)

        // This defaults to an empty string, so the app-token header is always present, possibly
        // blank, before login.
        var tokenInfo: String = SPUtils.getInstance().getString("VPT_SP_APP_TOKEN_INFO", "")
        // only whether a token is present is logged, never the token itself
        LogUtils.i("APP_TOKEN_INFO\u6d4b\u8bd5222\uff1a" + tokenInfo.isNotEmpty())
        val tempTokenInfo = SPUtils.getInstance().getString("VPT_SP_APP_TOKEN_TEMP_FILL_PROFILE", "")
        // The fill-profile token replaces tokenInfo whenever StringUtils.isEmpty(tempTokenInfo) is false.
        if (!StringUtils.isEmpty(tempTokenInfo)) {
            tokenInfo = tempTokenInfo
        }
        // This is computed per request from EmulatorDetector and sent as the isSimulator header as
        // "1" or "0".
        val isSimulator: Int = if (EmulatorDetector.instance.isEmulator()) 1 else 0
        // The generated id is persisted once and reused, but a non-empty DrmDeviceId value
        // overrides it for the request without being stored.
        var deviceId = SPUtils.getInstance().getString("VPT_SP_APP_DEVICEID", "")
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getUniqueDeviceId()
            SPUtils.getInstance().put("VPT_SP_APP_DEVICEID", deviceId)
        }
        // The isProxy and isVPN headers carry RoomConfig.isProxy and isVpn as 1 or 0.
        val isProxy: Int = if (RoomConfig.instance.isProxy) 1 else 0
        val isVPN: Int = if (RoomConfig.instance.isVpn) 1 else 0

        var drmDeviceId = DrmDeviceId.getDeviceId()
        if (!TextUtils.isEmpty(drmDeviceId)) {
            deviceId = drmDeviceId
        }
        val timeZone = getTimeZoneId()
        val networkCountry = getNetworkCountry(Utils.getApp())
        val appVersionName = AppUtils.getAppVersionName()
        var sysLanguage = LanguageUtils.getSystemLanguage().language
        var osVersion = DeviceUtils.getSDKVersionName()
        var channelName = ChannelUtil.getChannel(LibApp.appContext)
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept alongside these. The timestamp is taken at the moment each request
        // passes through. deviceType joins manufacturer and model with "----", for example
        // "Samsung----SM-G991B".
        val builder = request.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("language", language)
            .addHeader("app-version", appVersionName)
            .addHeader("app-token", tokenInfo)
            .addHeader("isProxy", isProxy.toString())
            .addHeader("isVPN", isVPN.toString())
            .addHeader("sys-language", sysLanguage)
            .addHeader("isSimulator", isSimulator.toString())
            .addHeader("timeZoneId", timeZone ?: "")
            .addHeader("timestamp", System.currentTimeMillis().toString())
            .addHeader("appId", appId)
            .addHeader("deviceType", DeviceInfo.getManufacturer() + "----" + DeviceInfo.getModel())
            .addHeader("osVersion", osVersion)
            .addHeader("channelName", channelName)
            .addHeader("osType", "AOS")
            .addHeader("pushToken", pushToken)
            .addHeader("deviceId", deviceId)
        // The modified request continues down the chain, and the response is returned untouched.
        return chain.proceed(builder.build())
    }

}
