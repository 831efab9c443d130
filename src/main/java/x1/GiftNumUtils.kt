/*
 * Reports true when the default locale lays text out right to left.
 */
package x1

import android.text.TextUtils
import android.view.View
import java.util.Locale

object GiftNumUtils {
    @JvmStatic
    fun getFirstNum(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
