package annotations

import analytics.TrackScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Fullscreen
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
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.AnnotationDisplay
import app.bottomsheet.BottomSheetState
import app.ui.compose2.AppTheme
import components.VerticalSpacer
import components.appbarMenu
import components.badgedAppbarMenu
import components.isTablet
import components.rememberAppSettings
import components.startEndTopPadding
import components.viewModelEventEffect
import app.resources.DrawerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mapsheet.BottomSheetMapScreen
import maps.rememberAnnotationMapState
import org.koin.androidx.compose.koinViewModel
import ui.search.SearchResult

@Composable
internal fun MapToolbar(
    drawerViewModel: DrawerViewModel,
    viewModel: AnnotationsViewModel,
    hideNavigation: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .startEndTopPadding(8),
    ) {
        if (!hideNavigation) {
            appbarMenu(
                icon = E0.H_2.a(),
                shape = MaterialTheme.shapes.small,
                mirror = true,
                onClick = { drawerViewModel.openDrawer() },
            )
        }

        Column(
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            badgedAppbarMenu(
                icon = F0.n_2.a(),
                badge = viewModel.filterState.activeFilterCount.value,
                onClick = viewModel.filterState::showFilterMenu,
            )
            VerticalSpacer()
            appbarMenu(
                icon = Icons.Outlined.Fullscreen,
                onClick = viewModel::boundPressed,
            )
        }
    }
}

@Composable
fun AnnotationsScreen(
    drawerViewModel: DrawerViewModel,
) {
    val viewModel = koinViewModel<AnnotationsViewModel>()
    val isTablet = isTablet()
    // Reads as false until the flow emits, so the first frame always shows the map toolbar and the
    // annotation sheet.
    val isEditing = viewModel.isEditing.collectAsState(false).value
    val editViewModel = koinViewModel<EditAnnotationViewModel>()
    // Null when the context is not a FragmentActivity. In that case the edit sheet is not composed
    // while editing, and the sheet area stays empty.
    val fragmentManager = (LocalContext.current as? FragmentActivity)?.supportFragmentManager

    BottomSheetMapScreen(
        viewModel,
        viewModel.mapController,
        viewModel.sheetEvents,
        !viewModel.filterState.isFilterMenuVisible.value,
        { _ ->
            if (!isEditing) {
                MapToolbar(
                    drawerViewModel = drawerViewModel,
                    viewModel = viewModel,
                    hideNavigation = isTablet,
                )
            } else {
                EditAnnotationToolbar()
            }
        },
        { _, map ->
            if (map != null) {
                val mapState = rememberAnnotationMapState(map, viewModel.mapController)
                viewModelEventEffect(
                    stateFlow = viewModel.searchResults,
                    onEvent = { value -> mapState.cameraController.update(value) },
                )
                viewModelEventEffect(
                    stateFlow = viewModel.mapController.cameraEvents,
                    onEvent = { event -> mapState.handleMapEvent(event) },
                )
                AnnotationMarkers(mapState, viewModel.searchable.searchResults, viewModel)
                viewModelEventEffect(
                    stateFlow = viewModel.isEditing,
                    onEvent = { editing -> mapState.setEditing(editing) },
                )
            }
        },
        {
            AnnotationFilterMenu(viewModel.filterState)
        },
        { peakSize, sheetState ->
            if (isEditing) {
                if (fragmentManager != null) {
                    EditAnnotationSheet(editViewModel, sheetState, fragmentManager, isTablet, {})
                }
            } else {
                AnnotationsSheetContent(
                    annotation = viewModel.selectedAnnotation.collectAsState(null).value,
                    peakSize = peakSize,
                    bottomSheetState = sheetState,
                    viewModel = viewModel,
                    drawerViewModel = if (isTablet) drawerViewModel else null,
                )
            }
        },
    )

    TrackScreen("Map Annotations")
}

@Composable
fun AnnotationsSheetContent(
    annotation: AnnotationDisplay?,
    peakSize: MutableState<Dp>,
    bottomSheetState: BottomSheetState,
    viewModel: AnnotationsViewModel,
    drawerViewModel: DrawerViewModel?,
) {
    val searchable = viewModel.searchHandler

    // Only an idle result counts as search complete. A result with annotations yields its list
    // with the flag false, and any other result yields an empty list with the flag false.
    val (annotations, isSearchComplete) = when (val searchData = searchable.searchResults.value) {
        is SearchResult.AnnotationsResult -> searchData.annotations to false
        is SearchResult.IdleResult -> emptyList<AnnotationDisplay>() to true
        else -> emptyList<AnnotationDisplay>() to false
    }

    val scope = rememberCoroutineScope()

    val settings = rememberAppSettings()

    val keyboardController = LocalSoftwareKeyboardController.current

    val listState = rememberLazyListState()

    // Whether the bottom sheet is displaying annotations or a single annotation
    val isBottomSheetExpanded = bottomSheetState.isExpanded()

    // Wrapping the check in derivedStateOf means readers recompose only when the value crosses
    // between zero and non-zero, not on every scroll index change.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // Scrolls the list to each index the search handler emits, after a short pause
    viewModelEventEffect(
        stateFlow = searchable.repositoryUpdates,
        onEvent = { index ->
            scope.launch {
                delay(100)
                listState.animateScrollToItem(
                    index = index,
                )
            }
        }
    )

    AppTheme(false) {
        Surface(
            shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
            color = Id.H_2.l(e1.w_2.d),
            elevation = 4.dp,
        ) {
            AnnotationsSheetBody(
                keyboardController,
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
            )
        }
    }
}
