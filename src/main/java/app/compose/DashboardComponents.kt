/*
 * Builds the dashboard screen in Compose, with ObdSettings as the entry point. It draws nothing
 * when the view-model state is null; otherwise it stacks, in one scrolling column, the route
 * details card, the checklist, the current stop, the upcoming stops and a two-column stat grid.
 * One shimmer instance is created there and shared by the checklist and the grid placeholders. The
 * setPreWorkMode flag flows down both as the spinner's rotation switch and as the switch that
 * makes stop cards clickable. The caller's callbacks are passed unchanged to the buttons, chip,
 * menu and stop cards that fire them.
 */
package app.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ChipComponents.ActionChip
import app.ui.compose2.AppTheme
import app.ui.compose2.ShimmerBox
import app.ui.compose2.StopDetails
import app.ui.compose2.StopDisplay
import app.drawer.StopSummary
import app.ui.compose2.MediumSpacer as VerticalSpacer
import app.ui.compose2.rememberShimmer
import com.valentinilk.shimmer.Shimmer
import app.compose.DashboardViewModel
import app.dashboard.checklist.ShimmerContent

@Composable
fun ProgressSpinner(onCancel: () -> Unit, visible: Boolean) {
    // The angle goes from 360 to 0 degrees every 2000 ms with linear easing, so the icon turns
    // counter-clockwise at a steady rate; the animation keeps running even while it is not
    // applied.
    val transition = rememberInfiniteTransition()
    val angle = transition.animateFloat(
        initialValue = 360f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 2000, easing = LinearEasing))
    )
    // The button stays clickable whether or not the icon spins, so onCancel can fire at any time.
    IconButton(onClick = onCancel) {
        // The icon only spins while visible is set
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null,
            modifier = if (visible) Modifier.rotate(angle.value) else Modifier
        )
    }
}

@Composable
fun ObdSettings(
    state: DashboardViewModel.State?,
    padding: PaddingValues,
    onCancel: () -> Unit,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    onPrepare: () -> Unit,
    onValueChange: (StopDisplay) -> Unit,
    setPreWorkMode: Boolean
) {
    // A null state draws nothing at all, not even the padding.
    if (state == null) return
    // This is remembered once here so that the checklist and the stat grid use the same shimmer
    // instance.
    val shimmer = rememberShimmer()
    AppTheme(false) {
        Column(modifier = Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Arguments bind by position: onOpen becomes onSettings, onCancel becomes onOptimize,
            // onDismiss (reoptimize) becomes onFloatingToolbar, the chip shown while the route
            // needs optimizing, and setPreWorkMode becomes isRefreshing.
            DetailsPanel(state, onOpen, onCancel, onDismiss, setPreWorkMode)
            // The daily checklist under the route card; onPrepare logs the expand/collapse toggle.
            ShimmerContent(state.checklist, shimmer, Modifier, onPrepare)
            // The same flag decides whether the current stop and the first upcoming stop respond
            // to clicks.
            StopSection(state.currentStop, setPreWorkMode, onValueChange)
            RouteList(state.upcomingStops, setPreWorkMode, onValueChange)
            StatGrid(state, shimmer)
        }
    }
}

@Composable
fun StatItem(item: DashboardStat, modifier: Modifier) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(item.title)
            Text(item.displayValue)
        }
    }
}

@Composable
fun StopCard(stop: StopDisplay, selected: Boolean, onClick: (StopDisplay) -> Unit) {
    // Taps are ignored unless selected is true; a tap passes this stop back to onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp)
            .clickable(enabled = selected) { onClick(stop) }
    ) {
        StopSummary(stop)
        StopDetails(stop)
    }
}

@Composable
fun StopSection(stop: StopDisplay?, selected: Boolean, onStopClick: (StopDisplay) -> Unit) {
    // With no current stop, the whole section is left out, title included.
    stop ?: return
    SectionTitle(stringResource(R.string.title_current_stop)) {
        StopCard(stop, selected, onStopClick)
    }
}

@Composable
fun ExpandableCard(state: DashboardViewModel.State, onOpen: () -> Unit) {
    // The menu's open state survives recomposition but starts closed each time this card enters
    // composition.
    val expanded = remember { mutableStateOf(false) }
    Box(contentAlignment = Alignment.TopEnd) {
        IconButton(onClick = { expanded.value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
        val onDismiss = { expanded.value = false }
        DropdownMenu(expanded = expanded.value, onDismissRequest = onDismiss) {
            // Choosing the item closes the menu before calling onOpen, so the menu is closed
            // whatever onOpen does.
            DropdownMenuItem(
                text = { Text(state.routeName) },
                onClick = {
                    onDismiss()
                    onOpen()
                }
            )
        }
    }
}

@Composable
fun StatGrid(state: DashboardViewModel.State, shimmer: Shimmer, modifier: Modifier = Modifier) {
    val stats = state.stats
    // With an odd count the last stat gets a row of its own
    val rows = if (stats.size % 2 == 0) {
        stats.chunked(2)
    } else {
        // For five stats, dropLast leaves four, chunked gives [[1,2],[3,4]] and then [5] is
        // appended. An empty list takes the even branch, so last() is never called on it.
        stats.dropLast(1).chunked(2) + listOf(listOf(stats.last()))
    }
    Column(
        modifier = modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        rows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { item ->
                    if (item is DashboardStat) {
                        // weight(1f) splits the row evenly, so a lone last stat spans the full
                        // width.
                        StatItem(item, Modifier.weight(1f))
                    } else {
                        // Any item that is not a DashboardStat is drawn as a shimmer placeholder
                        // of the same width.
                        ShimmerBox(shimmer, Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun SectionTitle(text: String, content: @Composable () -> Unit) {
    // Every section shares this frame: a full-width card with the title in the primary color and
    // the content 4 dp below it.
    Card(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text, color = MaterialTheme.colorScheme.primary)
            Spacer(modifier = Modifier.height(4.dp))
            content()
        }
    }
}

@Composable
fun RouteList(stops: List<StopDisplay>, selected: Boolean, onStopClick: (StopDisplay) -> Unit) {
    // An empty list draws no section.
    if (stops.isEmpty()) return
    SectionTitle(stringResource(R.string.title_upcoming_stops), {
        Column {
            // Only the first upcoming stop can be clicked, and only while selected is true; the
            // others are display-only.
            stops.forEachIndexed { index, stop ->
                StopCard(stop, index == 0 && selected, onStopClick)
            }
        }
    })
}

@Composable
fun DetailsPanel(
    state: DashboardViewModel.State,
    onSettings: () -> Unit,
    onOptimize: () -> Unit,
    onFloatingToolbar: () -> Unit,
    isRefreshing: Boolean
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 4.dp)) {
            Text(state.routeName, style = MaterialTheme.typography.headlineMedium)
            VerticalSpacer()
            // The addressed-to line appears only when there is text to show.
            if (state.addressedTo.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.text_addressed_to, state.addressedTo),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Controls sit right-aligned in this order: spinner, optional chip, optional overflow
            // menu.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                ProgressSpinner(onCancel = onOptimize, visible = isRefreshing)
                // The chip is shown only while recalculate is set, and it is disabled while
                // pre-work mode is on.
                if (state.recalculate) {
                    ActionChip(
                        text = stringResource(R.string.text_reset_floating_toolbar_settings),
                        enabled = !state.preworkModeEnabled,
                        onClick = onFloatingToolbar
                    )
                }
                // The overflow menu, whose single item calls onSettings, appears only when
                // assignment is allowed.
                if (state.isAssignmentAllowed) {
                    ExpandableCard(state, onSettings)
                }
            }
        }
    }
}
