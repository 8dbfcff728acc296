/*
 * Converts between OffsetDateTime and epoch milliseconds through aliased app.api2 helpers, and
 * null input gives null output. @JvmStatic exposes these to Java as static methods.
 */
package app.api.adapters

import app.api2.fromEpochMillis as epochMillisToDateTime
import app.api2.toEpochMillis as dateTimeToEpochMillis
import java.time.OffsetDateTime

object OffsetDateTimeConverter {
    @JvmStatic
    fun toEpochMillis(time: OffsetDateTime?): Long? {
        return time?.let { it.dateTimeToEpochMillis() }
    }

    @JvmStatic
    fun fromEpochMillis(value: Long?): OffsetDateTime? {
        return value?.let { epochMillisToDateTime(it) }
    }

    /**
     * Gives the same result as fromEpochMillis.
     */
    @JvmStatic
    fun fromTimestamp(value: Long?): OffsetDateTime? = fromEpochMillis(value)
}
