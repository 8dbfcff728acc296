/*
 * Maps the stored dark-mode preference onto AppCompat's night mode and onto a UiMode published
 * through a state flow. configureDarkMode reads the preference and applies it on the main thread.
 * getUiMode resolves the preference to DAY or NIGHT, asking the activity's configuration when it
 * is SYSTEM. onChange runs getUiMode and pushes the result into uiMode for collectors.
 */
package app.manager

import android.app.Activity
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.api2.UiMode
import app.repo.UserRepository
import com.talsatro.base.api.models.preferences.DarkModeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DarkModeManager(
    val featureFlags: UserRepository
) : KoinComponent {

    /**
     * Stays DAY until onChange first runs; as a StateFlow it does not re-emit when the new value
     * equals the current one.
     */
    val uiMode = MutableStateFlow(UiMode.DAY)

    companion object {
        fun applyDarkMode(darkModeType: DarkModeType) {
            val mode = when (darkModeType) {
                DarkModeType.OFF -> AppCompatDelegate.MODE_NIGHT_NO
                DarkModeType.ON -> AppCompatDelegate.MODE_NIGHT_YES
                DarkModeType.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }

            // This sets the process-wide default, so it affects every AppCompat activity rather
            // than a single one.
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }

    suspend fun configureDarkMode() {
        // When not logged in, this returns without touching the night mode, so whatever default is
        // already in effect stays.
        if (!featureFlags.isLoggedIn) {
            return
        }

        // The settings repository is resolved from Koin on each call rather than held as a field.
        val prefs: DriverSettingsRepository = get()
        val darkModeType = prefs.getDarkMode()

        timber.log.Timber.i("Dark Mode Setting on Startup: $darkModeType")
        // The preference is read on the caller's context; only the AppCompat call is switched to
        // Main.
        withContext(Dispatchers.Main) {
            applyDarkMode(darkModeType)
        }
    }

    suspend fun getUiMode(activity: Activity): UiMode {
        val prefs: DriverSettingsRepository = get()
        val uiMode = when (prefs.getDarkMode()) {
            DarkModeType.OFF -> UiMode.DAY
            DarkModeType.ON -> UiMode.NIGHT
            DarkModeType.SYSTEM -> {
                val uiMode = activity.resources.configuration.uiMode
                // Masking keeps only the night bits, so UI_MODE_NIGHT_YES gives NIGHT, and both NO
                // and UNDEFINED fall through to DAY.
                val nightModeFlag =
                    uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (nightModeFlag) {
                    Configuration.UI_MODE_NIGHT_YES -> UiMode.NIGHT
                    else -> UiMode.DAY
                }
            }
        }

        timber.log.Timber.i("UI Mode: $uiMode")
        return uiMode
    }


    /**
     * This suspends on the preference read before it updates the flow.
     */
    suspend fun onChange(activity: Activity) {
        val uiModeValue = getUiMode(activity)
        timber.log.Timber.i("UI Mode: Updating to $uiModeValue")
        uiMode.value = uiModeValue
        timber.log.Timber.i("UI Mode: Updated to ${uiMode.value}")
    }

}
