/*
 * Shares a link and text either to Facebook through its ShareDialog or to WhatsApp through an
 * ACTION_SEND intent, after first checking that the target app's package is installed. The
 * optional callback receives 1 for Facebook and 2 for WhatsApp. A missing app or a thrown
 * exception shows a toast instead and does not report failure to the callback.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import callback.Callback
import util.ToastHelper2
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

object SocialShare {

    // 检查是否安装了某个应用
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Succeeds only when the package manager can resolve the package;
            // NameNotFoundException is turned into false.
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // Share on Facebook
    fun shareToFacebook(activity: Activity, content: String, url: String, callback: Callback<Int>?) {
        try {
            if (isAppInstalled(activity,"com.facebook.katana")) {
                val shareLinkContent = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url)) // URL to share
                    .setQuote(content) // Text to share
                    .build()

                ShareDialog(activity).show(shareLinkContent, ShareDialog.Mode.AUTOMATIC)
                // Reported right after the dialog is shown, before the user finishes or cancels
                // the share.
                callback?.onSuccess(1)
            } else {
                ToastHelper2.show("Facebook is not installed or not logged in.")
            }
        } catch (e: Exception) {
            ToastHelper2.show("Failed to share on Facebook: ${e.message}")
        }
    }

    // Share on WhatsApp
    fun shareToWhatsApp(activity: Activity, content: String, url: String ,callback: Callback<Int>?) {
        try {
            if (isAppInstalled(activity,"com.whatsapp")) {
                // Reported before startActivity, so the callback has already fired if launching
                // the intent throws and the catch shows its toast.
                callback?.onSuccess(2)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    // Text and URL are joined by a newline into one plain-text extra.
                    putExtra(Intent.EXTRA_TEXT, "$content\n$url")
                    type = "text/plain"
                    setPackage("com.whatsapp") // Specify WhatsApp package
                }
                activity.startActivity(intent)
            } else {
                ToastHelper2.show("WhatsApp is not installed or not logged in.")
            }
        } catch (e: Exception) {
            ToastHelper2.show("Failed to share on WhatsApp: ${e.message}")
        }
    }
}
