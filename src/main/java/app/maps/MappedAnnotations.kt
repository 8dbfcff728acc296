/*
 * Turns a flow of paged API results into lists of sub-zone address features, one list per upstream
 * result. ApiResult pages are mapped feature by feature, and any other result becomes an empty
 * list, so downstream still sees an emission.
 */
package app.maps

import app.announcements.ApiResult
import app.announcements.PaginatedResult
import app.map.state.GeoBox2
import app.map.state.SubZoneAddressFeature
import app.map.state.toGeoLatLngs
import com.talsatro.base.api.models.subzones.AddressFeatureSetsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAnnotations(
    private val source: Flow<PaginatedResult<*>>,
    private val owner: MapHandler2
) : Flow<List<SubZoneAddressFeature>> {
    override suspend fun collect(collector: FlowCollector<List<SubZoneAddressFeature>>) {
        source.collect(object : FlowCollector<PaginatedResult<*>> {
            override suspend fun emit(value: PaginatedResult<*>) {
                val mapped : List<SubZoneAddressFeature> = when (value) {
                    is ApiResult<*> -> {
                        // The payload must be an AddressFeatureSetsResponse; anything else makes
                        // the cast throw, which ends the collection.
                        val asbyresults = (value.findAny() as AddressFeatureSetsResponse).results
                        // A result whose features are null counts as having none.
                        val asbys = asbyresults.flatMap { it.features ?: listOf() }

                        asbys.map {

                            val geo = it.geometry.toGeoLatLngs()
                            val bounds = it.geometry.toGeoLatLngs().run { GeoBox2(this) }

                            // The id joins set id and feature id, so set 3 feature 7 becomes
                            // "3_7"; labels ["A","B"] become "A, B", and null labels become "".
                            SubZoneAddressFeature(
                                id = "${it.addressFeatureSetId}_${it.id}",
                                label = (it.labels?.joinToString { x -> x } ?: ""),
                                paths = geo,
                                rotation = it.rotation,
                                center = bounds.center,
                                bounds = bounds
                            )
                        }

                    }
                    else -> listOf()
                }
                collector.emit(mapped)
            }
        })
    }
}
