/*
 * Builds the annotations map screen in Compose by handing BottomSheetMapScreen one slot each for
 * the toolbar, the map markers, the filter menu and the sheet body. A single isEditing flag,
 * collected from the view model's state holder, switches both the toolbar slot and the sheet slot
 * between browsing and the edit-annotation UI, so the two always change together. While browsing,
 * MapToolbar floats over the map and AnnotationsSheetContent fills the sheet from the search
 * results and scroll-index events of the view model's mapController. Both view models come from
 * Koin, and TrackScreenView is called after the layout is set up.
 */
package annotations

import app.analytics.TrackScreenView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Fullscreen
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.AnnotationDisplay
import androidx.compose.material.BottomSheetState
import app.ui.compose2.AppTheme
import app.ui.compose2.SmallSpacer as VerticalSpacer
import app.ui.compose2.appbarMenu
import app.ui.compose2.appbarContainer
import app.ui.compose2.isTablet
import app.ui.compose2.startEndTopPadding
import app.ui.compose2.ViewModelEventEffect as viewModelEventEffect
import app.resources.DrawerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.maps2.BottomSheetMapScreen
import org.koin.androidx.compose.koinViewModel
import ui.search.SearchResult
import ui.maps.annotations.AnnotationPanelContent
import ui.maps.annotations.AnnotationsViewModel
import ui.maps.annotations.EditAnnotationViewModel
import ui.maps.annotations.editAnnotationCompose
import ui.maps.annotations.editAnnotationScaffold
import ui.maps.annotations.filterMenu

/**
 * Floating map controls: a drawer button at the top start and, in a column at the top end, a
 * filter button above a button wired to boundPressed.
 */
@Composable
internal fun MapToolbar(
    drawerViewModel: DrawerViewModel,
    viewModel: AnnotationsViewModel,
    hideNavigation: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .startEndTopPadding(8f),
    ) {
        // The caller passes isTablet here, so tablets get no menu button and the drawer view model
        // goes to the sheet content instead.
        if (!hideNavigation) {
            appbarMenu(
                painter = rememberVectorPainter(Icons.Filled.Menu),
                shape = MaterialTheme.shapes.small,
                onClick = { drawerViewModel.openDrawer() },
            )
        }

        Column(
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            appbarContainer(
                painter = rememberVectorPainter(Icons.Filled.FilterList),
                icon = viewModel.filterMenuState.resultCountState.value,
                onForward = viewModel.filterMenuState::showFilterMenu,
            )
            VerticalSpacer()
            appbarMenu(
                painter = rememberVectorPainter(Icons.Outlined.Fullscreen),
                onClick = viewModel::boundPressed,
            )
        }
    }
}

/**
 * Entry composable that wires the annotation and edit view models into the shared bottom-sheet map
 * layout.
 */
@Composable
fun AnnotationsScreen(
    drawerViewModel: DrawerViewModel,
) {
    val viewModel = koinViewModel<AnnotationsViewModel>()
    val isTablet = isTablet()
    // Starts from false, so the first frame shows browsing mode until the flow emits.
    val isEditing = viewModel.stateHolder.isEditing.collectAsState(false).value
    val editViewModel = koinViewModel<EditAnnotationViewModel>()
    // This is null when the context is not a FragmentActivity, and then the sheet shows nothing
    // while editing.
    val fragmentManager = (LocalContext.current as? FragmentActivity)?.supportFragmentManager

    BottomSheetMapScreen(
        viewModel,
        viewModel.eventBus,
        viewModel.sheetStateFlow,
        viewModel.filterMenuState.enabledState.value != true,
        { _ ->
            if (!isEditing) {
                MapToolbar(
                    drawerViewModel = drawerViewModel,
                    viewModel = viewModel,
                    hideNavigation = isTablet,
                )
            } else {
                // In edit mode the toolbar becomes the edit scaffold, with back routed to
                // handleBackPress(true) and save to onSave.
                editAnnotationScaffold(true, { editViewModel.handleBackPress(true) }, editViewModel::onSave)
            }
        },
        { _, map ->
            if (map != null) {
                // The map follows the handler's camera events (BottomSheetMapScreen); here go the markers.
                AnnotationMarkers(map, viewModel)
            }
        },
        {
            filterMenu(viewModel.filterMenuState)
        },
        { peakSize, sheetState ->
            if (isEditing) {
                if (fragmentManager != null) {
                    editAnnotationCompose(editViewModel, sheetState, fragmentManager, isTablet, {})
                }
            } else {
                // The annotation is the latest value from locationRequests and stays null until it
                // first emits.
                AnnotationsSheetContent(
                    annotation = viewModel.locationRequests.collectAsState(null).value,
                    peakSize = peakSize,
                    bottomSheetState = sheetState,
                    viewModel = viewModel,
                    drawerViewModel = if (isTablet) drawerViewModel else null,
                )
            }
        },
    )

    TrackScreenView("Map Annotations")
}

@Composable
fun AnnotationsSheetContent(
    annotation: AnnotationDisplay?,
    peakSize: MutableState<Dp>,
    bottomSheetState: BottomSheetState,
    viewModel: AnnotationsViewModel,
    drawerViewModel: DrawerViewModel?,
) {
    val searchable = viewModel.mapController

    // An AnnotationsResult yields its list and false, IdleResult yields an empty list and true,
    // and any other result yields an empty list and false, so the search counts as complete only
    // when idle.
    val (annotations, isSearchComplete) = when (val searchData = searchable.searchResults.value) {
        is SearchResult.AnnotationsResult -> searchData.annotations to false
        is SearchResult.IdleResult -> emptyList<AnnotationDisplay>() to true
        else -> emptyList<AnnotationDisplay>() to false
    }

    val scope = rememberCoroutineScope()

    // Rows show compact on a tablet, where the sheet is narrow.
    val settings = isTablet()

    val keyboardController = LocalSoftwareKeyboardController.current

    val listState = rememberLazyListState()

    // Whether the bottom sheet is displaying annotations or a single annotation
    val isBottomSheetExpanded = bottomSheetState.isExpanded

    // derivedStateOf makes readers recompose only when the first visible index crosses between 0
    // and 1, not on every scroll pixel.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // Scrolls the list to each index the search handler emits, after a short pause
    viewModelEventEffect(
        sideEffectFlow = searchable.repositoryUpdates,
        action = { index ->
            scope.launch {
                // Every emitted index launches its own coroutine, so two quick events run two
                // delayed animated scrolls and the later one decides where the list ends.
                delay(100)
                listState.animateScrollToItem(
                    index = index as Int,
                )
            }
        }
    )

    AppTheme(false) {
        // The transparent surface adds only the rounded top corners and the elevation, and leaves
        // the colour to the panel content.
        Surface(
            shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
            color = Color.Transparent,
            elevation = 4.dp,
        ) {
            // Scrolling the list hides the keyboard of the search bar.
            val hideKeyboard = remember(keyboardController) {
                // The remember is keyed on keyboardController, so a new controller gets a new
                // connection instead of a stale one.
                object : NestedScrollConnection {
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        keyboardController?.hide()
                        // Returning Offset.Zero consumes none of the scroll, so hiding the
                        // keyboard never holds back the list itself.
                        return Offset.Zero
                    }
                }
            }
            // AnnotationPanelContent returns a composable lambda, which the trailing () invokes at
            // once inside this Surface.
            AnnotationPanelContent(
                hideKeyboard,
                listState,
                isBottomSheetExpanded,
                peakSize,
                annotation,
                viewModel,
                drawerViewModel,
                isScrolled,
                isSearchComplete,
                annotations,
                settings,
            )()
        }
    }
}
