package app.bottomsheet

import kotlinx.coroutines.CoroutineScope

/** Coroutine launched by the expand accessibility action. */
class SheetShowCoroutine(private val state: BottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as expand() runs; cancelling the coroutine cancels it.
        state.expand()
    }
}
