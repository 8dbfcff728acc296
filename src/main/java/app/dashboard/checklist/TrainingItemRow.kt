/*
 * Draws one training row of the daily checklist as a padded column: a heading, the module title
 * under it, then a chip that reads completed in green or incomplete in the theme's error colour.
 */
package app.dashboard.checklist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose2.ChipComponents.OutlinedStopChip

// Moved from ChecklistComposables.kt unchanged: the training-only list shows these rows, and the
// rest of that file waits on the shimmer/loading parts.

@Composable
fun TrainingItemRow(item: TrainingItem) = run {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // h5 marks the row heading; the module title below uses body1, the same size the chip text
        // takes.
        Text(
            item.title,
            style = MaterialTheme.typography.h5
        )
        Text(
            item.moduleTitle,
            style = MaterialTheme.typography.body1
        )
        // item.isCompleted() alone picks the chip; both chips share the top padding and font size,
        // so only label and colour differ between them.
        if (item.isCompleted()) {
            OutlinedStopChip(
                Modifier.padding(top = 4.dp),
                stringResource(R.string.dashboard_checklist_item_completed),
                Color(0xFF4EBE41),
                fontSize = MaterialTheme.typography.body1.fontSize
            ) // green
        } else {
            OutlinedStopChip(
                Modifier.padding(top = 4.dp),
                stringResource(R.string.dashboard_checklist_item_incomplete),
                MaterialTheme.colors.error,
                fontSize = MaterialTheme.typography.body1.fontSize
            )
        }
    }
}
