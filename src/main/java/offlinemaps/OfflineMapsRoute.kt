/*
 * Resolves the offline maps view model through Koin and hands it, with the navigation callbacks,
 * to the settings screen.
 */
package offlinemaps

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

@Composable
fun OfflineMapsRoute(
    onPreferenceClick: () -> Unit,
    onBack: () -> Unit,
) {
    OfflineMapsScreen(
        viewModel = koinViewModel<OfflineMapsViewModel>(),
        onPreferenceClick = onPreferenceClick,
        onBack = onBack,
    )
}
