/*
 * Logs the clear, empties the view model's state holder, then runs onLogout once the clear is
 * done.
 */
package app.mydrive

import timber.log.Timber

suspend fun EditStopClearEffect(editStopViewModel: EditStopViewModel, onLogout: () -> Unit) {
    Timber.i("EDIT STOP CLEARED")
    editStopViewModel.stateHolder.clear()
    onLogout()
}
