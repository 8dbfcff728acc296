/*
 * Builds the turn-by-turn navigation screen in Compose. A HERE MapView is hosted in an AndroidView
 * and overlaid with a maneuver card, lane arrows, speed badges and map controls, plus a draggable
 * sheet that lists the destination's stops. NavigatorScreen reads state from
 * TurnByTurnNavigationManager and MyNavigatorViewModel and hands it down as plain values and
 * callbacks through NavigationContent, NavigationLayout and the smaller panels. Those panels keep
 * no state of their own beyond measured heights. Startup runs in a fixed order: the map view is
 * created, its scene loads, the manager is started with that view, and only then does the isReady
 * flag switch on the settings, destination and event observers.
 */
package app.navigation.ui

import android.os.Bundle
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.AltRoute
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.talsatro.base.api.models.preferences.NavCameraBehavior
import app.navigation.TurnByTurnNavigationManager
import app.navigation.showCompleteRoute
import app.ui.actions.StopActionListener
import app.ui.compose.AnimateVisible
import app.ui.compose2.AnimatedExpandCollapse
import app.ui.compose.AppFontFamily
import app.ui.compose.AppScaffold
import app.ui.compose2.AppTheme
import app.ui.compose2.CollectEffect as CollectFlowEffect
import app.ui.compose.HandleActivityResult
import app.ui.compose.IconTextButton
import app.ui.compose.InfoChip
import app.ui.compose2.KeepScreenOn
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui.compose.LockScreenOrientation
import app.ui.compose2.LiveDataEffect as OnLiveDataChanged
import app.ui.compose.RoundIconButton
import app.ui.compose.ScreenConfig
import app.ui.compose2.StopDisplay
import app.ui.compose2.isTablet
import app.ui.compose.rememberResultCallback
import app.ui.compose.speedBadgeSize
import app.ui.dialogs.PermissionDialog
import app.ui.events.BottomSheetEvent
import app.ui.events.HandleBottomSheetEvent
import app.ui.format.formattedAddress
import app.mydrive.HandleParkingSpotSelection as ParkingSpotHandler
import app.ui.sheet.DefaultSheetAnchors
import app.ui.sheet.NavSheetScaffold
import app.ui.sheet.NavSheetState
import app.ui.sheet.NavSheetValue
import app.ui.sheet.rememberNavSheetScaffoldState
import app.ui.compose2.StopDetails
import app.util.isNullOrZero
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Pins the speed panel to the bottom-start corner of the enclosing Box with 8 dp padding.
 * SpeedPanel decides on its own whether anything is shown, so this column can be empty.
 */
@Composable
public fun BoxScope.SpeedDisplay(
    speed: Int,
    speedUnit: String,
    speedLimit: Int,
    isSpeeding: Boolean,
) {
    Column(
        modifier = Modifier.align(Alignment.BottomStart).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SpeedPanel(speed, speedUnit, speedLimit, isSpeeding)
    }
}

/**
 * Stacks the remaining-time badge above the recenter button in the bottom-end corner of the
 * enclosing Box, aligned to the right edge. Visibility is worked out here from the navigation and
 * camera flags.
 */
@Composable
public fun BoxScope.MapControls(
    isNavigating: Boolean,
    remaining: Long,
    onCenterClicked: () -> Unit,
    isCameraFollowing: Boolean,
    bottomSheetHeight: Float,
    innerPadding: PaddingValues,
    isShowingRoute: Boolean,
) {
    Column(
        modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        // The badge needs active navigation, a positive remaining value, and a camera that is
        // either following or showing the whole route. For example, navigating with remaining 0
        // hides it, and so does a free-panned camera while the route overview is off.
        RemainingIndicator(isNavigating && remaining > 0L && (isCameraFollowing || isShowingRoute), remaining)
        RecenterButton(isCameraFollowing, onCenterClicked)
    }
}

/**
 * The CENTER button appears only once the camera has stopped following. While the camera follows,
 * nothing is composed, so onCenterClicked can only fire from the non-following state.
 */
@Composable
public fun RecenterButton(isCameraFollowing: Boolean, onCenterClicked: () -> Unit) {
    if (!isCameraFollowing) {
        IconTextButton(
            text = "CENTER",
            icon = Icons.Filled.Navigation,
            color = MaterialTheme.colors.onSurface,
            modifier = Modifier.height(40.dp),
            onClick = onCenterClicked,
        )
    }
}

/**
 * Header row of the destination sheet, built from the first stop: title, subtitle, and an address
 * that appears while the sheet is expanded. destination.stops must not be empty, because first()
 * throws NoSuchElementException on an empty list and the isNotEmpty check further down guards only
 * the trailing element.
 */
@Composable
public fun StopDetailsHeader(destination: Destination, sheetState: NavSheetState) {
    val expanded = sheetState.isExpanded
    // When collapsed, the row keeps at least 40 dp of height; when expanded, it takes whatever
    // height its content needs.
    Row(
        modifier = (if (expanded) Modifier else Modifier.heightIn(min = 40.dp))
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading arrow swaps between two drawables depending on whether the sheet is fully
        // expanded, not merely expanded.
        val arrow = if (sheetState.isFullyExpanded) {
            painterResource(2131231051)
        } else {
            painterResource(2131231050)
        }
        Icon(painter = arrow, contentDescription = "")
        Column(
            modifier = Modifier.weight(1f).padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = destination.stops.first().title ?: "",
                    modifier = Modifier.offset(y = 0.dp - 1.dp).padding(end = 4.dp),
                    style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily),
                )
                Text(
                    text = destination.stops.first().subtitle ?: "",
                    modifier = Modifier.offset(y = 1.dp),
                    style = TextStyle(
                        fontSize = if (isTablet()) 20.sp else 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                    ),
                )
            }
            // The address animates in and out with the sheet's expanded state. A null formatted
            // address shows as empty text, not as a hidden line.
            AnimatedExpandCollapse(sheetState.isExpanded) {
                Text(
                    text = destination.stops.first().formattedAddress() ?: "",
                    style = MaterialTheme.typography.body1,
                )
            }
        }
        val stops = destination.stops
        // The trailing element depends on the stop list, and only the first stop's type is
        // checked. With one StopDisplay stop, its details cross-fade in when fully expanded. With
        // several stops, a chip such as "3 STOPS" appears. If the first stop is not a StopDisplay,
        // nothing appears.
        if (stops.isNotEmpty() && stops.first() is StopDisplay) {
            if (stops.size == 1) {
                // Crossfade is keyed on isFullyExpanded, so the details fade between nothing and
                // StopDetails as the sheet reaches or leaves its top anchor.
                Crossfade(targetState = sheetState.isFullyExpanded, label = "SID") { fullyExpanded ->
                    if (fullyExpanded) {
                        StopDetails(stops.first() as StopDisplay)
                    }
                }
            } else {
                InfoChip(text = "${stops.size} STOPS")
            }
        }
    }
}

/**
 * Time-remaining badge whose height is speedBadgeSize(), the same height the speed panel uses.
 * EtaContent turns the raw remaining value into its text.
 */
@Composable
public fun RemainingIndicator(visible: Boolean, remaining: Long) {
    AnimateVisible(visible) {
        Card(
            modifier = Modifier.height(speedBadgeSize()),
            elevation = 4.dp,
        ) {
            Box(
                modifier = Modifier.padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                EtaContent(remaining)
            }
        }
    }
}

/**
 * Column of four round buttons under the maneuver card, aligned to the end of the parent column.
 * When visible is false it returns before composing anything; TopPanel passes isNavigating here.
 */
@Composable
public fun ColumnScope.NavigationButtons(
    visible: Boolean,
    onToggleRouteSettings: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleDirections: () -> Unit,
    onShowRouteClicked: () -> Unit,
    isMuted: Boolean,
    isShowingRoute: Boolean,
) {
    if (!visible) {
        return
    }
    Column(
        modifier = Modifier.align(Alignment.End).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The mute button's icon reflects the current muted state. The tap itself only calls
        // onToggleMute.
        RoundIconButton(
            icon = if (isMuted) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp,
            onClick = onToggleMute,
        )
        RoundIconButton(icon = Icons.Filled.Tune, onClick = onToggleRouteSettings)
        RoundIconButton(icon = Icons.Filled.List, onClick = onToggleDirections)
        // The route button's icon flips with isShowingRoute, but both states call the same
        // onShowRouteClicked.
        RoundIconButton(
            icon = if (isShowingRoute) Icons.Filled.Navigation else Icons.AutoMirrored.Filled.AltRoute,
            onClick = onShowRouteClicked,
        )
    }
}

/**
 * Forwards host lifecycle events: start and stop go to the navigation manager, resume, pause and
 * destroy go to the map view. On destroy, mapLoaded is also cleared.
 */
@Composable
public fun MapLifecycleObserver(
    lifecycleOwner: LifecycleOwner,
    turnByTurnNavigationManager: TurnByTurnNavigationManager,
    mapView: MapView?,
    mapLoaded: MutableStateFlow<Boolean>,
) {
    // rememberUpdatedState lets the observer, which is registered once per lifecycleOwner, reach
    // the latest MapView. The view is null on the first composition and is set later by the
    // AndroidView factory.
    val currentMapView = rememberUpdatedState(mapView)
    // Keyed on lifecycleOwner. If the owner changes, onDispose removes the old observer before a
    // new one is added, so events are never delivered twice.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> turnByTurnNavigationManager.onStart()
                Lifecycle.Event.ON_RESUME -> currentMapView.value?.onResume()
                Lifecycle.Event.ON_PAUSE -> currentMapView.value?.onPause()
                Lifecycle.Event.ON_STOP -> turnByTurnNavigationManager.onStop()
                // Destroying the view also resets mapLoaded to false, so code waiting for
                // mapLoaded to become true does not act on the destroyed view.
                Lifecycle.Event.ON_DESTROY -> {
                    currentMapView.value?.onDestroy()
                    mapLoaded.value = false
                }
                else -> Unit
            }
        }
        // A newly added Lifecycle observer receives the events up to the owner's current state.
        // Registering while already resumed therefore triggers onStart and onResume at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Card holding the maneuver row and the lane strip. On each layout it writes its height in pixels
 * into topPanelHeight, which NavigationLayout later passes to onShowCompleteRoute.
 */
@Composable
public fun ManeuverCard(
    onClosePressed: () -> Unit,
    maneuver: ManeuverInfo,
    isGpsLost: Boolean,
    topPanelHeight: MutableState<Int>,
    showLaneRecommendations: Boolean,
    laneRecommendations: List<LaneRecommendation>,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp)
            .onGloballyPositioned { topPanelHeight.value = it.size.height },
        elevation = 4.dp,
    ) {
        Column {
            ManeuverRow(onClosePressed, maneuver, isGpsLost)
            LaneRecommendations(showLaneRecommendations, laneRecommendations)
        }
    }
}

/**
 * Draws one Box per lane, with all of that lane's arrow images stacked on top of each other inside
 * it. Nothing is composed when hidden or when the list is empty.
 */
@Composable
public fun LaneRecommendations(
    visible: Boolean,
    laneRecommendations: List<LaneRecommendation>,
) {
    if (visible && laneRecommendations.isNotEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.laneBackground, RectangleShape)
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
        ) {
            laneRecommendations.forEachIndexed { _, lane ->
                Box {
                    val recommendedDirection = lane.recommendedDirection
                    // A recommended lane without a matching arrow highlights all of its arrows.
                    val highlightAll = lane.isRecommended &&
                        (recommendedDirection == null || recommendedDirection !in lane.directions)
                    // Sorting by a Boolean puts false before true, and sortedBy is stable. The
                    // recommended arrow is therefore drawn last and ends up on top. For example,
                    // directions [a, b, c] with a recommended draw as b, c, a.
                    lane.directions.sortedBy { it == lane.recommendedDirection }.forEach { direction ->
                        val highlighted = lane.isRecommended && recommendedDirection == direction
                        // Maps the direction's enum ordinal (0 to 8) to a drawable resource id.
                        // The result depends on the enum's declaration order, so reordering that
                        // enum changes which arrow is shown. Any other ordinal throws
                        // NoWhenBranchMatchedException.
                        val iconRes = when (direction.ordinal) {
                            0 -> 2131231135
                            1 -> 2131231133
                            2 -> 2131231131
                            3 -> 2131231129
                            4 -> 2131231136
                            5 -> 2131231134
                            6 -> 2131231132
                            7 -> 2131231130
                            8 -> 2131231137
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Arrows use the accent colour when highlighted, either individually or
                        // through highlightAll. All other arrows use the inactive lane colour.
                        val tint = if (highlightAll || highlighted) {
                            LocalAppColors.current.accent
                        } else {
                            LocalAppColors.current.laneInactive
                        }
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = "Lane recommendation",
                            modifier = Modifier.size(25.dp),
                            colorFilter = ColorFilter.tint(tint),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Assembles the navigation screen body: a bottom-sheet scaffold with the destination sheet, the
 * map layout behind it, and the dialogs layered on top. All state comes in as parameters except
 * the sheet state and the sheet's measured height.
 */
@Composable
public fun NavigationContent(
    uiState: TurnByTurnNavigationManager.UIState,
    innerPadding: PaddingValues,
    directions: List<DirectionStep>,
    routeSettings: RouteSettings,
    cameraSettings: CameraSettings,
    mapDisplaySettings: MapDisplaySettings,
    isMuted: Boolean,
    onClosePressed: () -> Unit,
    onToggleMute: () -> Unit,
    onCenterClicked: () -> Unit,
    stopActionListener: StopActionListener,
    onToggleDirections: () -> Unit,
    bottomSheetEvent: BottomSheetEvent?,
    onBottomSheetEventConsumed: () -> Unit,
    onRouteSettingsChanged: (String, Any) -> Unit,
    onCameraBehaviorChanged: (String, NavCameraBehavior) -> Unit,
    onMapDisplaySettingsChanged: (String, Any) -> Unit,
    onToggleRouteSettings: () -> Unit,
    onShowCompleteRoute: (Int) -> Unit,
    mapContent: @Composable () -> Unit,
) {
    // The sheet state is created once and starts collapsed. confirmValueChange always returns
    // true, so every drag or programmatic change is accepted.
    val sheetState = remember {
        NavSheetState(NavSheetValue.Collapsed, DefaultSheetAnchors, confirmValueChange = { true })
    }
    val scaffoldState = rememberNavSheetScaffoldState(sheetState)
    // DestinationSheet writes its measured height in pixels into this holder; its current value is
    // passed down to NavigationLayout.
    val bottomSheetHeight = remember { mutableStateOf(0f) }
    // Remembered so that HandleBottomSheetEvent receives the same suspend lambda on every
    // recomposition. The lambda expands the shared sheet state.
    val expandSheet: suspend () -> Unit = remember { { sheetState.expand() } }
    // Hands the pending view-model sheet event, the callback that clears it, and the expand action
    // to the event handler.
    HandleBottomSheetEvent(bottomSheetEvent, onBottomSheetEventConsumed, expandSheet)
    // The light theme is fixed here, just as the map scene is fixed to NORMAL_DAY in
    // NavigatorScreen.
    AppTheme(darkTheme = false) {
        NavSheetScaffold(
            scaffoldState = scaffoldState,
            sheetContent = { DestinationSheet(uiState, sheetState, stopActionListener, bottomSheetHeight) },
        ) {
            NavigationLayout(
                uiState = uiState,
                isMuted = isMuted,
                mapDisplaySettings = mapDisplaySettings,
                onClosePressed = onClosePressed,
                onToggleMute = onToggleMute,
                onToggleRouteSettings = onToggleRouteSettings,
                onCenterClicked = onCenterClicked,
                onToggleDirections = onToggleDirections,
                onShowCompleteRoute = onShowCompleteRoute,
                bottomSheetHeight = bottomSheetHeight.value,
                innerPadding = innerPadding,
                mapContent = mapContent,
            )
        }
        // The dialogs are siblings of the scaffold, so they are not laid out inside the sheet.
        // Their dismiss callbacks are the same toggle functions that open them.
        NavigationDialogs(
            uiState = uiState,
            directions = directions,
            routeSettings = routeSettings,
            cameraSettings = cameraSettings,
            mapDisplaySettings = mapDisplaySettings,
            onDismissDirections = onToggleDirections,
            onDismissRouteSettings = onToggleRouteSettings,
            onRouteSettingsChanged = onRouteSettingsChanged,
            onCameraBehaviorChanged = onCameraBehaviorChanged,
            onMapDisplaySettingsChanged = onMapDisplaySettingsChanged,
        )
    }
}

/**
 * Sheet content: a tappable column with the destination header and a lazy list of every stop, the
 * first included. It also reports its own height.
 */
@Composable
public fun DestinationSheet(
    uiState: TurnByTurnNavigationManager.UIState,
    sheetState: NavSheetState,
    stopActionListener: StopActionListener,
    sheetHeight: MutableState<Float>,
) {
    // Scope for launching the suspending toggle() from the click handler.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
            .clickable { scope.launch { sheetState.toggle() } }
            .onGloballyPositioned { sheetHeight.value = it.size.height.toFloat() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val destination = uiState.destination
        // With no destination, the column stays empty: no header and no list.
        if (destination != null) {
            StopDetailsHeader(destination, sheetState)
            LazyColumn {
                items(destination.stops) { stop ->
                    StopListItem(stop, uiState, stopActionListener)
                }
            }
        }
    }
}

/**
 * Observes a LiveData only while enabled. While disabled it returns before calling
 * OnLiveDataChanged, so no observation is set up. NavigatorScreen passes isReady here so that
 * settings do not reach the manager before it has started.
 */
@Composable
public fun <T> ObserveLiveData(
    enabled: Boolean,
    liveData: LiveData<T>,
    changed: (T) -> Unit,
) {
    if (!enabled) {
        return
    }
    // The wrapper lambda is rebuilt only when a different changed instance is passed. Otherwise
    // the same instance reaches OnLiveDataChanged.
    val onChanged = remember(changed) { { value: T -> changed(value) } }
    OnLiveDataChanged(liveData, onChanged)
}

/**
 * Overlays the guidance UI on the map: maneuver card and buttons at the top, speed at bottom
 * start, controls at bottom end. It also tracks the maneuver card's height for the route overview.
 */
@Composable
public fun NavigationLayout(
    uiState: TurnByTurnNavigationManager.UIState,
    isMuted: Boolean,
    mapDisplaySettings: MapDisplaySettings,
    onClosePressed: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleRouteSettings: () -> Unit,
    onCenterClicked: () -> Unit,
    onToggleDirections: () -> Unit,
    onShowCompleteRoute: (Int) -> Unit,
    bottomSheetHeight: Float,
    innerPadding: PaddingValues,
    mapContent: @Composable () -> Unit,
) {
    // Holds the maneuver card's height in pixels, as written by ManeuverCard on each layout.
    val topPanelHeight = remember { mutableStateOf(0) }
    // The height is read when the button is clicked, not when composed, so the latest measurement
    // is used. For example, a 300 px card leads to onShowCompleteRoute(300).
    val onShowRouteClicked = { onShowCompleteRoute(topPanelHeight.value) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Scaffold padding is applied first, then weight(1f) gives this box all the column's
        // remaining height.
        Box(modifier = Modifier.padding(innerPadding).weight(1f)) {
            // Children of this Box stack in call order: the map first, then the top panel, speed
            // display and map controls drawn above it.
            Box(modifier = Modifier.fillMaxSize()) {
                mapContent()
                TopPanel(
                    visible = uiState.isGuidanceVisible,
                    isNavigating = uiState.isNavigating,
                    isMuted = isMuted,
                    onClosePressed = onClosePressed,
                    onToggleMute = onToggleMute,
                    onToggleRouteSettings = onToggleRouteSettings,
                    onToggleDirections = onToggleDirections,
                    onShowRouteClicked = onShowRouteClicked,
                    maneuver = uiState.maneuver,
                    isGpsLost = uiState.isGpsLost,
                    topPanelHeight = topPanelHeight,
                    showLaneRecommendations = uiState.hasLaneRecommendations &&
                        mapDisplaySettings.showLaneRecommendations,
                    laneRecommendations = uiState.laneRecommendations,
                    isShowingRoute = uiState.isShowingRoute,
                )
                SpeedDisplay(uiState.speed, uiState.speedUnit, uiState.speedLimit, uiState.isSpeeding)
                MapControls(
                    isNavigating = uiState.isNavigating,
                    remaining = uiState.remaining,
                    onCenterClicked = onCenterClicked,
                    isCameraFollowing = uiState.isCameraFollowing,
                    bottomSheetHeight = bottomSheetHeight,
                    innerPadding = innerPadding,
                    isShowingRoute = uiState.isShowingRoute,
                )
            }
        }
    }
}

/**
 * Collects the manager's navigation events and forwards each one, with the current Resources, to
 * the view model. Until enabled is true it returns early and collects nothing.
 */
@Composable
public fun NavigationEventsEffect(
    enabled: Boolean,
    viewModel: MyNavigatorViewModel,
    turnByTurnNavigationManager: TurnByTurnNavigationManager,
) {
    if (!enabled) {
        return
    }
    val resources = LocalContext.current.resources
    CollectFlowEffect(turnByTurnNavigationManager.navigationEvents) { event ->
        viewModel.onNavigationEvent(event, resources)
    }
}

/**
 * One row made of a close button, an optional icon and short next-instruction column, the main
 * instruction text, and a GPS-lost marker when the signal is gone.
 */
@Composable
public fun ManeuverRow(
    onClosePressed: () -> Unit,
    maneuver: ManeuverInfo,
    isGpsLost: Boolean,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClosePressed, modifier = Modifier.size(40.dp)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        val iconRes = maneuver.iconRes
        val nextInstruction = maneuver.nextInstruction
        Column(
            modifier = Modifier
                .padding(end = 16.dp)
                .then(
                    if (iconRes.isNullOrZero() && nextInstruction.isNullOrBlank()) {
                        Modifier
                    } else {
                        Modifier.defaultMinSize(minWidth = 50.dp)
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null or zero iconRes means no maneuver icon is drawn.
            if (!iconRes.isNullOrZero()) {
                Icon(
                    painter = painterResource(iconRes!!),
                    contentDescription = "",
                    modifier = Modifier.size(35.dp),
                )
            }
            // The next instruction appears only when it has non-blank text, 8 dp below the icon.
            if (!nextInstruction.isNullOrBlank()) {
                Text(
                    text = nextInstruction,
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.h4.copy(
                        fontSize = if (isTablet()) 20.sp else 18.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        }
        // weight(1f) gives the main instruction all the width the other items leave free. Font
        // size is 24 sp on tablets and 22 sp otherwise.
        Text(
            text = maneuver.instruction,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.h4.copy(
                fontSize = if (isTablet()) 24.sp else 22.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 1.1.em,
            ),
        )
        // When GPS is lost, a 20 dp icon tinted with the error colour is appended at the end of
        // the row.
        if (isGpsLost) {
            Icon(
                painter = painterResource(2131230896),
                contentDescription = "Lost GPS Signal",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colors.error,
            )
        }
    }
}

@Composable
public fun CurrentSpeed(
    speed: Int,
    speedUnit: String,
    isSpeeding: Boolean,
) {
    // -1 means the current speed is unknown.
    if (speed != -1) {
        // The column is as wide as speedBadgeSize() and as tall as the parent Row, which
        // SpeedPanel sets to that same size.
        Column(
            modifier = Modifier.width(speedBadgeSize()).padding(0.dp).fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The number and the unit both turn red while speeding.
            Text(
                text = speed.toString(),
                color = if (isSpeeding) Color.Red else MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.h4.copy(
                    fontSize = if (isTablet()) 24.sp else 22.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            Text(
                text = speedUnit,
                color = if (isSpeeding) Color.Red else MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.overline,
            )
        }
    }
}

/**
 * Card that combines the speed-limit sign and the current speed. Each part hides itself when its
 * value is missing.
 */
@Composable
public fun SpeedPanel(
    speed: Int,
    speedUnit: String,
    speedLimit: Int,
    isSpeeding: Boolean,
) {
    // The card is shown if either value is available. Speed -1 with limit 0 hides the whole card;
    // speed -1 with limit 50 shows only the sign.
    AnimateVisible(speed != -1 || speedLimit > 0) {
        // While speeding, the card background switches to the theme's error colour, on top of the
        // red text and border the children apply.
        val backgroundColor = if (isSpeeding) {
            MaterialTheme.colors.error
        } else {
            MaterialTheme.colors.surface
        }
        Card(backgroundColor = backgroundColor, elevation = 4.dp) {
            Row(
                modifier = Modifier.height(speedBadgeSize()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SpeedLimitSign(speedLimit, isSpeeding)
                CurrentSpeed(speed, speedUnit, isSpeeding)
            }
        }
    }
}

/**
 * Draws the limit as a number inside a white, rounded, bordered box. A limit of zero or less draws
 * nothing.
 */
@Composable
public fun SpeedLimitSign(speedLimit: Int, isSpeeding: Boolean) {
    if (speedLimit > 0) {
        // The border turns red while speeding and otherwise uses the onSurface colour.
        val borderColor = if (isSpeeding) Color.Red else MaterialTheme.colors.onSurface
        Surface(
            modifier = Modifier.width(speedBadgeSize()).padding(4.dp).fillMaxHeight(),
            shape = RoundedCornerShape(4.dp),
            color = Color.White,
            border = BorderStroke(1.dp, borderColor),
        ) {
            Box {
                Text(
                    text = speedLimit.toString(),
                    modifier = Modifier.padding(8.dp).align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4.copy(
                        fontSize = if (isTablet()) 24.sp else 22.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }
}

/**
 * Top overlay: maneuver card plus action buttons. The whole panel animates in and out with the
 * visible flag.
 */
@Composable
public fun TopPanel(
    visible: Boolean,
    isNavigating: Boolean,
    isMuted: Boolean,
    onClosePressed: () -> Unit,
    onToggleMute: () -> Unit,
    onToggleRouteSettings: () -> Unit,
    onToggleDirections: () -> Unit,
    onShowRouteClicked: () -> Unit,
    maneuver: ManeuverInfo,
    isGpsLost: Boolean,
    topPanelHeight: MutableState<Int>,
    showLaneRecommendations: Boolean,
    laneRecommendations: List<LaneRecommendation>,
    isShowingRoute: Boolean,
) {
    AnimateVisible(visible) {
        Column {
            ManeuverCard(
                onClosePressed,
                maneuver,
                isGpsLost,
                topPanelHeight,
                showLaneRecommendations,
                laneRecommendations,
            )
            // The buttons use isNavigating as their visibility, so the maneuver card can be shown
            // while the buttons stay hidden.
            NavigationButtons(
                isNavigating,
                onToggleRouteSettings,
                onToggleMute,
                onToggleDirections,
                onShowRouteClicked,
                isMuted,
                isShowingRoute,
            )
        }
    }
}

/**
 * Registers the "navigator" destination, which resolves the view model and navigation manager
 * through Koin and shows NavigatorScreen.
 */
public fun NavGraphBuilder.addNavigatorRoute(
    onBackPressed: () -> Unit,
    onNavigateToParkingSpot: () -> Unit,
) {
    composable("navigator") {
        val scope = rememberCoroutineScope()
        // koinViewModel scopes the view model to this destination's back-stack entry.
        val viewModel: MyNavigatorViewModel = koinViewModel()
        // The manager is created with this destination's composition coroutine scope as its Koin
        // parameter.
        val turnByTurnNavigationManager: TurnByTurnNavigationManager =
            koinInject(parameters = { parametersOf(scope) })
        // savedInstanceState is passed as null, so MapView.onCreate always receives null from this
        // route.
        NavigatorScreen(viewModel, turnByTurnNavigationManager, null, onBackPressed, onNavigateToParkingSpot)
    }
}

/**
 * Navigation screen entry point. It hosts the map, starts navigation once the map scene has
 * loaded, and then connects view-model settings, commands and events to the manager.
 */
@Composable
public fun NavigatorScreen(
    viewModel: MyNavigatorViewModel,
    turnByTurnNavigationManager: TurnByTurnNavigationManager,
    savedInstanceState: Bundle?,
    onBackPressed: () -> Unit,
    onNavigateToParkingSpot: () -> Unit,
) {
    val isMuted = turnByTurnNavigationManager.isMuted.value
    val uiState = turnByTurnNavigationManager.uiState.value
    val bottomSheetEvent = viewModel.bottomSheetEvent.value
    // Returns before any remember below runs until all three settings LiveData have emitted.
    // observeAsState starts at null, so the first compositions show nothing.
    val routeSettings = viewModel.routeSettings.observeAsState().value ?: return
    val cameraSettings = viewModel.cameraSettings.observeAsState().value ?: return
    val mapDisplaySettings = viewModel.mapDisplaySettings.observeAsState().value ?: return
    val showPermissionDialog = viewModel.showPermissionDialog.collectAsState()
    val mapView = remember { mutableStateOf<MapView?>(null) }
    val mapLayerController = remember { mutableStateOf<MapLayerController?>(null) }
    val mapLoaded = remember { MutableStateFlow(false) }
    val navigationStarted = remember { mutableStateOf(false) }
    // derivedStateOf lets readers recompose only when this combined Boolean flips. It turns true
    // only after the controller, the view and the started flag are all set.
    val isReady = remember {
        derivedStateOf {
            mapLayerController.value != null && mapView.value != null && navigationStarted.value
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val hostState = remember { SnackbarHostState() }
    KeepScreenOn()
    // Orientation is locked only on phones; tablets may rotate.
    if (!isTablet()) {
        LockScreenOrientation()
    }
    AppScaffold(
        viewModel = viewModel,
        config = ScreenConfig(false, false, 0f, true, false, null),
    ) { paddingValues ->
        NavigationContent(
            uiState = uiState,
            innerPadding = paddingValues,
            directions = turnByTurnNavigationManager.directions,
            routeSettings = routeSettings,
            cameraSettings = cameraSettings,
            mapDisplaySettings = mapDisplaySettings,
            isMuted = isMuted,
            onClosePressed = viewModel::onClosePressed,
            onToggleMute = { viewModel.onMuteToggled(turnByTurnNavigationManager) },
            onCenterClicked = { viewModel.onCenterClicked(mapView.value, mapLayerController.value) },
            stopActionListener = viewModel,
            onToggleDirections = turnByTurnNavigationManager::toggleDirectionsDialog,
            bottomSheetEvent = bottomSheetEvent,
            onBottomSheetEventConsumed = viewModel::consumeBottomSheetEvent,
            onRouteSettingsChanged = viewModel::onRouteSettingsChanged,
            onCameraBehaviorChanged = viewModel::onCameraBehaviorChanged,
            onMapDisplaySettingsChanged = viewModel::onMapDisplaySettingsChanged,
            onToggleRouteSettings = turnByTurnNavigationManager::toggleRouteSettingsDialog,
            onShowCompleteRoute = turnByTurnNavigationManager::showCompleteRoute,
            mapContent = {
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { viewContext ->
                        MapView(viewContext).also { view ->
                            view.onCreate(savedInstanceState)
                            // mapLoaded turns true only when the scene loads without error. A
                            // failed load leaves it false, so the startup effect below keeps
                            // waiting.
                            view.mapScene.loadScene(MapScheme.NORMAL_DAY) { mapError ->
                                if (mapError == null) {
                                    mapLoaded.value = true
                                }
                            }
                            // The view is published to state so that the startup effect and
                            // MapLifecycleObserver can reach it.
                            mapView.value = view
                        }
                    },
                )
            },
        )
    }
    // Startup, keyed on lifecycleOwner: it suspends until the first true mapLoaded, gives up if
    // there is no view, starts the manager, and stores the returned controller. navigationStarted
    // is set last, so isReady flips only after the controller is stored.
    LaunchedEffect(lifecycleOwner) {
        mapLoaded.first { it }
        val view = mapView.value ?: return@LaunchedEffect
        mapLayerController.value = turnByTurnNavigationManager.start(context, view, viewModel)
        navigationStarted.value = true
    }
    if (showPermissionDialog.value) {
        PermissionDialog("Navigation", onDismiss = { viewModel.onPermissionDialogDismissed() })
    }
    // Passes the current view so lifecycle events reach it once the factory has created it.
    MapLifecycleObserver(lifecycleOwner, turnByTurnNavigationManager, mapView.value, mapLoaded)
    // These observers stay off until isReady, so the manager and the layer controller get settings
    // only after start has returned.
    ObserveLiveData(isReady.value, viewModel.driverSettings, turnByTurnNavigationManager::setDriverSettings)
    ObserveLiveData(isReady.value, viewModel.routeSettings, turnByTurnNavigationManager::setRouteSettings)
    ObserveLiveData(isReady.value, viewModel.cameraSettings, turnByTurnNavigationManager::setCameraSettings)
    ObserveLiveData(isReady.value, viewModel.mapDisplaySettings) { settings ->
        mapLayerController.value?.applySettings(settings)
    }
    // Destination changes are collected without the isReady gate, and each one asks the manager to
    // recalculate the route.
    CollectFlowEffect(
        viewModel.navigationRepository.destinationChanges,
        turnByTurnNavigationManager::recalculateRoute,
    )
    // Navigation commands are observed without gating and forwarded to the manager as they arrive.
    OnLiveDataChanged(viewModel.navigationCommands) { command ->
        turnByTurnNavigationManager.onCommand(command)
    }
    ObserveLiveData(isReady.value, viewModel.destination, turnByTurnNavigationManager::destinationUpdated)
    // When navigation is cleared, the repository is marked inactive before the screen is left
    // through onBackPressed.
    CollectFlowEffect(viewModel.navigationCleared) {
        Timber.i("NAV CLEARED")
        viewModel.navigationRepository.isNavigationActive = false
        onBackPressed()
    }
    NavigationEventsEffect(isReady.value, viewModel, turnByTurnNavigationManager)
    // Manager messages and routing errors are both shown through the view model; neither observer
    // depends on isReady.
    OnLiveDataChanged(turnByTurnNavigationManager.messages) { message ->
        viewModel.showMessage(context, message)
    }
    OnLiveDataChanged(turnByTurnNavigationManager.routingErrors, viewModel::showRouteCalculatorError)
    ParkingSpotHandler(viewModel, onNavigateToParkingSpot, onDismiss = { viewModel.onParkingSpotDismissed() })
    // The view model's dialog: the stop actions' radius check puts its choices here.
    viewModel.progressState.value?.let { app.ui.compose2.ConditionalContent(it) }
    // Activity results for request code 2001 are passed to viewModel.onActivityResult through a
    // remembered callback.
    HandleActivityResult(
        viewModel,
        2001,
        rememberResultCallback { result -> viewModel.onActivityResult(result) },
    )
}
