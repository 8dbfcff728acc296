/*
 * Wraps an anchored drag state over Collapsed and Expanded values and offers suspend expand and
 * collapse calls that animate with the last drag velocity. The composables must set density before
 * the drag thresholds are evaluated.
 */
package app.bottomsheet

import androidx.compose.material.BottomSheetValue
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.unit.Density

class BottomSheetState(
    initialValue: BottomSheetValue,
    animationSpec: AnimationSpec<Float>,
    confirmStateChange: (BottomSheetValue) -> Boolean
) {
    /**
     * The threshold lambdas convert mediumSpacing and largeSpacing to pixels on each call through
     * requireDensity.
     */
    internal val anchoredState = AnchoredDraggableState(
        initialValue,
        { with(requireDensity) { mediumSpacing.toPx() } },
        BottomSheetCallbacks(this, 0) as () -> Float,
        animationSpec,
        confirmStateChange
    )
    internal var density: Density? = null

    suspend fun collapse() {
        anchoredState.animateTo(BottomSheetValue.Collapsed, anchoredState.lastVelocity)
    }

    suspend fun expand() {
        // calculateAnchors omits Expanded when the sheet height is zero or equals the peek, so
        // expand then animates to Collapsed.
        val hasAnchorForExpanded = anchoredState.anchors.hasAnchorFor(BottomSheetValue.Expanded)
        val targetValue = if (hasAnchorForExpanded) BottomSheetValue.Expanded else BottomSheetValue.Collapsed
        anchoredState.animateTo(targetValue, anchoredState.lastVelocity)
    }

    val isCollapsed: Boolean
        get() = if (anchoredState.currentValue == BottomSheetValue.Collapsed) true else false

    val isExpanded: Boolean
        get() = if (anchoredState.currentValue == BottomSheetValue.Expanded) true else false

    /**
     * Throws IllegalArgumentException while density is still null.
     */
    val requireDensity: Density
        get() = density ?: throw IllegalArgumentException("The density on BottomSheetState ($this) was not set. Did you use BottomSheetState with the BottomSheetScaffold composable?".toString())
}
