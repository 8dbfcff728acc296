package app.ui.compose2

import app.ui.helpers.ModifierHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ScaffoldCoroutine(
    val stage: ScaffoldState,
    val isSplash: Boolean,
    val activity: androidx.activity.ComponentActivity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stage = this.stage
        // The status bar stays dark in full screen, on splash, or when the stage turns off
        // useLightStatusBar. Only otherwise does the theme decide.
        var lightStatusBar = false
        if (!stage.isFullScreen && stage.useLightStatusBar && !isSplash) {
            lightStatusBar = ModifierHelpers.isLightTheme()
        }
        val activity = this.activity
        // Without an activity the status bar is left unchanged.
        if (activity != null) {
            ModifierHelpers.setLightStatusBar(activity, lightStatusBar)
        }
    }

    companion object {
        /**
         * Status bar of a screen: full screen without an app bar; light icons follow the theme when
         * the screen asks for the ui-mode colour, unless its network banner is up (network status
         * shown and not connected).
         */
        suspend fun applyInsetColors(
            activity: androidx.activity.ComponentActivity?,
            settings: ScreenSettings,
            networkConnected: Boolean
        ) = coroutineScope {
            val lightStatusBar = settings.useUiModeStatusBarColor && (networkConnected || !settings.includeNetworkStatus)
            ScaffoldCoroutine(ScaffoldState(!settings.includeAppbar, lightStatusBar), false, activity).invoke(this)
        }
    }
}
