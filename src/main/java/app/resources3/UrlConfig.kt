/*
 * Reads server addresses and ids from JVM system properties, with defaults when a property is
 * unset. Five addresses fall back to the base address, which itself defaults to a localhost URL,
 * and the game prefix falls back to the Joy game address. Setting one property can therefore move
 * several addresses. Values are read again on every call, never cached.
 */
package app.resources3

object UrlConfig {

    private fun setting(key: String, default: String): String = System.getProperty(key) ?: default

    @JvmStatic
    fun getBaseUrl(): String = setting("hibo.baseUrl", "http://localhost/")

    @JvmStatic
    fun apiBaseUrl(): String = setting("hibo.apiBaseUrl", getBaseUrl())

    @JvmStatic
    fun altBaseUrl(): String = setting("hibo.altBaseUrl", getBaseUrl())

    @JvmStatic
    fun getWebBaseUrl(): String = setting("hibo.webBaseUrl", getBaseUrl())

    @JvmStatic
    fun getImageBaseUrl(): String = setting("hibo.imageBaseUrl", getBaseUrl())

    @JvmStatic
    fun getJoyGameUrl(): String = setting("hibo.joyGameUrl", getBaseUrl())

    @JvmStatic
    fun gameUrlPrefix(): String = setting("hibo.gameUrlPrefix", getJoyGameUrl())

    @JvmStatic
    fun agoraAppId(): String = setting("hibo.agoraAppId", "")

    @JvmStatic
    val noticeId: String get() = setting("hibo.noticeId", "")

    @JvmStatic
    val publicNoticeId: String get() = setting("hibo.publicNoticeId", "")

    @JvmStatic
    val systemId: String get() = setting("hibo.systemId", "")
}
