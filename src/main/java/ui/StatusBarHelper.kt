/*
 * Sets the status-bar appearance through WindowInsetsControllerCompat: true selects the light
 * appearance, which draws dark icons, and false selects light icons.
 */
package ui

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {
    @JvmStatic
    fun setDarkMode(window: Window, dark: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }
}
