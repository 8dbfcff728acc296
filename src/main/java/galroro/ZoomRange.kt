package galroro

/**
 * Holds a lower and an upper zoom level. GalroRoState's default runs from 1 to 17.
 */
data class ZoomRange(
    val min: Double,
    val max: Double
)
