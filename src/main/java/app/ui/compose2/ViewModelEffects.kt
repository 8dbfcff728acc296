package app.ui.compose2

import androidx.compose.runtime.Composable
import com.talsatro.ui.BaseViewModel

/**
 * The effects a [BaseViewModel] screen leaves to its composition: activity launches from its
 * eventFlow and the dialog in its progressState.
 */
@Composable
fun HandleViewModelEffects(viewModel: BaseViewModel) {
    viewModel.handleActivityLaunch()
    viewModel.progressState.value?.let { ConditionalContent(it) }
}
