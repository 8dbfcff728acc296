package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow

/** Hands each event of the flow to onEvent while the caller is composed. */
@Composable
fun <T> CollectEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    val handler = rememberUpdatedState(onEvent)
    LaunchedEffect(events) {
        events.collect { handler.value(it) }
    }
}

/** The view model asking to finish its screen (finishChannel) calls onFinish. */
@Composable
fun ScreenDialogs(viewModel: BaseViewModel, onFinish: () -> Unit) {
    CollectEvents(viewModel.finishChannel) { onFinish() }
}
