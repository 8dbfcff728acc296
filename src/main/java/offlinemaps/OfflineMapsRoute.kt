package offlinemaps

import androidx.compose.runtime.Composable
import app.offlinemaps.DeferredAction
import org.koin.androidx.compose.koinViewModel

@Composable
fun OfflineMapsRoute(
    onPreferenceClick: () -> Unit,
    onBack: DeferredAction,
) {
    // The view model is resolved through Koin for the current ViewModelStoreOwner.
    OfflineMapsScreen(
        viewModel = koinViewModel<OfflineMapsViewModel>(),
        onPreferenceClick = onPreferenceClick,
        onBack = onBack,
    )
}
