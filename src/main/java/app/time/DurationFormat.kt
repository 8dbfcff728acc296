package app.time

import java.time.Duration

/** Hours and minutes, e.g. "1h 05m"; under an hour only the minutes, e.g. "30m". */
fun Duration.formatDuration(): String {
    val hours = toHours()
    val minutes = toMinutes() % 60
    return if (hours > 0) "${hours}h %02dm".format(minutes) else "${minutes}m"
}
