/*
 * Reads the device-unique ID property from a MediaDrm session for a fixed scheme UUID and returns
 * it as lowercase hex. It returns an empty string when the property is null or when any Exception
 * or Error is thrown.
 */
package app.billing

import android.media.MediaDrm
import java.util.UUID

/**
 * DRM 设备唯一 ID
 */
object DrmDeviceId {

    fun getDeviceId(): String {
        return try {
            val widevineUUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
            val mediaDrm = MediaDrm(widevineUUID)
            val deviceIdData = try {
                mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                // Released in finally so the session is freed even when reading the property
                // throws.
                mediaDrm.release()
            }
                ?: return ""

            val stringBuilder = StringBuilder()
            for (byte in deviceIdData) {
                // Each byte becomes two hex digits, negative bytes included, so -1 gives ff and a
                // 16-byte ID gives 32 characters.
                stringBuilder.append(String.format("%02x", byte))
            }
            stringBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        } catch (e: Error) {
            e.printStackTrace()
            return ""
        }
    }
}
