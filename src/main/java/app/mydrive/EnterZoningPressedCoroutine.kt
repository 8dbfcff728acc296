/*
 * Suspend callback that calls cleanAll on the view model and then calls enterZoning.
 */
package app.mydrive

import kotlinx.coroutines.CoroutineScope

class EnterZoningPressedCoroutine(
    private val viewModel: MyDriveViewModel,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cleanAll()
        viewModel.enterZoning()
    }
}
