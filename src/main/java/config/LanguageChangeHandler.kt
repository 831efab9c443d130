/*
 * A singleton whose language-change hook does nothing but call the callback at once,
 * synchronously, with true.
 */
package config

import callback.Callback

class LanguageChangeHandler private constructor() {

    fun onLanguageChanged(callback: Callback<Boolean>) {
        callback.onSuccess(true)
    }

    companion object {
        private val instance = LanguageChangeHandler()

        @JvmStatic
        fun getInstance(): LanguageChangeHandler = instance
    }
}
