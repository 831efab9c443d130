/*
 * Limits an EditText to the given characters by replacing its key listener with a
 * DigitsKeyListener built from them.
 */
package input

import android.text.method.DigitsKeyListener
import android.widget.EditText

object InputLimits {
    @JvmStatic
    fun limitChars(editText: EditText, chars: CharArray) {
        editText.keyListener = DigitsKeyListener.getInstance(String(chars))
    }
}
