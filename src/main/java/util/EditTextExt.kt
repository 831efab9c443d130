/*
 * Sets an EditText up for single-line numeric entry.
 */
package util

import android.text.InputType
import android.widget.EditText

fun EditText.applyDefaults() {
    inputType = InputType.TYPE_CLASS_NUMBER
    setSingleLine()
}
