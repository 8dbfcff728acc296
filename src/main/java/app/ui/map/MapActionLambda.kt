package app.ui.map

import app.actions.MapAction
import app.calendar.formatMonth
import app.manifest.ManifestViewModel
import galroro.GalroRoState
import app.navigation.navigateBack
import app.ui.compose2.StopDisplay
import java.time.YearMonth

/**
 * Several parameterless callbacks sharing one class: [index] picks the callback and [arg] is the
 * value it captured.
 */
internal class MapActionLambda(
    private val index: Int,
    private val arg: Any?,
) : Function0<Any?> {

    /**
     * The index decides how arg is cast, so a mismatched index and arg throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (index) {
        // Whether the HERE map camera is zoomed in far enough
        0 -> (arg as GalroRoState).cameraState.camera.zoom > 17.0
        // Moves the selected stops to the bottom of the manifest
        1 -> {
            val vm = arg as ManifestViewModel
            vm.messageBus.track("manifest_moved_stops_to_bottom")
            // Matches are gathered first and moved afterwards, so the list is never changed while
            // it is iterated.
            val moved = ArrayList<StopDisplay>()
            val iterator = vm.manifestItems.listIterator()
            while (iterator.hasNext()) {
                val stop = iterator.next()
                if (vm.changedStopIds.contains(stop.stopKey)) {
                    moved.add(stop)
                }
            }
            // Remove then append keeps the moved stops in their order after the rest, e.g.
            // [A,B,C,D] with B and D changed gives [A,C,B,D].
            vm.manifestItems.removeAll(moved)
            vm.manifestItems.addAll(moved)
            // The new order is saved before stops are renumbered and the list refreshed.
            vm.saveStopOrder()
            vm.updateStopNumbers()
            vm.refreshItems(false)
            Unit
        }
        2 -> ((arg as f3.C_2).h.value as Pair<*, *>?)?.second as String?
        3 -> {
            (arg as MapAction).run()
            Unit
        }
        4 -> {
            navigateBack(arg as f3.L_2)
            Unit
        }
        else -> formatMonth(arg as YearMonth)
    }
}
