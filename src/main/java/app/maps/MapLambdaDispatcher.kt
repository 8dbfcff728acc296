/*
 * Runs one of four map-screen actions, chosen by kind, behind a single Function1: it records a
 * measured map height, forwards a picked marker, applies an Intent to a parking-spot view model,
 * or rewrites unattempted codes on a POD view model. Each branch casts target and arg to its own
 * types, so a kind paired with the wrong objects throws ClassCastException. Every branch returns
 * Unit.
 */
package app.maps

import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import app.map.marker.MarkerInfo
import app.map3.MapListeners
import app.parkingspots.ParkingSpotViewModel
import app.ui.compose2.DialogState
import com.talsatro.android.ui.pod.PODViewModel
import kotlin.jvm.functions.Function1

/**
 * Single-argument callback whose body is selected by [kind]; [target] is the captured receiver.
 */
class MapLambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Only kinds 0, 1 and 2 have their own branches; any other value runs the POD branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val coordinates = arg as LayoutCoordinates
            val mapHeight = target as MutableIntState
            // Stores the node's pixel height; a map laid out 1200 pixels tall writes 1200.
            mapHeight.intValue = coordinates.size.height
            Unit
        }
        1 -> {
            val marker = arg as MarkerInfo?
            val listeners = target as MapListeners

            // A null marker is dropped. A non-null marker reaches pickHandler only when one is
            // set, because the call is safe-navigated.
            if (marker != null) {
                listeners.pickHandler?.invoke(marker)
            }
            Unit
        }
        2 -> {
            // A fresh CompletedStopResult is built around the view model on every call and applied
            // to the Intent.
            CompletedStopResult(target as ParkingSpotViewModel)(arg as Intent)
            Unit
        }
        else -> {
            arg as DialogState
            val viewModel = target as PODViewModel

            val packageHelper = viewModel.packageHelper
            val codes = packageHelper.codes

            // Every code that was not attempted gets the replacement code.
            codes.entries.forEach {
                val value = it.value
                // Attempted codes keep their value; with three codes of which one was attempted,
                // two get overwritten.
                if (!value.isAttempted) {
                    codes[it.key] = packageHelper.remoteConfigManager.unattemptedCode
                }
            }

            // postState(false) runs only after every entry has been visited.
            viewModel.postState(false)
            Unit
        }
    }
}
