/*
 * Finds closed faces of a point graph by depth-first search. A cycle back to startingPoint with at
 * least three points is kept only if its signed area is negative and none of its edges is already
 * in visited. Each kept cycle then marks both directions of every edge it uses.
 */
package galroro

import app.map.state.GeoLatLng

fun findPolygons(
    startingPoint: GeoLatLng,
    currentPoint: GeoLatLng,
    graph: LinkedHashMap<GeoLatLng, List<GeoLatLng>>,
    path: ArrayList<GeoLatLng>,
    polygons: ArrayList<List<GeoLatLng>>,
    visited: LinkedHashSet<Segment>
) {
    val neighbors = graph[currentPoint] ?: emptyList()
    
    for (neighbor in neighbors) {
        if (neighbor == startingPoint && path.size >= 3) {
            // The polygon is the path as it stands, so startingPoint is in it only if the caller
            // seeded path with it.
            val simplePolygon = path.toList()
            
            val simplePolygonSegments = simplePolygon.zipWithNext()
                .map { (a, b) -> Segment(a, b) }
                .plus(Segment(
                    p1 = simplePolygon[simplePolygon.lastIndex],
                    p2 = simplePolygon.first()
                ))
            
            // Shoelace sum over every edge, including the closing one
            val area = simplePolygon.indices.sumOf { i ->
                val a = simplePolygon[i]
                val b = simplePolygon[(i + 1) % simplePolygon.size]
                val dx = b.lng - a.lng
                (b.lat + a.lat) * dx
            }
            
            // For (lat, lng) points (0,0), (0,1), (1,1), (1,0), only the edge (1,1) to (1,0) adds
            // (1+1)*(0-1), so the sum is -2 and the cycle is kept. The reverse order sums to +2
            // and is rejected, as is a zero-area cycle.
            val wrongWay = area < 0
            val duplicate = simplePolygonSegments.any { it in visited }
            if (wrongWay && !duplicate) {
                polygons.add(simplePolygon)
                
                simplePolygonSegments.forEach { segment ->
                    visited += segment
                    visited += Segment(
                        p1 = segment.p2,
                        p2 = segment.p1
                    )
                }
            }
        } else if (neighbor !in path) {
            path.add(neighbor)
            findPolygons(
                startingPoint = startingPoint,
                currentPoint = neighbor,
                graph = graph,
                path = path,
                polygons = polygons,
                visited = visited
            )
            // Undoes the add so the next neighbor is tried from the same path.
            path.removeAt(path.lastIndex)
        }
    }
}

/** Position of the projection of [p] onto the line through [p1] and [p2], relative to that segment. */
fun projectionFactor(p1: GeoLatLng, p2: GeoLatLng, p: GeoLatLng): Double {
    val dLng = p2.lng - p1.lng
    val dLat = p2.lat - p1.lat
    val lngPart = (p.lng - p1.lng) * dLng
    // Gives 0 at p1 and 1 at p2, treating degrees as flat. For example, p1=(0,0), p2=(0,2) and
    // p=(5,1) give (0+2)/4 = 0.5. Equal p1 and p2 make 0/0, which is NaN.
    return ((p.lat - p1.lat) * dLat + lngPart) / (dLat * dLat + dLng * dLng)
}
