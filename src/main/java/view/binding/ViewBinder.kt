/*
 * Contract for binding content to an image view and a text view.
 */
package view.binding

import android.widget.ImageView
import android.widget.TextView

interface ViewBinder {
    /*绑定imageView*/
    fun setImage(imageView: ImageView)

    /*绑定textView*/
    fun setText(loadingText: TextView)
}
