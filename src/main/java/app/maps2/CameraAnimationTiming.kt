package app.maps2

/** How a camera update is applied: IMMEDIATE jumps, SLOW animates over durationMs. */
enum class CameraAnimationTiming(val durationMs: Int) {
    IMMEDIATE(0),
    SLOW(1000);

    /** The same duration for the HERE camera, which takes a Long. */
    val durationMillis: Long
        get() = durationMs.toLong()
}
