package app.ui.compose2

import androidx.compose.runtime.Composable
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow

/** Hands each event of the flow to onEvent while the caller is composed (the kit's CollectEffect). */
@Composable
fun <T> CollectEvents(events: Flow<T>, onEvent: (T) -> Unit) = CollectEffect(events) { onEvent(it) }

/** The view model asking to finish its screen (finishChannel) calls onFinish. */
@Composable
fun ScreenDialogs(viewModel: BaseViewModel, onFinish: () -> Unit) {
    CollectEvents(viewModel.finishChannel) { onFinish() }
}
