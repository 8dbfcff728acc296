package settings

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import remoteconfig.MapSettingsScreen

/**
 * The remote config override screen (debug): whether stored overrides apply, and the HERE map flag.
 * [onBack] is its navigation button.
 */
@Composable
fun RemoteConfigSettingsScreen(onBack: () -> Unit) {
    MapSettingsScreen(koinViewModel(), onBack)
}
