package app.maps2

/**
 * One animation timing applies to every event in the list.
 */
data class GCCameraUpdateEvents(
    val events: List<MapCameraUpdate2>,
    val animationSpeed: CameraAnimationTiming,
)

/** The map code also names these events CameraUpdateEvents. */
typealias CameraUpdateEvents = GCCameraUpdateEvents
