/*
 * Lays out a screen with a draggable bottom sheet over body content and a snackbar host.
 * BottomSheetPanel passes the current density into the sheet state, converts the peek height and
 * status bar inset to pixels, and hands three slots to ScaffoldOverlay. ScaffoldOverlay measures
 * the slots and places the sheet at the anchored offset. BottomSheetContent makes the sheet
 * draggable, rebuilds its anchors whenever its size changes and exposes an expand or collapse
 * accessibility action. The remember helpers create and restore the state objects these
 * composables read.
 */
package app.bottomsheet

import androidx.compose.material.BottomSheetValue
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * BottomSheetState converts mediumSpacing and largeSpacing to pixels to configure its anchored
 * drag state.
 */
val smallSpacing = 16.dp
val mediumSpacing = 56.dp
val largeSpacing = 125.dp

@Composable
fun BottomSheetContent(
    sheetState: BottomSheetState,
    gesturesEnabled: Boolean,
    calculateAnchors: (IntSize) -> Map<BottomSheetValue, Float>,
    shape: CornerBasedShape,
    tonalElevation: Dp,
    color: Color,
    contentColor: Color,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The accessibility actions call suspend expand and collapse, so they need a coroutine scope.
    val scope = rememberCoroutineScope()
    val anchoredState = sheetState.anchoredState
    val orientation = Orientation.Vertical
    // A drag that starts while the sheet is animating takes over immediately
    val isAnimationRunning = anchoredState.animationTarget != null

    // Drags move the anchored state directly, and on release the fling velocity is handed to
    // settle.
    val dragModifier = modifier.draggable(
        state = anchoredState.draggableState,
        orientation = orientation,
        enabled = gesturesEnabled,
        interactionSource = null,
        startDragImmediately = isAnimationRunning,
        onDragStopped = { velocity -> anchoredState.settle(velocity) },
        reverseDirection = false
    )

    Surface(
        modifier = dragModifier
            .onSizeChanged { layoutSize ->
                anchoredState.updateAnchors(calculateAnchors(layoutSize))
            }
            .semantics(mergeDescendants = false) {
                // Only one action is exposed at a time, expand while collapsed and collapse
                // otherwise; each launches the animation and reports the action as handled.
                if (sheetState.isCollapsed) {
                    expand {
                        scope.launch { sheetState.expand() }
                        true
                    }
                } else {
                    collapse {
                        scope.launch { sheetState.collapse() }
                        true
                    }
                }
            },
        shape = shape,
        color = color,
        contentColor = contentColor,
        elevation = tonalElevation
    ) {
        Column(content = content)
    }
}

@Composable
fun BottomSheetPanel(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    position: Int = 2,
    sheetSwipeEnabled: Boolean = true,
    sheetShape: CornerBasedShape = MaterialTheme.shapes.large,
    sheetTonalElevation: Dp,
    sheetContainerColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetContainerColor),
    sheetPeekHeight: Dp,
    sheetModifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    content: @Composable (PaddingValues) -> Unit
) {
    val density = LocalDensity.current
    // Runs after every successful composition, so the sheet state keeps the current density that
    // requireDensity needs for the drag thresholds.
    SideEffect {
        scaffoldState.bottomSheetState.density = density
    }
    // Status bar inset in pixels, used as the highest offset the expanded sheet may reach.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current).toFloat()
    val peekHeightPx = with(LocalDensity.current) { sheetPeekHeight.toPx() }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = backgroundColor,
        contentColor = contentColor
    ) {
        // The body gets bottom padding equal to the peek height, so its last content is not hidden
        // behind the collapsed sheet.
        ScaffoldOverlay(
            body = { content(PaddingValues(bottom = sheetPeekHeight)) },
            bottomSheet = { layoutHeight ->
                BottomSheetContent(
                    sheetState = scaffoldState.bottomSheetState,
                    gesturesEnabled = sheetSwipeEnabled,
                    calculateAnchors = { sheetSize ->
                        val sheetHeight = sheetSize.height.toFloat()
                        buildMap {
                            // Example: a 2000 px layout with a 200 px peek puts Collapsed at
                            // offset 1800.
                            put(BottomSheetValue.Collapsed, layoutHeight - peekHeightPx)
                            // The expanded position never goes above the status bar
                            if (sheetHeight > 0f && sheetHeight != peekHeightPx) {
                                // Expanded exists only when the sheet's height differs from the
                                // peek; a 1500 px sheet gives 500, while a 1950 px sheet under an
                                // 80 px status bar gives max(50, 80) = 80.
                                put(BottomSheetValue.Expanded, maxOf(layoutHeight - sheetHeight, statusBarHeight))
                            }
                        }
                    },
                    shape = sheetShape,
                    tonalElevation = sheetTonalElevation,
                    color = sheetContainerColor,
                    contentColor = sheetContentColor,
                    modifier = sheetModifier,
                    content = sheetContent
                )
            },
            snackbarHost = { snackbarHost(scaffoldState.snackbarHostState) },
            sheetPeekHeight = peekHeightPx,
            position = position,
            sheetOffset = { scaffoldState.bottomSheetState.anchoredState.requireOffset() },
            sheetState = scaffoldState.bottomSheetState
        )
    }
}

@Composable
fun ScaffoldOverlay(
    body: @Composable () -> Unit,
    bottomSheet: @Composable (layoutHeight: Int) -> Unit,
    snackbarHost: @Composable () -> Unit,
    sheetPeekHeight: Float,
    position: Int,
    sheetOffset: () -> Float,
    sheetState: BottomSheetState
) {
    // Sheet, body and snackbar host go into separate slots, so the sheet can be composed with the
    // layout height as input.
    SubcomposeLayout { constraints ->
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        // Children may be smaller than the layout, and the maximums still cap them.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val sheetPlaceables = subcompose(0) { bottomSheet(layoutHeight) }.map { it.measure(looseConstraints) }
        val bodyPlaceables = subcompose(1, body).map { it.measure(looseConstraints) }
        val snackbarPlaceables = subcompose(2, snackbarHost).map { it.measure(looseConstraints) }

        layout(layoutWidth, layoutHeight) {
            // The offset is read during placement, so it reflects the drag state at each placement
            // pass.
            val sheetOffsetY = sheetOffset().roundToInt()
            bodyPlaceables.forEach { it.placeRelative(0, 0) }
            // The sheet is placed after the body, so it draws on top of it.
            sheetPlaceables.forEach { it.placeRelative(0, sheetOffsetY) }
            // Snackbars sit right above the visible part of the sheet
            val snackbarBottom = if (sheetState.isCollapsed) {
                // With a 2000 px layout and a 200 px peek the snackbar's bottom is 1800, the
                // collapsed anchor; otherwise it follows the sheet's top edge as it moves.
                layoutHeight - sheetPeekHeight.roundToInt()
            } else {
                sheetOffsetY
            }
            snackbarPlaceables.forEach {
                // Centered horizontally, with the bottom edge on snackbarBottom.
                it.placeRelative((layoutWidth - it.width) / 2, snackbarBottom - it.height)
            }
        }
    }
}

@Composable
fun rememberScaffoldState(
    bottomSheetState: BottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
): BottomSheetScaffoldState {
    // The snackbar host state is created once, and the scaffold state is rebuilt only when either
    // key changes.
    val snackbarHostState = remember { SnackbarHostState() }
    return remember(
        bottomSheetState,
        snackbarHostState
    ) { BottomSheetScaffoldState(bottomSheetState, snackbarHostState) }
}

@Composable
fun rememberBottomSheetState(
    initialValue: BottomSheetValue,
    confirmValueChange: (BottomSheetValue) -> Boolean = { true }
): BottomSheetState {
    val animationSpec = BottomSheetDefaults.AnimationSpec
    val density = LocalDensity.current
    // Only the current value is saved; on restore, SheetDialogContent with arity 0 rebuilds the
    // state with the current density, spec and confirm callback. A change of animationSpec
    // discards the saved state.
    return rememberSaveable(
        animationSpec,
        saver = Saver<BottomSheetState, BottomSheetValue>(
            save = { it.anchoredState.currentValue },
            restore = SheetDialogContent(density, animationSpec, confirmValueChange, 0)
                as (BottomSheetValue) -> BottomSheetState?
        )
    ) {
        BottomSheetState(
            initialValue = initialValue,
            animationSpec = animationSpec,
            confirmStateChange = confirmValueChange
        ).apply {
            // Setting the density at creation lets requireDensity work before BottomSheetPanel's
            // SideEffect runs.
            this.density = density
        }
    }
}
