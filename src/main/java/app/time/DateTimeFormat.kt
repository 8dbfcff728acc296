package app.time

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** [dateTime] in its own offset, written with [pattern] in the device locale, e.g. "12:30 PM" for "h:mm a". */
fun formatDateTime(dateTime: OffsetDateTime, pattern: String): String =
    dateTime.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
