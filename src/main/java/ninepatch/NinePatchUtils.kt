/*
 * Wraps a bitmap as a NinePatchDrawable when it carries a valid nine-patch chunk, and as a plain
 * BitmapDrawable otherwise.
 */
package ninepatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable

object NinePatchUtils {
    @JvmStatic
    fun create(context: Context, bitmap: Bitmap, srcName: String?): Drawable {
        val chunk = bitmap.ninePatchChunk
        return if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            // The empty Rect gives the drawable zero padding, and srcName is only its label.
            NinePatchDrawable(context.resources, bitmap, chunk, Rect(), srcName)
        } else {
            BitmapDrawable(context.resources, bitmap)
        }
    }
}
