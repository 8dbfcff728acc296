/*
 * A suspend callback that ignores its scope and calls MyDriveViewModel.showEditStop with the
 * stored view model.
 */
package app.mydrive

import kotlinx.coroutines.CoroutineScope

internal class EditStopSuspend(
    private val viewModel: MyDriveViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MyDriveViewModel.showEditStop(viewModel)
    }
}
