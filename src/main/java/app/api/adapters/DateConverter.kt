package app.api.adapters

import java.util.Date

/**
 * Converts epoch milliseconds to a Date.
 */
object DateConverter {
    /**
     * Null maps to null, not to the epoch; negative values come before it.
     */
    fun fromEpochMillis(value: Long?): Date? = value?.let { Date(it) }
}
