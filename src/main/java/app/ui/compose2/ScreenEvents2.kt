package app.ui.compose2

import androidx.compose.runtime.Composable
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow

/** Hands each event of the flow to onEvent while the caller is composed (the kit's CollectEffect). */
@Composable
fun <T> CollectEvents(events: Flow<T>, onEvent: (T) -> Unit) = CollectEffect(events) { onEvent(it) }

/** The view model's dialog (its progressState) shows; its asking to finish the screen (finishChannel) calls onFinish. */
@Composable
fun ScreenDialogs(viewModel: BaseViewModel, onFinish: () -> Unit) {
    viewModel.progressState.value?.let { ConditionalContent(it) }
    CollectEvents(viewModel.finishChannel) { onFinish() }
}
