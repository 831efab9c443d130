/*
 * Thin extensions that pass a resource id or a color int to the matching View, ImageView and
 * TextView setters.
 */
package app.ext.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

fun View.setBackgroundRes(res: Int) {
    setBackgroundResource(res)
}

fun ImageView.setImageRes(res: Int) {
    setImageResource(res)
}

fun TextView.setTextColorValue(color: Int) {
    setTextColor(color)
}
