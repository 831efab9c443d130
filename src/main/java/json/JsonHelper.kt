/*
 * Lenient JSON reading: parseMap copies a JSON object's top-level keys into a JsonMap, and
 * fromJson maps text onto a class with Gson.
 */
package json

import com.google.gson.Gson
import org.json.JSONObject

object JsonHelper {

    @JvmStatic
    fun parseMap(json: String?): JsonMap {
        val map = JsonMap()
        if (json.isNullOrEmpty()) return map
        try {
            val obj = JSONObject(json)
            for (key in obj.keys()) {
                map[key] = obj.opt(key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T? = try {
        Gson().fromJson(json, cls)
    } catch (e: Exception) {
        null
    }
}
