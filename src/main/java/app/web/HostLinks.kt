package app.web

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * For a WebView that carries a JS bridge: a link to the page's own host stays in the WebView
 * (false); a link to any other host opens in the browser instead (true), so the bridge is not
 * handed to that page.
 */
fun Activity.openOtherHostOutside(pageUrl: String?, target: String?): Boolean {
    val link = target ?: return false
    val host = Uri.parse(pageUrl ?: "").host
    if (host != null && host.equals(Uri.parse(link).host, true)) return false
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    return true
}
