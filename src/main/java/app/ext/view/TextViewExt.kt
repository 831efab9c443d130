/*
 * Resolves a color resource id through the view's context and applies it as text color.
 */
package app.ext.view

import android.widget.TextView

fun TextView.setTextColorRes(res: Int) {
    setTextColor(context.resources.getColor(res))
}
