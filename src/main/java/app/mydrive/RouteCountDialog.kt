package app.mydrive

import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.DialogMode
import app.ui.compose2.DialogOption
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import com.talsatro.android.R

public class RouteCountDialog(
    private val viewModel: AbsStopsViewModel,
    private val routeCount: Int,
    private val selectedStops: Collection<Int>,
) : (DialogBuilder) -> Unit {
    public override fun invoke(dialog: DialogBuilder) {
        // routeCount picks the plural form and is also the format argument, so the number shows in
        // the text.
        dialog.message =
            viewModel.getContext().resources.getQuantityString(
                R.plurals.divert_routes_multiple_routes,
                routeCount,
                routeCount,
            )

        // Shows one option per available route. An empty list gives a dialog with no options.
        dialog.options = viewModel.availableRoutes.map { route ->
            DialogOption(
                id = route.id.toInt(),
                title = route.name,
            )
        }

        dialog.buttons =
            mutableListOf<DialogButtonBuilder>().apply {
                addDefaultNegativeAction(2131886114, this)
                addPositiveAction(
                    R.string.all_go,
                    { viewModel.openMoveConfirmation(selectedStops) },
                    this,
                )
            }

        dialog.selectedOption = DialogMode.SINGLE_CONFIRM
    }
}
