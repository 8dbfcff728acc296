/*
 * Review panel for proof of delivery. It shows the photo from state.uri beside three count lines:
 * matched out of total, unattempted items and attempted items. Below them, two chips pass their
 * clicks to the caller's primary and secondary actions. It keeps no state of its own and reads
 * only the given ReviewState.
 */
package com.talsatro.android.ui.pod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talsatro.android.R
import app.ui.compose2.ChipComponents.ActionChip as FilledChip
import app.ui.compose2.TextSpacer as HorizontalSpacer
import theme.SectionSpacer
import app.ui.compose2.MediumSpacer as VerticalSpacer
import image.PhotoImage

@Composable
fun PodSummaryContent(
    state: PodUiState.ReviewState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The photo area has a fixed width and a fixed 120 dp height.
            PhotoImage(
                state.uri,
                stringResource(2131886265),
                Modifier.width(67.79661016949153.dp).height(120.dp)
            )
            HorizontalSpacer()
            Column(modifier = Modifier.fillMaxWidth()) {
                VerticalSpacer()
                // The formatted strings take their counts as arguments: matchedCount and
                // totalCount here, and the list sizes in the two lines below.
                Text(
                    text = stringResource(2131886864, state.matchedCount, state.totalCount),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2
                )
                VerticalSpacer()
                Text(
                    text = stringResource(2131886837, state.unattemptedItems.size),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2
                )
                VerticalSpacer()
                Text(
                    text = stringResource(2131886829, state.attemptedItems.size),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        SectionSpacer()
        Row(modifier = Modifier.fillMaxWidth()) {
            // The primary chip is labelled to remove stops and the secondary to cancel. What each
            // one does is decided by the caller's lambdas.
            FilledChip(
                text = stringResource(id = R.string.remove_stops),
                onClick = onPrimaryAction
            )
            HorizontalSpacer()
            FilledChip(
                text = stringResource(id = R.string.utils_cancel),
                onClick = onSecondaryAction
            )
        }
    }
}
