package app.ui.helpers

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat

/** Status bar helpers for the screens' scaffold. */
object ModifierHelpers {

    /** The app runs in the light theme unless night mode is forced on. */
    fun isLightTheme(): Boolean = AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES

    /** Dark status bar icons (for a light bar) when [light] is set, light icons otherwise. */
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
