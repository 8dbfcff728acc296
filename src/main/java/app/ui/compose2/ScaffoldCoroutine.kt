package app.ui.compose2

import app.ui.helpers.ModifierHelpers
import kotlinx.coroutines.CoroutineScope

class ScaffoldCoroutine(
    val stage: ScaffoldState,
    val isSplash: Boolean,
    val activity: androidx.activity.i?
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
}
