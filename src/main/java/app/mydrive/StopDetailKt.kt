/*
 * Connects MyDriveViewModel to the stop detail UI. StopDetailScreen collects the view model's
 * state and its map controller's display state, decides whether to capture pointer input, and
 * passes flags and lambdas to StopDetailBody, which wraps StopDetailLayout in AppTheme. Each
 * lambda calls one view model method with no arguments, so the view model decides what follows.
 */
package app.mydrive

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import app.map.state.DragEvent
import app.ui.compose2.AppTheme

/**
 * Stop detail screen bound to [viewModel].
 *
 * While the map neither pans nor uses the HERE map, pointer input on the screen
 * is forwarded to [onMapEvent].
 */
@Composable
fun StopDetailScreen(
    viewModel: MyDriveViewModel,
    onMapEvent: (DragEvent) -> Unit
) {
    // collectAsState on both flows makes this composable recompose whenever either the stop state
    // or the display state emits.
    val stopState by viewModel.state.collectAsState()
    val displayState by viewModel.mapController.state.collectAsState()
    // Touches are intercepted only when both panEnabled and useGalroRo are off. In any other mode
    // the modifier is left off, so the map view receives the touches itself.
    val interceptGestures = !displayState.panEnabled && !displayState.useGalroRo
    // The back press is consumed here and routed to handleActionClicked instead of the default
    // back navigation.
    BackHandler { viewModel.handleActionClicked() }
    val gestureModifier = if (interceptGestures) {
        // Remembered with onMapEvent as the key, so a new handler is created only when the
        // callback instance changes.
        val handler: PointerInputEventHandler = remember(onMapEvent) { MapPointerHandler(onMapEvent) }
        Modifier.pointerInput(Unit, handler)
    } else {
        Modifier
    }
    // geofenceMode is fed from panEnabled, the same flag that turns gesture interception off.
    StopDetailBody(
        modifier = gestureModifier,
        onStopFieldChange = { viewModel.handleSearchTextChanged() },
        onToggleMap = { viewModel.updateMapDisplayMode() },
        onZoneSelected = { viewModel.increaseZoneProgress() },
        onNavigateToPopover = { viewModel.onMapDisplayStateChanged() },
        onApplyZoning = { viewModel.showScanResultDialog() },
        onExecuteAction = { viewModel.increaseZoneProgress() },
        onZoneToggled = { viewModel.setFilterMode() },
        zoningEnabled = stopState.zoningEnabled,
        showZones = stopState.zones.isNotEmpty(),
        geofenceMode = displayState.panEnabled
    )
}

@Composable
fun StopDetailBody(
    modifier: Modifier,
    onStopFieldChange: () -> Unit,
    onToggleMap: () -> Unit,
    onZoneSelected: () -> Unit,
    onNavigateToPopover: () -> Unit,
    onApplyZoning: () -> Unit,
    onExecuteAction: () -> Unit,
    onZoneToggled: () -> Unit,
    zoningEnabled: Boolean,
    showZones: Boolean,
    geofenceMode: Boolean
) {
    // The chip flag starts false and is passed on as MutableState so StopDetailLayout can both
    // read and change it; as it is a plain remember, it resets when StopDetailBody leaves
    // composition.
    val showMapChip = remember { mutableStateOf(false) }
    AppTheme(false) {
        StopDetailLayout(
            modifier = modifier,
            onToggleMap = onToggleMap,
            showZones = showZones,
            onStopFieldChange = onStopFieldChange,
            geofenceMode = geofenceMode,
            onZoneSelected = onZoneSelected,
            onNavigateToPopover = onNavigateToPopover,
            onApplyZoning = onApplyZoning,
            zoningEnabled = zoningEnabled,
            showMapChip = showMapChip,
            onExecuteAction = onExecuteAction,
            onZoneToggled = onZoneToggled
        )
    }
}
