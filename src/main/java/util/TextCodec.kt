/*
 * Base64-encodes UTF-8 text with no line breaks, and decodes it back. Null or empty input gives an
 * empty string, and hi encodes to aGk=.
 */
package util

import android.util.Base64

object TextCodec {
    @JvmStatic
    fun encode(text: String?): String =
        if (text.isNullOrEmpty()) "" else Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decode(text: String?): String =
        if (text.isNullOrEmpty()) "" else String(Base64.decode(text, Base64.NO_WRAP), Charsets.UTF_8)
}
