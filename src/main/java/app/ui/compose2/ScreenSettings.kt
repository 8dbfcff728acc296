package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * How a screen's scaffold is drawn: top bar, network status, drawer button, status-bar colouring,
 * title override and navigation icon.
 */
data class ScreenSettings(
    val includeAppbar: Boolean = true,
    val includeNetworkStatus: Boolean = false,
    val toolbarElevation: Float = 0f,
    val includeDrawerMenuButton: Boolean = true,
    val useUiModeStatusBarColor: Boolean = false,
    val overrideText: String? = null,
    val hideNavigationIcon: Boolean = false,
    // Share of the scaffold's top padding given to the content
    val contentTopPadding: Float = 1f
)

/** The settings of the screen being composed; ViewModelScreen provides them. */
val LocalScreenSettings = staticCompositionLocalOf { ScreenSettings() }

@Composable
fun ProvideScreenSettings(settings: ScreenSettings, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalScreenSettings provides settings, content = content)
}
