/*
 * Callable wrapper that forwards to the view model's onBackPressed with false.
 */
package app.mydrive

class FlagToggleAction(private val editStopViewModel: EditStopViewModel) : () -> Unit {
    override fun invoke() {
        editStopViewModel.onBackPressed(false)
    }
}
