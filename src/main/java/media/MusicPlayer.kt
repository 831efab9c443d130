/*
 * Plays one sound at a time: each play releases the previous player, builds a new MediaPlayer from
 * an asset URI or any other URI, and starts it once asynchronous preparation finishes.
 */
package media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

object MusicPlayer {
    private const val ASSET_SCHEME = "asset"
    private var player: MediaPlayer? = null

    @JvmStatic
    fun play(context: Context?, uri: Uri) {
        release()
        if (context == null) return
        val mediaPlayer = MediaPlayer()
        try {
            if (uri.scheme == ASSET_SCHEME) {
                context.assets.openFd(uri.path!!.trimStart('/')).use {
                    mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            } else {
                mediaPlayer.setDataSource(context, uri)
            }
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
            // Only a player whose source was set is kept; on an exception it is released and
            // player stays null.
            player = mediaPlayer
        } catch (e: Exception) {
            mediaPlayer.release()
        }
    }

    @JvmStatic
    fun stop() {
        // stop keeps the player allocated; release frees it.
        player?.let { if (it.isPlaying) it.stop() }
    }

    @JvmStatic
    fun release() {
        player?.release()
        player = null
    }
}
