/*
 * Represents a latitude/longitude rectangle by its southwest and northeast corners. It is built
 * either from the two corners or as the tightest box around a list of points. The point-list
 * constructor runs two companion helpers that scan the list for minimum and maximum values. center
 * averages the corners, and intersects compares the edges of two boxes.
 */
package app.map.state

import java.util.NoSuchElementException

data class GCGeoBox(val southWest: GCLatLng, val northEast: GCLatLng) {
    /**
     * Latitude and longitude are scanned separately, so points (1,5) and (3,2) give southwest
     * (1,2) and northeast (3,5), a corner that is neither input point; an empty list throws
     * NoSuchElementException.
     */
    constructor(points: List<GCLatLng>) : this(
        southWest = lowestCorner(points),
        northEast = highestCorner(points)
    )

    /**
     * Recomputed on each read as the midpoint of the corners, so (0,0) and (2,4) give (1,2).
     */
    val center: GCLatLng
        get() = GCLatLng(
            lat = (southWest.lat + northEast.lat) / 2.0,
            lng = (southWest.lng + northEast.lng) / 2.0,
        )

    /** Does this box intersect with the provided box? */
    fun intersects(box: GCGeoBox): Boolean {
        // All four tests must hold and they are strict, so boxes that only share an edge do not
        // intersect; (0,0)-(2,2) and (1,1)-(3,3) do.
        val firstIsLeftOfSecond = this.southWest.lng < box.northEast.lng
        val firstIsRightOfSecond = this.northEast.lng > box.southWest.lng
        val firstIsAboveSecond = this.northEast.lat > box.southWest.lat
        val firstIsBelowSecond = this.southWest.lat < box.northEast.lat

        return firstIsLeftOfSecond && firstIsRightOfSecond &&
                firstIsAboveSecond && firstIsBelowSecond
    }

    companion object {
        /** The lowest latitude/longitude corner */
        private fun lowestCorner(points: List<GCLatLng>): GCLatLng {
            if (points.isEmpty()) throw NoSuchElementException("List is empty.")
            // Infinite start values guarantee the first point replaces them.
            var lowestLatitude = Double.POSITIVE_INFINITY
            var lowestLongitude = Double.POSITIVE_INFINITY
            for (point in points) {
                if (point.lat < lowestLatitude) lowestLatitude = point.lat
                if (point.lng < lowestLongitude) lowestLongitude = point.lng
            }
            return GCLatLng(lowestLatitude, lowestLongitude)
        }

        /** The highest latitude/longitude corner */
        private fun highestCorner(points: List<GCLatLng>): GCLatLng {
            if (points.isEmpty()) throw NoSuchElementException("List is empty.")
            var highestLatitude = Double.NEGATIVE_INFINITY
            var highestLongitude = Double.NEGATIVE_INFINITY
            for (point in points) {
                if (point.lat > highestLatitude) highestLatitude = point.lat
                if (point.lng > highestLongitude) highestLongitude = point.lng
            }
            return GCLatLng(highestLatitude, highestLongitude)
        }
    }
}

/** The map code also names this box GeoBox2. */
typealias GeoBox2 = GCGeoBox
