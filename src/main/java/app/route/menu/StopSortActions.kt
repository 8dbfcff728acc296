/*
 * Packs five click handlers into one invokable object: the integer kind picks the branch, and the
 * two captured values are cast to the types that branch needs only when the click happens. Callers
 * must pass captured values matching the chosen kind, or the cast fails at click time rather than
 * at construction.
 */
package app.route.menu

import androidx.navigation.NavHostController
import app.offlinemaps.ui.OfflineMapPackage
import app.ui.compose2.ChoiceType
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogOption
import app.ui.stops.StopSelectionListener
import app.ui.compose2.StopDisplay

/** Click actions shared by several composables, chosen by [kind]. */
class StopSortActions(private val kind: Int, private val captured: Any?, private val capturedOther: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 is what the sort chips use: it forwards the tapped property to the menu
            // builder's click callback.
            0 -> {
                val builder = captured as StopSortMenuBuilder
                val item = capturedOther as StopSortProperty
                builder.click(item)
            }
            1 -> {
                val dialog = captured as DialogBuilder
                val option = capturedOther as DialogOption
                val optionId = option.id
                // Single-choice dialogs close and report the option at once, multiple-choice
                // styles only record it.
                when (dialog.choices) {
                    ChoiceType.SINGLE -> {
                        dialog.showDialog.value = false
                        dialog.onOptionSelected(optionId, dialog.extraInfo)
                    }
                    ChoiceType.MULTIPLE, ChoiceType.MULTIPLE_CONFIRM -> {
                        dialog.selectedOption.value = optionId
                    }
                }
            }
            2 -> {
                val handler = captured as StopSelectionListener
                val stop = capturedOther as StopDisplay
                handler.onStopChanged(stop)
            }
            // Kind 3 reverses the usual order, with the optional back callback in captured and the
            // navigation controller in capturedOther; a null callback falls back to popping the
            // back stack.
            3 -> {
                val navController = capturedOther as NavHostController
                val onBack = captured as (() -> Unit)?
                if (onBack != null) {
                    onBack()
                } else {
                    navController.popBackStack()
                }
            }
            else -> {
                // Any other kind, including negative values, treats captured as a cancel callback
                // and capturedOther as the offline map package passed to it.
                val onCancelPressed = captured as (OfflineMapPackage) -> Unit
                val mapPackage = capturedOther as OfflineMapPackage
                onCancelPressed(mapPackage)
            }
        }
    }
}
