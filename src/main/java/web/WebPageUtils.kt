/*
 * Starts CommonWebViewActivity from the given context on the URL of LegalDocType's AGREEMENT_URL
 * or PRIVACY_URL entry, one for terms and one for privacy.
 */
package web

import android.content.Context
import app.web.LegalDocType
import com.talvono.voice.hibo.page.activity.CommonWebViewActivity

object WebPageUtils {
    @JvmStatic
    fun openTerms(context: Context) {
        CommonWebViewActivity.start(context, LegalDocType.AGREEMENT_URL.url)
    }

    @JvmStatic
    fun openPrivacy(context: Context) {
        CommonWebViewActivity.start(context, LegalDocType.PRIVACY_URL.url)
    }
}
