/*
 * Converts dp to pixels as dp times density plus 0.5, truncated, so 10 dp at density 2.75 gives
 * 28.
 */
package display

import android.content.Context
import android.content.res.Resources

object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Double): Int = (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
