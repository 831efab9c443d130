/*
 * Keeps this text's visibility equal to that of the view named by its labelFor id, looked up
 * inside the parent. The check runs before every draw while the view is attached.
 */
package com.talvono.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

/** The word of a control that shows only an icon (android:labelFor): shown while the control is, taking no touch. */
class ControlWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * After a change, returning false cancels this draw so the next frame uses the new visibility.
     * With no labelFor set, findViewById returns null and nothing changes.
     */
    private val follow = ViewTreeObserver.OnPreDrawListener {
        val control = (parent as? View)?.findViewById<View>(labelFor)
        if (control == null || control.visibility == visibility) return@OnPreDrawListener true
        visibility = control.visibility
        false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(follow)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(follow)
        super.onDetachedFromWindow()
    }
}
