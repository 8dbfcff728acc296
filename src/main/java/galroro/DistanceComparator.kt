/*
 * Orders points by where their projections fall along the segment's line, from p1 toward p2, with
 * equal factors comparing as equal.
 */
package galroro

import app.map.state.GeoLatLng
import java.util.Comparator

class DistanceComparator(val segment: Segment) : Comparator<GeoLatLng> {
    override fun compare(a: GeoLatLng, b: GeoLatLng): Int {
        val x = projectionFactor(segment.p1, segment.p2, a)
        val y = projectionFactor(segment.p1, segment.p2, b)
        return compareValues(
            a = x,
            b = y
        )
    }
}
