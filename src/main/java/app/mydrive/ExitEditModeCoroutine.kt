/*
 * Suspend callback that leaves edit mode. It clears the edit target and the edited stops, cleans
 * the view model and re-expands the bottom sheet with dragging enabled again. It then resets edit
 * mode and refreshes the map state and the stop selection.
 */
package app.mydrive

import kotlinx.coroutines.CoroutineScope

class ExitEditModeCoroutine(
    private val viewModel: MyDriveViewModel,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.editTarget.value = null
        viewModel.editedStops.clear()
        viewModel.cleanAll()
        viewModel.bottomSheet.setExpanded()
        viewModel.bottomSheet.dragState.setEnabled(true)
        viewModel.resetEditMode()
        viewModel.updateMapState()
        viewModel.stopSelectionManager.refresh()
    }
}
