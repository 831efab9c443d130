/*
 * Reports whether a dialog's action area shows anything. It is true only when the layout exists
 * and has a visible button or a visible checkbox prompt; a null layout gives false.
 */
package ui.dialog

import androidx.annotation.RestrictTo

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

import androidx.core.view.isVisible

object DialogButtons {
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun hasVisibleButtons(buttonsLayout: DialogActionButtonLayout?): Boolean {
        return buttonsLayout != null && (buttonsLayout.visibleButtons.isNotEmpty() || buttonsLayout.checkBoxPrompt.isVisible)
    }
}
