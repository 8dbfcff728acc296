/*
 * Renders one stop's content as a composable lambda object. A full-width row holds a weighted
 * column with the stop's tags in a wrapping row, the address flag label, the second address line
 * and the recipient, plus an optional icon button at the row's end. The notes and instructions
 * rows follow after that row. The constructor captures the stop model and flags as private vals,
 * and every invoke reads those same values, so showing different values needs a new instance.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.admin.SettingsClickAction

class SettingsContentLambda (
    private val model: StopDisplay,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val showTitle: Boolean,
    private val showSubtitle: Boolean,
    private val isExpanded: Boolean,
    private val showDivider: Boolean,
    private val isChecked: Boolean,
    private val onClick: SettingsClickAction
    ) :
    @Composable () -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke() {
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            // Weight 1 gives the column all width the button leaves, which pushes the button to
            // the row's end.
            Column(modifier = Modifier.weight(1f, fill = true)) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    StopTags(
                        stop = model,
                        showDivider = showDivider,
                        isChecked = isChecked
                    )
                }
                AddressFlagLabel(
                    stopText = model,
                    flag = model.addressFlagged,
                )
                // A null second address line becomes an empty string; show decides whether the row
                // appears.
                AddressTwoRow(
                    text = model.streetAddressTwo ?: "",
                    show = showSubtitle
                )
                RecipientRow(
                    columnText = model.recipient,
                    isExpanded = isExpanded,
                    stopType = model.stopType
                )
            }
            // Visible only for delivery or pickup stops while showTitle is false; a click passes
            // this stop's model to onClick.
            OptionalIconButton(
                visible = (model.isStopTypeDeliveryOrPickup && !showTitle),
                onClick = { onClick(model) }
            )
        }
        NotesRow(
            text = model.notes,
            isSelected = isEnabled,
        )
        InstructionsRow(
            text = model.instructions,
            isChecked = isSelected,
        )
    }
}
