/*
 * Holds a looked-up speed limit or an error message, and both default to null.
 */
package speed

data class SpeedLimitData(
    val speedLimit: Double? = null,
    val error: String? = null
)
