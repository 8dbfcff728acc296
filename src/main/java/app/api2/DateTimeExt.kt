/*
 * Date and time helpers: day bounds that keep an offset, epoch-millisecond conversion in the
 * device's default zone, minute-and-second text for durations, and pattern formatting for any
 * temporal value.
 */
package app.api2

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import java.time.zone.ZoneRules

internal val isoFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
internal val zeroDuration = Duration.ofSeconds(0, 0)
internal val midnight = LocalTime.of(0, 0, 0, 0)
internal val latestTime = LocalTime.of(23, 59, 59, 999999999)
/**
 * Day bounds replace only the local time and keep the original offset instead of looking up the
 * offset valid at the new time.
 */
internal val OffsetDateTime.startOfDay get() = toLocalDateTime().with(midnight).atOffset(offset)
internal val OffsetDateTime.endOfDay get() = toLocalDateTime().with(latestTime).atOffset(offset)
internal val OffsetDateTime.epochMillis get() = toInstant().toEpochMilli()
internal fun OffsetDateTime.toEpochMillis() = epochMillis
internal fun fromEpochMillis(epochMillis: Long): OffsetDateTime {
    // Converts through the system default zone, so the same millis give different local times on
    // devices set to different zones.
    return OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
}
/**
 * Only the minutes within the hour; e.g. 75 minutes gives 15.
 */
internal val Duration.minutesPart get() = (toMinutes() % 60).toInt()
/**
 * Seconds are padded to two digits but minutes are not; e.g. 3 min 7 s gives "3:07".
 */
internal val Duration.minutesSeconds: String get() =
    "$minutesPart" + ":" +
            ((seconds % 60).toInt().let { if (it < 10) "0$it" else "$it" })
/**
 * Takes the offset that the given zone rules assign to this local time.
 */
internal fun LocalDateTime.atOffset(rules: ZoneRules) = atOffset(rules.getOffset(this))
/**
 * Builds a new formatter from the pattern on each call. Formatting throws if the temporal lacks a
 * field that the pattern asks for.
 */
internal fun Temporal.format(format: String): String = DateTimeFormatter.ofPattern(format).format(this)
internal fun Temporal.formatTemporal(format: String): String = format(format)

/** Minutes and seconds as "mm:ss", e.g. 14 min 5 s gives "14:05"; a countdown's text. */
fun Duration.formatMinutesSeconds(): String = "%02d:%02d".format(toMinutes(), seconds % 60)

/** Sortable local time stamp for file names, e.g. 20240131_142305. */
fun formatTimestamp(time: OffsetDateTime): String = time.format("yyyyMMdd_HHmmss")
