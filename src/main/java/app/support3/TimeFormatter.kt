/*
 * Formats dates, times and time windows for display, using 24-hour or 12-hour patterns. Start
 * launches an IO job that collects the preferences flow. Successful results pass through a mapping
 * collector to UseTwentyFourUpdater, which sets use24Hour. Until that first update, use24Hour is
 * false, so every time comes out in 12-hour form. Each formatter returns null for null input.
 */
package app.support3

import app.api2.formatTemporal
import app.manager.TimeManager
import app.repo.PreferencesRepo
import com.talsatro.base.api.models.ScheduledPickup
import com.talsatro.base.api.models.StopWindow
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.temporal.Temporal

object TimeFormatter : KoinComponent {

    /**
     * UseTwentyFourUpdater writes this from the collection job, and every time-formatting call
     * reads it at call time.
     */
    var use24Hour: Boolean = false
    var updateJob: Job? = null
    val clock: TimeManager by inject()

    /**
     * Koin must already be started, because CoroutineConfig and PreferencesRepo are resolved from
     * it here.
     */
    fun start() {
        updateJob = get<CoroutineConfig>().applicationLaunchOnIO {
            get<PreferencesRepo>().buildDefaultFlow(true)
                .collect(FilteringCollector(PreferenceMappingCollector(UseTwentyFourUpdater)))
        }
    }

    /**
     * The pattern gives month and day without padding and a two-digit year, so day 5 of month 3
     * prints as "3/5/" followed by two year digits.
     */
    fun formatDate(temporal: Temporal?): String? {
        return when {
            temporal != null -> temporal.formatTemporal("M/d/yy")
            else -> null
        }
    }

    /**
     * The quoted '@' is printed literally, so 14:05 on day 5 of month 3 shows as "3/5 @ 14:05" in
     * 24-hour mode. In 12-hour mode the hour becomes 2 and an am/pm marker is added.
     */
    fun formatDateAtTime(time: OffsetDateTime?): String? {
        val pattern = when {
            use24Hour -> "H:mm"
            else -> "h:mm a"
        }
        return when {
            time != null -> time.formatTemporal("M/d '@' $pattern")
            else -> null
        }
    }

    /**
     * This uses the same time pattern as formatDateAtTime, with a two-digit year added after the
     * day.
     */
    fun formatDateYearAtTime(time: OffsetDateTime?): String? {
        val pattern = when {
            use24Hour -> "H:mm"
            else -> "h:mm a"
        }
        return when {
            time != null -> time.formatTemporal("M/d/yy '@' $pattern")
            else -> null
        }
    }

    /**
     * The h and H patterns leave the hour unpadded, so 9:05 shows as "9:05", with an am/pm marker
     * added in 12-hour mode.
     */
    fun formatTime(temporal: Temporal?): String? {
        val pattern = when {
            use24Hour -> "H:mm"
            else -> "h:mm a"
        }
        return when {
            temporal != null -> temporal.formatTemporal(pattern)
            else -> null
        }
    }

    /**
     * Prefers [StopWindow] when present; otherwise uses [ScheduledPickup] windowStart / windowEnd.
     */
    fun formatWindow(window: StopWindow?, pickup: ScheduledPickup?): String {
        // Each end falls back to the pickup on its own, so a window with only a start is paired
        // with the pickup's end.
        val start: LocalTime? = window?.windowStart ?: pickup?.windowStart
        val end: LocalTime? = window?.windowEnd ?: pickup?.windowEnd

        // The day comes only from the pickup, and the text is built by BaseRepo.format using
        // use24Hour as it stands at this call.
        return BaseRepo(
            windowStart = start,
            windowEnd = end,
            use24Hour = use24Hour,
            day = pickup?.day
        )
            .format()
    }
}
