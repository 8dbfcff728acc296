/*
 * Returns a lambda that configures a DialogBuilder for one stop when applied. It sets an add-stop
 * title, a cancel button and two options, for stop details and the map. Option selection goes to a
 * StopActionLambda built from the view model and stop; nothing runs until the caller invokes the
 * returned function.
 */
package app.mydrive

import app.dalnotro.StopActionLambda
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.DialogOption
import app.ui.compose2.Dimens
import app.ui.compose2.addDefaultNegativeAction
import androidx.compose.ui.unit.dp
import com.talsatro.base.api.models.Stop

/**
 * Builder function for the stop dialog.
 */
fun StopDialogBuilder(owner: AbsStopsViewModel, stop: Stop): Function1<DialogBuilder, Unit> {
    return { builder ->
        builder.titleRes = R.string.add_stop
        builder.buttons = mutableListOf<DialogButtonBuilder>().apply {
            addDefaultNegativeAction(R.string.cancel)
        }
        builder.options = mutableListOf<DialogOption>().apply {
            add(DialogOption(R.string.view_stop_details, textRes = R.string.view_stop_details, iconRes = R.drawable.ic_info_outline_static, iconSize = Dimens.ICON_SIZE.dp))
            add(DialogOption(R.string.view_on_map, textRes = R.string.view_on_map, iconRes = R.drawable.ic_pin_black_static, iconSize = Dimens.ICON_SIZE.dp))
        }
        builder.allowDismiss = false
        // Because owner and stop are captured here, each dialog acts on the stop it was built for.
        builder.onOptionSelected = StopActionLambda(owner, stop)
    }
}
