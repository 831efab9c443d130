/*
 * Finds audio on the device in two ways and formats sizes and durations for display.
 * scanLocalMusic reads the system media store's music rows into Song objects, while scanAudioFiles
 * lists the files in the Music directory that DownloadHelper names, filtered by extension.
 * getAudioDuration reads one file's length from its metadata, and the two format helpers turn byte
 * counts and millisecond durations into text.
 */
import android.content.Context
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import com.talvono.common.entity.Song
import media.DownloadHelper
import java.io.File
import java.util.Locale

class MusicUtils {

    /**
     * Columns are read by position, so cursor indexes 0 to 5 must follow the order of the
     * projection below, or fields get the wrong values. Rows with a duration of 0 or less are
     * dropped, and a query that returns no cursor yields an empty list.
     */
    fun scanLocalMusic(context: Context): MutableList<Song> {
        val songs = ArrayList<Song>()
        val projection = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION
        )
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val song = Song()
                song.song = cursor.getString(0)
                song.singer = cursor.getString(1)
                song.album = cursor.getString(2)
                song.path = cursor.getString(3)
                song.size = cursor.getLong(4)
                song.duration = cursor.getLong(5)
                if (song.duration > 0) songs.add(song)
            }
        }
        return songs
    }

    fun scanAudioFiles(context: Context): List<File>? {
        val dir = File(DownloadHelper.instance.getDirPath("Music", context))
        // Gives null when the directory is missing or cannot be listed. The extension check
        // ignores case, so "SONG.MP3" matches.
        return dir.listFiles { file -> file.isFile && file.extension.lowercase(Locale.ROOT) in AUDIO_EXTENSIONS }?.toList()
    }

    /**
     * Never actually returns null: a missing or unparseable duration tag and any failure to open
     * the file all give 0.
     */
    fun getAudioDuration(file: File): Long? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            // Runs on every path, so the retriever is released even when reading fails.
            retriever.release()
        }
    }

    /**
     * Converts bytes to megabytes with two decimals; for example, 5242880 gives "5.00MB".
     */
    fun formatSize(size: Int): String = String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0)

    fun formatDuration(duration: Long): String {
        // Converts milliseconds to mm:ss without capping minutes at 59, so 3725000 ms gives 3725 s
        // and "62:05".
        val seconds = duration / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        private val AUDIO_EXTENSIONS = setOf("mp3", "aac", "wav", "m4a", "ogg", "flac")
    }
}
