/*
 * Sets all four margins of the layout params to one pixel value.
 */
package app.ext.view

import android.view.ViewGroup

fun ViewGroup.MarginLayoutParams.setMargins(margin: Int) {
    leftMargin = margin
    rightMargin = margin
    topMargin = margin
    bottomMargin = margin
}
