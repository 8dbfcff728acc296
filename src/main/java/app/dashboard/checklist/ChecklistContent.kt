/*
 * Shows the daily checklist heading and, beneath it, a completed-out-of-total progress line. Both
 * counts come only from items that implement Completable; other AddressParts entries are ignored.
 */
package app.dashboard.checklist

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R.string as StopConstants
import state.AddressParts

@Composable
internal fun ChecklistContent(items: ArrayList<AddressParts>) {
    Text(
        text = stringResource(StopConstants.dashboard_daily_checklist),
        modifier = Modifier.padding(
            end = 8.dp,
        ),
        style = MaterialTheme.typography.headlineLarge,
    )
    if (items.isNotEmpty()) {
        // Counts Completable items whose isCompleted() returns true, e.g. three Completable items
        // with one done gives 1.
        val completedItems =
            items.filterIsInstance<Completable>().filter { it.isCompleted() }.size
        // The denominator counts only Completable entries, so non-Completable rows don't lower the
        // ratio.
        val totalElements =
            items.filterIsInstance<Completable>().size
        // The progress line is hidden when no item is Completable, even if the list is non-empty,
        // so "0 of 0" is never shown.
        if (totalElements != 0) {
            Text(
                text = stringResource(
                    StopConstants.dashboard_checklist_progress,
                    completedItems,
                    totalElements,
                ),
                modifier = Modifier
                    .padding(end = 8.dp),
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}
