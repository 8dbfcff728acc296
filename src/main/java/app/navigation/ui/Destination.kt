package app.navigation.ui

import app.map.marker.MarkerInfo

/**
 * Holds the map objects for a destination.
 */
data class Destination(
    val mapDisplayables: ArrayList<*>,
    val markers: List<MarkerInfo>,
) {
    init {
        // An empty list or a null first element throws IllegalArgumentException.
        requireNotNull(mapDisplayables.firstOrNull())
    }
}
