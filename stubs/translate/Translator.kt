// Stand-in for the text translation service, which can't be had here: every request fails.
package translate

import callback.Callback

object Translator {
    @JvmStatic
    fun getInstance(): Translator = this

    fun translate(text: String?, callback: Callback<String>) {
        callback.onFailure(UnsupportedOperationException("no translation service"))
    }
}
