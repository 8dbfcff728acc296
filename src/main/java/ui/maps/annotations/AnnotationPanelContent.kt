/*
 * Lays out an annotation sheet in two parts. The header column holds a handle, then either the
 * selected annotation's details or a marker search bar, then a loading bar. Below it, a lazy list
 * of annotations fills the remaining height. The header's layout position goes to a tracker built
 * from enabled, headerHeight and density. The list takes part in the parent's nested scrolling
 * through the given connection. All inputs are constructor vals, so showing different values needs
 * a new instance.
 */
package ui.maps.annotations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bottomsheet.AnnotationDisplay
import app.bottomsheet.AnnotationItemDetails
import app.ui.compose2.SheetHandle
import app.resources.DrawerViewModel
import search.SearchTopBar

class AnnotationPanelContent(
    val nestedScrollConnection: NestedScrollConnection,
    val state: LazyListState,
    val enabled: Boolean,
    val headerHeight: MutableState<Dp>,
    val selected: AnnotationDisplay?,
    val viewModel: AnnotationsViewModel,
    val drawerViewModel: DrawerViewModel?,
    val loading: State<Boolean>,
    val expanded: Boolean,
    val annotationList: List<AnnotationDisplay>,
    val listConfig: Boolean,
) {
    @Composable
    operator fun invoke() {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(bottom = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val density = LocalDensity.current
            // The tracker is rebuilt only when enabled, the headerHeight holder or density
            // changes. Otherwise the layout callback keeps the same instance across
            // recompositions.
            val heightTracker = remember(enabled, headerHeight, density) {
                HeaderHeightTracker(enabled, headerHeight, density)
            }
            Column(
                Modifier
                    .onGloballyPositioned(heightTracker)
                    .background(MaterialTheme.colorScheme.surface, RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SheetHandle()
                // Header shows the selected annotation's details, otherwise the search bar
                if (!enabled && selected != null) {
                    AnnotationItemDetails(
                        item = selected,
                        expanded = true,
                        onEdit = viewModel::editPressed,
                    )
                } else {
                    SearchTopBar(
                        "Search Markers",
                        viewModel.mapController,
                        drawerViewModel,
                    )
                }
                // Reading loading.value here makes the header recompose when the loading state
                // changes.
                if (loading.value) {
                    LinearProgressIndicator()
                }
            }
            // weight(1f) gives the list all the height left below the header, and nestedScroll
            // routes its scroll deltas through the connection. The bottom padding is the
            // navigation bar inset plus 8 dp, so a 48 dp bar gives 56 dp and the last item clears
            // it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .weight(1f)
                    .nestedScroll(nestedScrollConnection),
                state = state,
                contentPadding = PaddingValues(
                    16.dp,
                    16.dp,
                    16.dp,
                    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 8.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = AnnotationListContent(expanded, annotationList, listConfig, viewModel),
            )
        }
    }
}
