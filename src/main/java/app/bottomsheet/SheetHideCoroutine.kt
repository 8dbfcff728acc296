package app.bottomsheet

import kotlinx.coroutines.CoroutineScope

/** Coroutine launched by the collapse accessibility action. */
class SheetHideCoroutine(private val state: BottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as collapse() runs; cancelling the coroutine cancels it.
        state.collapse()
    }
}
