package app.api.adapters

import app.api2.DateTimeExt
import java.time.OffsetDateTime

/**
 * Null passes through in both directions; DateTimeExt converts all other values.
 */
object OffsetDateTimeConverter {
    fun toEpochMillis(time: OffsetDateTime?): Long? {
        return time?.let { DateTimeExt.toEpochMillis(it) }
    }

    fun fromEpochMillis(value: Long?): OffsetDateTime? {
        return value?.let { DateTimeExt.fromEpochMillis(it) }
    }
}
