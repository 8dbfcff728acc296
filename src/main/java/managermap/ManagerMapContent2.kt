/*
 * Lays out the manager map screen as a bottom-sheet scaffold. Its sheet shows the routes or the
 * stops, its body is the map, and the stops loader and message host are stacked over it. The peek
 * height is read from peekSizeState, which the sheet's size callbacks write, so each newly
 * measured size recomposes the scaffold with that height. showBottomSheet turns off the sheet's
 * drag gestures and adds start padding to the map layer.
 */
package managermap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.admin.AdminViewModel
import app.admin.MapFilter
import app.admin.RoutesState
import app.bottomsheet.BottomSheetScaffold
import app.bottomsheet.BottomSheetScaffoldState
import app.bottomsheet.BottomSheetState
import app.loading.StopsLoaderDialog
import app.mapmode.ManagerMapMode
import app.mapmode.RouteSheetStates
import app.ui.compose2.StopDisplay
import app.ui.compose2.selectByWindowSize
import app.ui2.AppHelpers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom-sheet scaffold holding the sheet content and the map, followed by
 * the loader and message hosts of the screen.
 */
@Composable
internal fun ManagerMapContent2(
    paddingValues: PaddingValues,
    showBottomSheet: Boolean,
    sheetPeekHeight: Float,
    scaffoldState: BottomSheetScaffoldState,
    screen: ManagerMapViewModel,
    peekSizeState: MutableState<Dp>,
    bottomSheetState: BottomSheetState,
    mode: ManagerMapMode,
    routesState: RoutesState,
    adminViewModel: AdminViewModel,
    routeStatus: RouteSheetStates,
    coroutineScope: CoroutineScope,
    density: Density,
    stops: ImmutableList<StopDisplay>,
    filter: MapFilter,
) {
    // Box stacks its children, so the loader dialog and message host, composed after the scaffold,
    // draw above it.
    Box {
        // The outer padding goes to the scaffold as a whole, so the sheet and the map share it.
        val contentModifier = Modifier.padding(paddingValues)
        // Reading the value here subscribes this composable. When SheetListener.onScaleChange
        // stores a new Dp, the scaffold recomposes with that peek height.
        val peekHeight = peekSizeState.value
        // Sheet size limit depends on the window size class.
        val sheetModifier = selectByWindowSize(
            androidx.compose.foundation.layout.g_2.r(Modifier, 0.0f, 0.4f * sheetPeekHeight, 1),
            androidx.compose.foundation.layout.g_2.r(Modifier, 0.0f, sheetPeekHeight * 0.5f, 1),
            androidx.compose.foundation.layout.g_2.e(Modifier, 1.0f),
        )
        // With showBottomSheet set, the sheet cannot be dragged, and MapScaffoldContent pads the
        // map start by sheetPeekHeight * 0.4 dp. For example, a sheetPeekHeight of 300 gives 120
        // dp.
        BottomSheetScaffold(
            sheetContent = {
                BottomSheetContent(
                    bottomSheetState,
                    showBottomSheet,
                    mode,
                    routesState,
                    adminViewModel,
                    routeStatus,
                    screen,
                    coroutineScope,
                    density,
                    peekSizeState,
                    stops,
                )
            },
            modifier = contentModifier,
            scaffoldState = scaffoldState,
            sheetGesturesEnabled = !showBottomSheet,
            sheetElevation = 0.dp,
            sheetBackgroundColor = e1.w_2.k,
            sheetPeekHeight = peekHeight,
            sheetModifier = sheetModifier,
            content = {
                MapScaffoldContent(showBottomSheet, sheetPeekHeight, screen, filter, adminViewModel)
            },
        )
        StopsLoaderDialog(screen.stopsLoader)
        AppHelpers.MessageHost(screen.messages)
    }
}
