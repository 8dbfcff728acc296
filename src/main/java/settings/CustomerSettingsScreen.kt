package settings

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

/**
 * The customer settings screen: the device management values the customer sets, with a local
 * override. [onBack] is its navigation button.
 */
@Composable
fun CustomerSettingsScreen(onBack: () -> Unit) {
    customersettings.CustomerSettingsScreen(koinViewModel(), onBack)
}
