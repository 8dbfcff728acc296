package app.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.talsatro.ui.BaseViewModel

/**
 * System back on a view model's screen: an open dialog of [viewModel] (its progressState) closes
 * first; otherwise [onBack] runs.
 */
@Composable
fun BackPressHandler(viewModel: BaseViewModel, onBack: () -> Unit) {
    BackHandler {
        if (viewModel.progressState.value != null) viewModel.progressState.value = null else onBack()
    }
}
