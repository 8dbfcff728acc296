package app.support3

import app.api2.formatTemporal
import java.time.LocalDate
import java.time.LocalTime

/**
 * The window text of a stop or pickup (TimeFormatter.formatWindow): the bounds in the driver's
 * clock format joined by a dash, e.g. "9:00 AM-11:00 AM", or the one bound that is set, preceded by
 * the pickup day (M/d) when there is one. No bounds and no day give an empty string, which the stop
 * text leaves out.
 */
class BaseRepo(
    private val windowStart: LocalTime?,
    private val windowEnd: LocalTime?,
    private val use24Hour: Boolean,
    private val day: LocalDate?,
) {
    fun format(): String {
        val pattern = if (use24Hour) "H:mm" else "h:mm a"
        val window = listOfNotNull(windowStart, windowEnd).joinToString("-") { it.formatTemporal(pattern) }
        return listOfNotNull(day?.formatTemporal("M/d"), window.ifEmpty { null }).joinToString(" ")
    }
}
