package json

import org.json.JSONObject

/**
 * Key-value data of a custom message; toString gives it as a JSON object.
 */
class JsonMap : LinkedHashMap<String, Any?>() {

    fun getInt(key: String): Int = when (val value = get(key)) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull() ?: 0
        else -> 0
    }

    override fun toString(): String = JSONObject(this).toString()
}
