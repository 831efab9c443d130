/*
 * Returns the given path unchanged as the URL.
 */
package util

object UrlHelper {

    @JvmStatic
    fun getUrl(path: String): String = path
}
