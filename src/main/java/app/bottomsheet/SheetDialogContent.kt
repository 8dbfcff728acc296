/*
 * Serves two roles by arity. With arity 0 it restores a BottomSheetState from a saved value, using
 * the stored density, animation spec and confirm callback, as rememberBottomSheetState's saver
 * requires. With any other arity it builds a TransferConfirmDialog from a stop list, route and
 * handler, applies it to the given DialogBuilder and returns Unit.
 */
package app.bottomsheet

import androidx.compose.material.BottomSheetValue
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.unit.Density
import app.resources.R
import app.text.TextResources
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.stops.StopSelectionHandlerImpl
import app.ui.stops.TransferConfirmDialog
import com.talsatro.base.api.models.AvailableRoute

class SheetDialogContent(
    private val state: Any,
    private val data: Any,
    private val viewModel: Any,
    private val arity: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (arity) {
            0 -> {
                val state = value as BottomSheetValue
                val density = this.state as Density
                val animationSpec = data as AnimationSpec<Float>
                val confirmStateChange = viewModel as Function1<BottomSheetValue, Boolean>
                // The density is set here because restored state skips the initializer that would
                // otherwise set it.
                BottomSheetState(state, animationSpec, confirmStateChange).apply {
                    this.density = density
                }
            }
            else -> {
                // The transfer's confirmation, in its own file (built; this merged class is listed).
                TransferConfirmDialog(this.state as List<*>, data as AvailableRoute, viewModel as StopSelectionHandlerImpl)(value as DialogBuilder)
                Unit
            }
        }
}
