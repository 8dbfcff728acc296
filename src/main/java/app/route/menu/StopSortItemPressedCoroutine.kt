package app.route.menu

import kotlinx.coroutines.CoroutineScope

/**
 * Emits the handler's current sort order when a sort item is pressed.
 */
internal class StopSortItemPressedCoroutine(val handler: StopSortMenuHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The sort order is read when the coroutine runs, not when it is created.
        handler.timeProvider.emit(handler.sortOrder)
    }
}
