/*
 * Looks up the given stop by its id in the stop source of the view model's repository, returning
 * null when that source is null.
 */
package app.mydrive

import components.StopDisplay
import database.StopSource
import database.StopSourceImpl
import kotlinx.coroutines.CoroutineScope

internal class StopFetchSuspend(
    private val viewModel: MyDriveViewModel,
    private val stop: StopDisplay
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val stopsManager = viewModel.stopsRepository
        // A source that is not a StopSourceImpl makes this cast throw.
        val stopSource: StopSource? = stopsManager.stopSource as StopSourceImpl?
        return stopSource?.getStop(stop.id)
    }
}
