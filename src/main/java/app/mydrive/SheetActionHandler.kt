/*
 * Dialog callback whose behavior depends on id. Id 0 casts the view model to AbsStopsViewModel and
 * the option to a set of ids, then runs IncompleteStopsAction on the dialog. Any other id selects
 * the option as an AvailableRoute on a RouteSelectorViewModel with true.
 */
package app.mydrive

import app.ui.compose2.DialogBuilder
import com.talsatro.android.ui.route.RouteSelectorViewModel
import com.talsatro.base.api.models.AvailableRoute
import com.talsatro.ui.BaseViewModel

class SheetActionHandler(
    private val `$viewModel`: BaseViewModel,
    private val `$option`: Any?,
    private val `$id`: Int,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        when (`$id`) {
            0 -> IncompleteStopsAction(
                (`$viewModel` as AbsStopsViewModel),
                (`$option` as Set<Long>),
            )(dialog)
            else -> (`$viewModel` as RouteSelectorViewModel).selectRoute(
                (`$option` as AvailableRoute),
                true,
            )
        }
    }
}
