/*
 * Resets the fragment's change state to Idle.
 */
package app.navigation.ui

import ec.ChangeState

class ResetStateFunction(
    private val receiver: NavigationFragment,
) : Function0<Unit> {
    override fun invoke() {
        receiver.nineFiveFourChange.value = ChangeState.Idle
    }
}
