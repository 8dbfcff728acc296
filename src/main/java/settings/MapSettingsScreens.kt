package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.locationsettings.SettingsNavDestination
import app.mapsettings.MapSettingsRoute

/**
 * The map settings screen of the settings graph: [openMyLocationIndicator] and
 * [openOfflineMapsSettings] open the two screens below it, [back] leaves it.
 */
@Composable
fun MapSettingsScreen(openMyLocationIndicator: () -> Unit, openOfflineMapsSettings: () -> Unit, back: () -> Unit) {
    MapSettingsRoute(openMyLocationIndicator, openOfflineMapsSettings, back).Content()
}

/** The my-location indicator settings screen; [back] leaves it. */
@Composable
fun AnimatedContentScope.MyLocationIndicatorSettingsScreen(back: () -> Unit) {
    SettingsNavDestination(back)
}

/** The offline maps settings screen: [openOfflineMaps] opens the region list, [back] leaves it. */
@Composable
fun OfflineMapsSettingsScreen(openOfflineMaps: () -> Unit, back: () -> Unit) {
    offlinemaps.OfflineMapsRoute(openOfflineMaps, back)
}

/** The offline maps region list; [back] leaves it. */
@Composable
fun OfflineMapsScreen(back: () -> Unit) {
    app.offlinemaps.ui.OfflineMapsScreen(
        org.koin.androidx.compose.koinViewModel<app.offlinemaps.ui.OfflineMapsViewModel>(),
        navigation.mydrive.MyDriveActions(back)
    )
}
