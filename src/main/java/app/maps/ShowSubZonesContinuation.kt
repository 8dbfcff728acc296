/*
 * Keeps handler.featuresState in step with three sources. combine recomputes whenever the sub-zone
 * list, the bounds channel or the hidden flag emits, once each has emitted at least once, and
 * every result is written as a new SubZonesLayerState. invokeSuspend returns only when that
 * collection ends.
 */
package app.maps

import app.data.flowOnIo
import app.map.state.GeoBox2
import app.map.state.SubZoneAddressFeature
import app.map.state.SubZonesLayerState
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
class ShowSubZonesContinuation(
    val handler: GoogleMapsHandlerImpl
) {

    suspend fun invokeSuspend() {
        combine(
            SubZoneListFlow(handler.prefsLazy.value.flowOnIo(), handler),
            handler.boundsChannel,
            handler.subZonesHidden
        ) { features: List<SubZoneAddressFeature>, bounds: GeoBox2, skip: Boolean ->
            if (skip) return@combine emptyList<SubZoneAddressFeature>()
            // A feature passes only if the current bounds contain its bounds, and at most the
            // first 500 in list order are kept. Labels need a zoom above 17, so a zoom of exactly
            // 17 hides them.
            features
                .filter { feature -> bounds.contains(feature.bounds) }
                .take(500)
        }.collect { features ->
            handler.featuresState.value =
                SubZonesLayerState(
                    features = features,
                    featureEditingEnabled = handler.isFeatureLoadEnabled(),
                    showLabels = handler.shouldShowLabels() && handler.cameraPosition().zoom > 17f
                )
        }
    }
}
