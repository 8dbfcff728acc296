/*
 * Filters delivery stops by the filter numbers in StopFilterConfig, by free-text search and by
 * delivery state. filterStops turns each filter number into a StopFilter and requires every one of
 * them, plus the search, to match. isWindowEndBetween tests a stop's window end against optional
 * time bounds.
 */
package app.manager

import app.ui2.SidFormatter
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopFilterConfig
import java.time.LocalTime

val earliestTime = LocalTime.of(10, 30)

val noonTime = LocalTime.of(12, 0)

val earlyAfternoonTime = LocalTime.of(14, 30)

val afternoonTime = LocalTime.of(15, 0)

val lastTime = LocalTime.of(17, 0)

// Bound between the 5 PM slot and the last, open-ended slot of the stop filters.
val eveningTime = LocalTime.of(19, 0)

fun Stop.matchesSearch(search: String?): Boolean {
    return if (search.isNullOrEmpty())
        // A null or empty search matches every stop. Otherwise a stop matches when any recipient
        // field or the formatted SID contains the search, ignoring case.
        true
    else ({ value: String? ->
        value != null && value.contains(search, ignoreCase = true)
    }).let { pred ->
        pred(recipientCity)
                || pred(recipientStreet)
                || pred(recipientStreet2)
                || pred(recipientName)
                || pred(recipientZip)
                || pred(recipientState)
                || pred(SidFormatter.format(SID).text)
    }
}

fun Stop.isWindowEndBetween(
    beforeEndTimeExc: LocalTime? = null,
    afterEndTimeInc: LocalTime? = null,
): Boolean {
    // A stop without a window end never matches, even when both bounds are null.
    val windowEnd = (stopWindow?.windowEnd) ?: return false

    // The lower bound is exclusive and the upper bound inclusive. With bounds 12:00 and 14:30, an
    // end of 12:00 fails and an end of 14:30 passes.
    val matchesBeforeTime =
        beforeEndTimeExc == null || windowEnd.isAfter(beforeEndTimeExc)

    val matchesAfterTime =
        afterEndTimeInc == null || windowEnd.isBefore(afterEndTimeInc) || windowEnd == afterEndTimeInc

    return matchesBeforeTime && matchesAfterTime
}

fun List<Stop>.filterStops(
    filters: StopFilterConfig,
    currentTime: LocalTime?,
    whitelist: Set<Long>, // white-listed stops skip the filters
    undeliveredOnly: Boolean,
    search: String?,
    isMorningTimeFrame: Boolean,
): List<Stop> {
    if (filters.notFiltered) {
        // When notFiltered is set, undeliveredOnly takes precedence and the search is then
        // ignored.
        return if (undeliveredOnly) filter { it.delivered == null }
        else if (!search.isNullOrEmpty()) {
            filter { it.matchesSearch(search) }
        } else this
    }
    return filter {
        // Whitelisted stops, and every stop when the item set is empty, need only match the
        // search.
        if (whitelist.contains(it.id) || filters.items.isEmpty())
            it.matchesSearch(search)
        else
            filters.items
                .map { filterNum ->
                    StopFilter.StopFilterFactory.create(
                        filterNum.toInt(),
                        isMorningTimeFrame,
                    )
                }.all { filter ->
                    filter.matches(it, currentTime ?: LocalTime.now())
                } && it.matchesSearch(search)
    }
}

/**
 * Applies only filter number 3, with no search, no whitelist and no morning time frame, against
 * the current clock time.
 */
val List<Stop>.defaultFilter
    get() =
        filterStops(
            StopFilterConfig(setOf(3)),
            null,
            emptySet(),
            false,
            null,
            false,
        )
