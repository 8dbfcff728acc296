/*
 * Callable wrapper that calls confirmDelete(false) on the edit-stop view model.
 */
package app.mydrive

class PanelCloseAction(private val editStopViewModel: EditStopViewModel) : () -> Unit {
    override fun invoke() {
        editStopViewModel.confirmDelete(false)
    }
}
