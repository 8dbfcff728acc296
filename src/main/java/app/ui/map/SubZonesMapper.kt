/*
 * Converts each API result for address feature sets into SubZoneAddressFeatureSet models and emits
 * the list to the next collector. A missing set name becomes empty text. Any result other than
 * OkResult emits an empty list, so a failure looks the same as having no subzones.
 */
package app.ui.map

import app.api.ApiResult
import app.api.OkResult
import app.map.state.GeoBox2
import app.map.state.SubZoneAddressFeature
import app.map.state.SubZoneAddressFeatureSet
import app.map.state.toGeoLatLngs
import com.talsatro.base.api.models.subzones.AddressFeatureSetsResponse
import kotlinx.coroutines.flow.FlowCollector

class SubZonesMapper(private val collector: FlowCollector<List<SubZoneAddressFeatureSet>>) :
    FlowCollector<ApiResult<AddressFeatureSetsResponse>> {
    override suspend fun emit(value: ApiResult<AddressFeatureSetsResponse>) {
        //convert to internal model
        collector.emit(
            when (value) {
                is OkResult -> value.value.results.map {
                    SubZoneAddressFeatureSet(
                        id = it.id,
                        name = it.name ?: "",
                        address = it.normalizedAddress,
                        features = it.features.orEmpty().mapTo(ArrayList()) { it ->
                            val vertices = it.geometry.toGeoLatLngs()
                            // The box is built from the feature's geometry, and the feature's
                            // center is taken as that box's center.
                            val bounds = GeoBox2(it.geometry.toGeoLatLngs())
                            // Ids join the set id and the feature id with an underscore, so
                            // feature 7 of set 3 becomes 3_7. Labels are joined with a comma and a
                            // space, and missing labels give empty text.
                            SubZoneAddressFeature(
                                id = it.addressFeatureSetId.toString() + "_" + it.id,
                                label = it.labels?.joinToString().orEmpty(),
                                rotation = it.rotation,
                                coordinates = vertices,
                                bounds = bounds,
                                center = bounds.center
                            )
                        }
                    )
                }
                else -> emptyList()
            }
        )
    }

}
