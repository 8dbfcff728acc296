package app.api2

import java.time.Instant

internal data class Interval(val start: Instant, val end: Instant) {
    /**
     * Half-open test: intervals that merely touch (end == other.start) do not overlap, but two
     * equal zero-length intervals do.
     */
    fun overlaps(other: Interval): Boolean =
        other == this || (start < other.end && other.start < end) // if otherStart < end and start < otherEnd
}
