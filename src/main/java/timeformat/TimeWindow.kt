package timeformat

import app.support3.BaseRepo
import java.time.OffsetDateTime

/**
 * The time span of a schedule event in the driver's clock format, e.g. "9:00 AM-5:00 PM"; the
 * same text as a stop window (BaseRepo), from the local times of the two bounds.
 */
class TimeWindow(
    private val start: OffsetDateTime?,
    private val end: OffsetDateTime?,
    private val use24Hour: Boolean,
) {
    fun format(): String = BaseRepo(start?.toLocalTime(), end?.toLocalTime(), use24Hour, null).format()
}
