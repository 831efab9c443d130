/*
 * Keeps search-related state in two tiers. Lists and the welcome-ad key are stored as JSON strings
 * in the "search" preferences file and survive restarts. The remaining fields live only in this
 * object's memory and reset to their initial values when the process starts again.
 */
package cache

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

object SearchCache {
    private const val KEY_WELCOME_AD = "KEY_WELCOME_AD"
    /**
     * A getter, so each access asks SPUtils for the instance instead of holding one.
     */
    private val prefs: SPUtils get() = SPUtils.getInstance("search")

    private var temoLogFirstSearch = ""
    private var welcomeFlag = false
    private var roomChanged = false
    private var roomId = ""
    private var index = -1
    private var enabled = false

    @JvmStatic
    fun <T> getList(key: String, type: Class<T>): MutableList<T> {
        val json = prefs.getString(key, "")
        // A missing or empty stored value yields a fresh empty list, and so does a null Gson
        // result, so callers never receive null.
        if (json.isNullOrEmpty()) return ArrayList()
        return GsonUtils.fromJson<MutableList<T>>(json, GsonUtils.getListType(type)) ?: ArrayList()
    }

    @JvmStatic
    fun putList(key: String, list: List<*>) {
        prefs.put(key, GsonUtils.toJson(list))
    }

    @JvmStatic
    fun clearAll() {
        // This wipes the whole "search" file, including the welcome-ad key, not just the stored
        // lists.
        prefs.clear()
    }

    @JvmStatic
    fun addSearch(text: String) {
        // Only the latest text is kept, and only in memory; each call replaces the previous one.
        temoLogFirstSearch = text
    }

    @JvmStatic
    fun getTemoLogFirstSearch(): String = temoLogFirstSearch

    @JvmStatic
    fun getWelcomeAdKey(): String = prefs.getString(KEY_WELCOME_AD, "")

    @JvmStatic
    fun setWelcomeAdKey(key: String?) {
        prefs.put(KEY_WELCOME_AD, key)
    }

    @JvmStatic
    fun setWelcomeFlag(flag: Boolean) {
        welcomeFlag = flag
    }

    @JvmStatic
    fun setRoomChanged(changed: Boolean) {
        roomChanged = changed
    }

    @JvmStatic
    fun getRoomId(): String = roomId

    @JvmStatic
    fun getIndex(): Int = index

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
