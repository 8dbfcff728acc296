/*
 * A map layer that keeps the latest annotation list from the data manager and republishes it as
 * filtered markers. New annotation lists and filter-setting changes both trigger loadItems. When
 * the layer is hidden, loadItems emits an empty list. Otherwise it pads the stop layer's bounds
 * and emits the annotations filtered to that box. The filter-change listener starts only after
 * collectFlow(updatingState) returns.
 */
package app.maps.layer

import app.api2.collectFlow
import app.data.AnnotationDataManager
import app.map.marker.Marker
import app.map.marker.toMarkerInfo
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.cos
import org.koin.core.component.inject
import ui.maps.annotations.AnnotationFilterSettings

class MapAnnotationLayer(context: BaseViewModel) : MapLayerInterface<MapAnnotation, Marker>(context) {
    /**
     * When this is null, the bounds are null and filterAnnotations receives null.
     */
    var boundsProvider: StopMapLayer? = null

    private val mapSettings: AnnotationDataManager by inject()
    val annotationRepository: AnnotationFilterSettings by inject()

    init {
        context.launchIo {
            mapSettings.events.collect(LayerEmitter())
        }
        context.launchIo {
            collectFlow(updatingState)
            annotationRepository.stateFlow.collect {
                loadItems()
            }
        }
    }
    inner class LayerEmitter: FlowCollector<List<MapAnnotation>> {
        override suspend fun emit(value: List<MapAnnotation>) {
            // The list is stored before loadItems runs, so the reload sees it.
            items = value
            updatingState.emit(true)
            loadItems()
        }
    }

    /** The box that frames the annotations with a location that pass the chosen filters (LayerBoundsCompute). */
    suspend fun computeBounds() = computeBounds { LayerBoundsCompute(this)(it) }

    /**
     * Fetches the map bounds and emits new item set with filtered results.
     */

    override suspend fun loadItems() {
        if (visible.not()) {
            itemsState.emit(listOf())
        } else {
            // Pads the provider's bounds by 25 miles on every side.
            val bounds = boundsProvider?.computeBounds(StopBoundsMapper()::map)?.let { bounds ->
                val radiusMiles = 25.0
                val milesPerDegreeLat = 69.0
                // A degree of longitude shrinks with cos(latitude): at 40° it is about 52.9 miles,
                // so lngPad ≈ 0.47° against latPad ≈ 0.36°.
                val milesPerDegreeLng =
                    milesPerDegreeLat * cos(Math.toRadians(bounds.center.lat))
                val latPad = radiusMiles / milesPerDegreeLat
                val lngPad = radiusMiles / milesPerDegreeLng
                GeoBox2(
                    GeoLatLng(bounds.southWest.lat - latPad, bounds.southWest.lng - lngPad),
                    GeoLatLng(bounds.northEast.lat + latPad, bounds.northEast.lng + lngPad),
                )
            }

            // toList() hands the filter a new list rather than the field itself.
            val filtered = annotationRepository.filterAnnotations(items.toList(), bounds)
            itemsState.emit(filtered.map { it.toMarkerInfo() })
        }
    }


}
