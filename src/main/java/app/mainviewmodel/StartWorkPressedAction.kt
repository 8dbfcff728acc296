/*
 * Runs the start-work checks in a fixed order, terminal geofence first and previously opened
 * shifts second, and stops at the first that returns false, so startShift runs only after both
 * pass.
 */
package app.mainviewmodel

import kotlinx.coroutines.CoroutineScope

class StartWorkPressedAction(
    private val viewModel: MainViewModel,
    private val startWork: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** The form the click lambdas use; the middle argument is an unused continuation slot. */
    constructor(viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") unused: Any?, startWork: Boolean) : this(viewModel, startWork)

    override suspend fun invoke(scope: CoroutineScope) {
        val shiftIsValid =
            viewModel.validateTerminalGeofence(startWork)
        if (!shiftIsValid) {
            return
        }
        val previousShiftIsValid =
            viewModel.validatePreviouslyOpenedShifts()
        if (!previousShiftIsValid) {
            return
        }
        viewModel.startShift()
    }
}
