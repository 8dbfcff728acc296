/*
 * Renders the dashboard checklist card: a loading shimmer until the list holds real entries, then
 * a surface whose content StateContent builds from the list, an expanded flag and the toggle
 * callback. The header row wraps the list's content in a flow layout beside an expand button, and
 * both the row click and the button call the same onToggle. The row composables each show a single
 * entry: an inspection with its trip type, optional date and a completed or incomplete chip, or a
 * zero-state title with its description. ChecklistDivider supplies an inset, theme-colored one-dp
 * separator.
 */
package app.dashboard.checklist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import com.talsatro.base.api.models.dvir.DVIRType
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose2.ChipComponents.OutlinedStopChip
import app.ui.compose2.ShimmerBox as drawShimmerBox
import app.ui.compose2.isTablet
import com.valentinilk.shimmer.Shimmer as ShimmerInstance
import loading.LoadingItem
import state.AddressParts

@Composable
fun showChecklistOrShimmer(
    list: ArrayList<AddressParts>,
    shimmerInstance: ShimmerInstance,
    modifier: Modifier = Modifier,
    onToggle: () -> Unit
) = run {
    // Starts expanded; the flag survives recomposition only while this call stays in composition,
    // and it is handed to StateContent rather than changed here.
    val expanded = remember { mutableStateOf(true) }
    // Shimmer is shown while the list is empty or holds only loading placeholders
    if (list.isNotEmpty() && list.any { it !is LoadingItem }) {
        Surface(
            modifier = modifier.fillMaxWidth().padding(top = 8.dp),
            content = { StateContent(list, expanded, onToggle, shimmerInstance) }
        )
    } else {
        drawShimmerBox(shimmerInstance, modifier.padding(top = 8.dp))
    }
}

@Composable
fun ChecklistDivider() {
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = LocalAppColors.current.divider,
        thickness = 1.dp
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChecklistSection(
    list: ArrayList<AddressParts>,
    expanded: Boolean,
    onToggle: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onToggle) { { onToggle() } })
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the flow all the width the toggle does not need, so long content wraps
        // onto more lines instead of pushing the button off the row.
        FlowRow(
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Center
        ) {
            ChecklistContent(list)
        }

        // The button fires the same onToggle callback as the row click.
        ExpandToggle(
            expanded = expanded,
            onClick = onToggle
        )
    }
}

@Composable
fun ExpandToggle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expanded: Boolean,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(if (isTablet()) 38.dp else 32.dp),
        content = { BooleanToggleContent(expanded) })
}

@Composable
fun DvirItemRow(item: InspectionItem) = run {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Only PRE and POST map to titles; any other DVIRType yields an empty heading, though the
        // Text is still laid out.
        val typeText = when (item.dvirType) {
            DVIRType.PRE -> stringResource(R.string.dashboard_pre_trip_inspection)
            DVIRType.POST -> stringResource(R.string.dashboard_post_trip_inspection)
            else -> ""
        }
        Text(
            typeText,
            style = MaterialTheme.typography.h5
        )
        // When dateText is null the date line is left out entirely, so the status chip sits
        // directly below the title.
        item.dateText?.let { date ->
            Text(
                text = date,
                style = MaterialTheme.typography.body1
            )
        }
        val completed = item.completed

        val statusText =
            if (completed) stringResource(R.string.dashboard_checklist_item_completed)
            else stringResource(R.string.dashboard_checklist_item_incomplete)

        // Completed items use a fixed color literal, while incomplete ones take the theme's error
        // color, so only the incomplete state follows theme changes.
        val statusColor = if (completed) {
            Color(0xFF4EBE41)
        } else {
            MaterialTheme.colors.error
        }

        OutlinedStopChip(Modifier.padding(top = 4.dp), statusText, statusColor)
    }
}

@Composable
fun ChecklistItemRow(item: ChecklistZeroState) = run {
    // Uses the same padding and spacing as DvirItemRow, so zero-state rows line up with inspection
    // rows.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            item.title,
            style = MaterialTheme.typography.h5
        )
        Text(
            item.description,
            style = MaterialTheme.typography.body1
        )
    }
}

