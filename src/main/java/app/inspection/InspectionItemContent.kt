/*
 * Draws the row at a given index of the inspection list. The row is a full-width clickable column
 * holding a chip row, a fixed label and the completed text when present. Clicks are enabled only
 * while item.isComplete is true, and they call onComplete with the item's DVIR type through a
 * CompleteAction.
 */
package app.inspection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.material.Text

import com.talsatro.base.api.models.dvir.DVIRType

import design.LocalExtendedColors
import design.StatusChip

import strings.localizedString

import theme.palette

class InspectionItemContent(
    val items: List<InspectionItem>,
    val onComplete: (DVIRType) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size or this throws; the lazy list only passes
        // indices in that range.
        val item = items[index]

        // remember is keyed on onComplete and item, so one CompleteAction is reused across
        // recompositions and is replaced only when either key changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = item.isComplete,
                    onClick = remember(onComplete, item) { CompleteAction(onComplete, item) }
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A PRE inspection gets one title string; every other DVIR type gets the other.
                val title = localizedString(
                    when (item.dvirType) {
                        DVIRType.PRE -> 2131886382
                        else -> 2131886380
                    }
                )
                StatusChip(
                    text = title,
                    contentColor = palette().onContainer,
                    containerColor = LocalExtendedColors.current.neutralContainer
                )
                // A second chip in the error colours appears only for a failed item.
                if (item.failed) {
                    StatusChip(
                        text = localizedString(2131886137),
                        contentColor = palette().onError,
                        containerColor = palette().error
                    )
                }
            }
            Text(text = localizedString(2131886378))

            // Null completedText leaves out this line entirely.
            item.completedText?.let {
                Text(text = it)
            }
        }
    }
}
