/*
 * Downloads a URL with one shared OkHttp client into a folder under the app's external files
 * directory, or under internal files when that is unavailable. The file takes the URL's last path
 * segment as its name. The body streams into a .tmp file that is renamed only after a complete
 * copy, and every callback is posted to the main thread.
 */
package media

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import callback.Callback
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

class DownloadHelper private constructor() {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getDirPath(dirName: String, context: Context?): String {
        // getExternalFilesDir returns null when external storage is unavailable, and filesDir is
        // used then; with a null context the parent is null, so the folder is just dirName,
        // relative to the working directory.
        val dir = File(context?.getExternalFilesDir(null) ?: context?.filesDir, dirName)
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    fun isFileExists(path: String): Boolean = File(path).exists()

    fun download(url: String?, dirName: String, context: Context?, callback: Callback<File>?) {
        // A null URL, or one with no last path segment such as a bare host, returns without any
        // callback, so the caller is never told.
        val name = Uri.parse(url ?: return).lastPathSegment ?: return
        val target = File(getDirPath(dirName, context), name)
        client.newCall(Request.Builder().url(url).build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback?.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, and with it the body, on every path out of this block.
                response.use {
                    val body = it.body
                    // Statuses outside 2xx fail with a message such as HTTP 404.
                    if (!it.isSuccessful || body == null) {
                        mainHandler.post { callback?.onFailure(IOException("HTTP " + it.code)) }
                        return
                    }
                    // Writing to a side file keeps a half-written download from appearing under
                    // the target name; a failed copy deletes it.
                    val temp = File(target.path + ".tmp")
                    try {
                        temp.outputStream().use { out -> body.byteStream().copyTo(out) }
                    } catch (e: IOException) {
                        temp.delete()
                        mainHandler.post { callback?.onFailure(e) }
                        return
                    }
                    temp.renameTo(target)
                    // Success hands back the target file, not the temporary one.
                    mainHandler.post { callback?.onSuccess(target) }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        val instance by lazy { DownloadHelper() }
    }
}
