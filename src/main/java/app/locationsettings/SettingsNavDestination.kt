/*
 * Navigation entry that gets the indicator settings view model from Koin and passes it, with the
 * back callback, to the screen.
 */
package app.locationsettings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

/**
 * Navigation content for the my-location indicator settings screen.
 */
@Composable
fun AnimatedContentScope.SettingsNavDestination(
    onNavigateBack: () -> Unit
) {
    MyLocationIndicatorScreen(koinViewModel<MyLocationIndicatorSettingsViewModel>(), onNavigateBack)
}
