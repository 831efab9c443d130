/*
 * Downloads a music file into the app's Music folder through DownloadHelper and reports the result
 * through its own three-method callback.
 */
package download

import android.content.Context
import callback.Callback as DownloadCallback
import media.DownloadHelper
import java.io.File

object MusicDownloader {
    interface Callback {
        fun onProgress(progress: Int)

        fun onDownloaded(file: File)

        fun onFailure(error: String)
    }

    @JvmStatic
    fun download(context: Context, url: String?, callback: Callback) {
        // If the URL is null or has no last path segment, DownloadHelper returns without calling
        // back, so none of these methods fire.
        DownloadHelper.instance.download(url, "Music", context, object : DownloadCallback<File> {
            override fun onSuccess(t: File) {
                // Progress is reported once, as 100, just before onDownloaded; no intermediate
                // values are sent.
                callback.onProgress(100)
                callback.onDownloaded(t)
            }

            override fun onFailure(e: Throwable) {
                // A failure without a message is passed on as an empty string.
                callback.onFailure(e.message ?: "")
            }
        })
    }
}
