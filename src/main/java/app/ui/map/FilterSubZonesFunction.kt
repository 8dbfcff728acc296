/*
 * Keeps only the subzone features whose bounds intersect the given box, and serves as the
 * combining transform for the feature-list flow and the box flow.
 */
package app.ui.map

import app.logging.Logger2 as Logger
import app.map.state.GeoBox2
import app.map.state.SubZoneAddressFeature

class FilterSubZonesFunction :
    suspend (List<SubZoneAddressFeature>?, GeoBox2) -> List<SubZoneAddressFeature>? {
    override suspend fun invoke(
        data: List<SubZoneAddressFeature>?,
        filter: GeoBox2
    ): List<SubZoneAddressFeature>? {
        Logger.info("Filtering...")
        // Null data stays null, which the result collector shows as loading; an empty list stays
        // an empty list.
        return data?.let {
            arrayListOf<SubZoneAddressFeature>().apply {
                it.filterTo(this) { filter.intersects(it.bounds) }
            }
        }
    }

}
