package app.bottomsheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import r0.K_2

private class SelectedRouteSheetCoroutine(private val scope: CoroutineScope, private val listState: K_2) {
    suspend operator fun invoke(position: Int) {
        // Launches and returns at once, so the 200 ms delay runs in the new coroutine.
        scope.launch {
            delay(200L)
            listState.f(position)
        }
    }
}
