package app.ui.compose2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits one second and then sets hideState to false; if the coroutine is cancelled during the
 * wait, the state is left unchanged.
 */
internal suspend fun DelayedHideEffect(hideState: MutableState<Boolean>) {
    delay(1000L)
    hideState.value = false
}
