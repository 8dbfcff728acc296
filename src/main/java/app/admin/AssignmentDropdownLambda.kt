/*
 * Captures route state, the enabled flag, an optional selection and three listeners, and passes
 * them to RouteDetailSurface each time the composer invokes it.
 */
package app.admin

import androidx.compose.runtime.Composer

class AssignmentDropdownLambda(
    val state: ActiveRouteState,
    val enabled: Boolean,
    val selectedValue: Int?,
    val callbacks: AdminScreenCallbacks,
    val listener: RouteActions,
    val assignmentCallback: StopActionListener,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Flags come from the fixed 299009; the constructor's changed value is not stored, and the
        // incoming int is ignored.
        val flags = Id.H_2.t(299009)
        RouteDetailSurface(state, enabled, selectedValue, callbacks, listener, assignmentCallback, composer, flags)
    }
}
