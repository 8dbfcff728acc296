/*
 * Dispatches on kind: kind 0 runs a drag pick callback for the picked marker, while every other
 * kind fills a stop list from observed state. The constructor fields are untyped and are cast to
 * different types in each branch, so callers must pass values that match the kind. A mismatch
 * throws ClassCastException when invoke runs.
 */
package app.map2

import app.admin.IndexedFactoryLambda
import app.admin.IndexedItemLambda
import app.admin.IndexedKeyLambda
import app.admin.ItemKeyNullLambda
import app.admin.ListItemBodyContent
import app.admin.ListItemContent
import app.admin.ReturnNullLambda
import app.map.state.HereLatLng as ServiceProvider
import app.map.marker.MarkerInfo
import app.map.state.DragState as DragPhase
import app.map3.MapListeners
import app.ui.stops.SelectionState
import app.ui.stops.StopSelectionHandlerImpl
import androidx.compose.runtime.State
import com.here.sdk.core.GeoCoordinates
import cc.a_2
import f3.D_2
import kotlin.jvm.internal.Ref
import app.logging.Logger2
import r0.H_2
import app.ui.compose2.StopDisplayListState

class MapActionLambda(
    val kind: Int,                  // 0 = START logic, otherwise stop list content
    val mapView: Any,
    val dragState: Any,             // drag reference or shimmer instance
    val coordinates: Any?,          // GeoCoordinates? or selection state
    val mapListeners: Any
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (this.kind) {
            0 -> {               // START branch

                // Builds a fresh DragPickCallback from the stored drag reference, coordinates and
                // listeners, and invokes it at once with p1, which may be null.
                DragPickCallback(dragState as Ref.ObjectRef<MarkerInfo?>, coordinates as GeoCoordinates?, mapListeners as MapListeners)(p1 as MarkerInfo?)
            }

            else ->{
                run {                            // stop list content

                    // The same four fields are reinterpreted here: mapView as the display state,
                    // dragState as the shimmer instance, coordinates as the selection state and
                    // mapListeners as the click handler.
                    val stopviewer = p1 as H_2
                    val st = this.mapView as State<StopDisplayListState>
                    val shimmerInstance = this.dragState as a_2
                    val selection = this.coordinates as SelectionState
                    val clickhandler = this.mapListeners as  StopSelectionHandlerImpl

                    // While loading, an eight-element placeholder list (1 to 8) is passed with its
                    // size 8, a factory built from ReturnNullLambda, and content built from the
                    // shimmer instance.
                    if (st.value.loading) {
                        val shimmerList =
                            listOf(1, 2, 3, 4, 5, 6, 7, 8)
                        stopviewer.c(
                            shimmerList.size,
                            null,
                            IndexedFactoryLambda(
                                ReturnNullLambda,
                                shimmerList
                            ),
                            S0.b_2(
                                -632812321,
                                true,
                                ListItemContent(
                                    items = shimmerList,
                                    shimmer = shimmerInstance
                                )
                            )
                        )
                    }

                    // Runs whether or not loading is true, so in the loading case the stops call
                    // follows the placeholder call; an empty stops list passes size 0.
                    val stops = st.value.stops

                    stopviewer.c(
                        stops.size,
                        IndexedKeyLambda(D_2(1), stops),
                        IndexedItemLambda(
                            ItemKeyNullLambda,
                            stops
                        ),
                        S0.b_2(
                            -632812321,
                            true,
                            ListItemBodyContent(
                                items = stops,
                                selectionState = selection,
                                handler = clickhandler
                            )
                        )
                    )
                }
            }
        }

    }

}
