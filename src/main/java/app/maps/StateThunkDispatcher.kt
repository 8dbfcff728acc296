/*
 * Runs one of seven actions, chosen by kind, behind a single Function0. Some kinds return values
 * for state reads: a pair of a drag flag and a position from a marker state, a sheet's current
 * value, or whether a list has scrolled past its first item. The others transfer changed manifest
 * stops, open an overflow flag, or navigate to parking spots. Kind 0 is the source
 * DraggableMarkerCoroutine turns into a snapshotFlow.
 */
package app.maps

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.manifest.ManifestViewModel
import app.parkingspots.navigateToParkingSpots
import app.sheets.SheetStateHolder
import kotlin.jvm.functions.Function0

/**
 * No-argument callback whose body is selected by [kind]; [target] is the captured receiver.
 */
class StateThunkDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val markerState = target as r9.r0_2

            // The pair order, with the flag first and the position second, is the order
            // DraggableMarkerCoroutine's filter and collector cast back.
            val isDragging = markerState.b.value as Boolean
            val position = markerState.a()
            Pair(isDragging, position)
        }
        1 -> {
            val viewModel = target as ManifestViewModel

            val changedStopIds = viewModel.changedStopIds
            // An empty collection skips both the analytics event and the transfer.
            if (changedStopIds.isNotEmpty()) {
                viewModel.analytics.logEvent("manifest_transfer_unverified_stops")
                viewModel.transferStops(changedStopIds)
            }
            Unit
        }
        2 -> {
            // Only the cast runs; this branch always returns null.
            target as f3.C_2
            null
        }
        3 -> (target as SheetStateHolder).state.sheet.currentValue()
        4 -> {
            val overflowExpanded = target as MutableState<Boolean>
            overflowExpanded.value = true
            Unit
        }
        5 -> {
            navigateToParkingSpots(target as NavController)
            Unit
        }
        else -> {
            val listState = target as LazyListState
            // Returns true once index 1 or later is first visible; scrolling partway into item 0
            // still gives false.
            listState.firstVisibleItemIndex > 0
        }
    }
}
