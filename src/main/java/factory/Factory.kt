/*
 * Toggles password visibility: it flips the state, marks the toggle view selected when text is
 * shown, and switches an EditText between plain and masked text.
 */
package factory

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

object Factory {
    @JvmStatic
    fun toggle(state: Boolean, toggleView: View, input: View): Boolean {
        val newState = !state
        toggleView.isSelected = newState
        // Inputs that are not EditText only get the toggle view's selected state.
        if (input is EditText) {
            input.transformationMethod =
                if (newState) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Puts the cursor back at the end of the text after the swap.
            input.setSelection(input.text.length)
        }
        return newState
    }
}
