/*
 * Fills a single-choice dialog with a plural-aware message and one option per available route of
 * the view model. It adds a default negative button and a positive button that opens the move
 * confirmation for the selected stops.
 */
package app.mydrive

import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.ChoiceType
import app.ui.compose2.DialogOption
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import com.talsatro.android.R

public class RouteCountDialog(
    private val viewModel: AbsStopsViewModel,
    private val routeCount: Int,
    private val selectedStops: Collection<Long>,
) : (DialogBuilder) -> Unit {
    public override fun invoke(dialog: DialogBuilder) {
        // routeCount is passed twice, once to choose the plural form and once as the format
        // argument. For example, 3 selects the form for 3 and is also inserted into the text as 3.
        dialog.message =
            viewModel.context.resources.getQuantityString(
                R.plurals.divert_routes_multiple_routes,
                routeCount,
                routeCount,
            )

        dialog.options = viewModel.availableRoutes.map { route ->
            DialogOption(
                id = route.id.toInt(),
                text = route.name,
            )
        }

        dialog.buttons =
            mutableListOf<DialogButtonBuilder>().apply {
                addDefaultNegativeAction(2131886114)
                addPositiveAction(
                    R.string.all_go,
                    { viewModel.openMoveConfirmation(selectedStops) },
                )
            }

        dialog.choices = ChoiceType.SINGLE
    }
}
