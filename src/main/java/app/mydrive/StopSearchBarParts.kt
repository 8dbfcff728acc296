package app.mydrive

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopDisplayListState

/**
 * The icons and the placeholder of the stop list's search bar ([showSearchField], [StopFilterChipRow]).
 */
object ToolbarIcons {
    val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
    val deleteTextIcon: @Composable () -> Unit = { Icon(Icons.Filled.Clear, stringResource(R.string.action_clear)) }
    val sortIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Sort, stringResource(R.string.action_sort)) }
    val labelText: @Composable () -> Unit = { Text(stringResource(R.string.search_stops)) }
}

/** The search bar's raised, rounded surface. */
fun Modifier.searchBarSurface(): Modifier = shadow(4.dp, RoundedCornerShape(8.dp)).clip(RoundedCornerShape(8.dp))

/**
 * One stop of the sheet's stop list ([StopListContent2]): the stop list's row, with its scan, delivered and
 * attempted actions (the list's state chooses which show).
 */
@Composable
internal fun StopListItem(
    stop: StopDisplay,
    stopDisplayState: StopDisplayListState,
    onStopSelected: (StopDisplay) -> Unit,
    onStopStatusSelected: (Long) -> Unit,
    onStopEdit: (Long) -> Unit,
    onStopNavigate: (Long) -> Unit
) {
    showStopItemRow(stop, stopDisplayState.deliverAndGoEnabled, stopDisplayState.podEnabled, onStopStatusSelected, onStopEdit, onStopNavigate, onStopSelected)
}
