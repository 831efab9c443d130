/*
 * Converts dp to pixels by screen density, truncating: 10 dp at 2.75 gives 27.
 */
package app.ext.view

import android.content.Context

fun Context.dpToPx(dp: Int): Int =
    (dp * this.resources.displayMetrics.density).toInt()
