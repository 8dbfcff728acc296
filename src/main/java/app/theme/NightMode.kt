package app.theme

import androidx.appcompat.app.AppCompatDelegate

/** Whether the app runs in night mode (the mode DarkModeManager.applyDarkMode set). */
object NightMode {
    fun isNight(): Boolean = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
}
