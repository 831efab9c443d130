/*
 * An image span that sizes its drawable to its natural bounds and aligns it to the text baseline.
 */
package app.span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class DrawableSpan(drawable: Drawable) : ImageSpan(drawable.apply {
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
}, ALIGN_BASELINE)
