/*
 * Renders a stop's details by calling the stop composables in a fixed order: title, address, time
 * window, status, packages, picker field, note, signature and actions. Every call reads the one
 * StopDisplay. showHelp goes only to the note field and dense only to the signature field.
 */
package app.ui.compose2

import app.R
import app.ui.helpers.ModifierHelpers
import app.compose.util.ComposeHelpers

class FlowRowContent2(
    val state: StopDisplay,
    val showHelp: Boolean,
    val dense: Boolean
) : (p0.M_2, K0.k_2, Int) -> Unit {
    override fun invoke(scope: p0.M_2, composer: K0.k_2, changed: Int) {
        // The content is emitted unless changed masked by 0x51 equals 16 and composer.t() is true;
        // in that case only composer.z() runs. For example, changed = 0x10 masks to 16.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.z()
        } else {
            val state = this.state
            StopComposablesKt.StopTitle(state, composer, 0)
            StopComposablesKt.StopAddress(state, composer, 0)
            StopComposablesKt.StopTimeWindow(state, composer, 0)
            StopComposablesKt.StopStatus(this.state, false, false, composer, 0, 6)
            StopComposablesKt.StopPackages(state, composer, 0)
            val pickerChecked = state.isPickerChecked
            ComposeHelpers.PickerField(state.pickerLabel, pickerChecked, false, composer, 0, 4)
            val note = state.note
            // A null note reaches NoteField as an empty string.
            ManifestDisplay.NoteField(0, composer, note ?: "", showHelp)
            ManifestDisplay.SignatureField(0, composer, ModifierHelpers.stringResource(R.string.signature_title, composer), dense)
            StopComposablesKt.StopActions(state, composer, 0)
        }
    }
}
