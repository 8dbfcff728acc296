package obralin

import app.map.marker.MarkerType

/** Markers are anchored at the centre of their image. */
val MarkerType.anchorX: Double
    get() = 0.5

val MarkerType.anchorY: Double
    get() = 0.5

/** The draw order's scale is the type's z index. */
val MarkerType.drawOrderScale: Float
    get() = zIndex
