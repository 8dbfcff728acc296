/*
 * Defines kinds of stop filter, each with a fixed typeId, a label resource and a matches predicate
 * over a stop and a time of day. Callers rebuild a filter from its stored typeId through
 * StopFilterFactory, test stops with matches, and show describe() for any time bound. The
 * time-slot filters ignore the stop and test only the time passed in, while the other filters
 * ignore the time. The pending, attempted and delivered filters delegate to predicate classes that
 * receive the factory's flag.
 */
package app.manager

import app.R
import app.api2.formatTemporal
import app.support3.StringResources
import app.support3.TimeFormatter
import com.talsatro.base.api.models.Stop
import java.time.LocalTime
import org.koin.core.component.KoinComponent

/**
 * startTime and endTime feed only describe(); matching depends solely on matches, whose default
 * accepts every stop and time.
 */
abstract class StopFilter(
    val typeId: Int,
    val labelResId: Int,
    val matches: (Stop, LocalTime) -> Boolean = { _, _ -> true },
    val startTime: LocalTime? = null,
    val endTime: LocalTime? = null
) : KoinComponent {

    fun describe(): String {
        // Hours are not zero-padded, so 21:05 prints as 21:05 in 24-hour form and as 9:05
        // otherwise.
        val f = if (TimeFormatter.use24Hour) "H:mm" else "h:mm"
        return when {
            // Both bounds give the between format, only an end gives the by format, and only a
            // start gives the after format. With neither bound the result is an empty string, as
            // for NextTwoHoursFilter.
            startTime != null && endTime != null -> StringResources.getStringWithArgs(
                R.string.filter_between_times_format, startTime.formatTemporal(f), endTime.formatTemporal(
                    f
                )
            )

            endTime != null -> StringResources.getStringWithArgs(R.string.filter_by_format, endTime.formatTemporal(f))
            startTime != null -> StringResources.getStringWithArgs(R.string.filter_after_format, startTime.formatTemporal(f))
            else -> ""
        }
    }

    // Delivery stops that can already be marked delivered are left out.
    class DeliveriesFilter : StopFilter(typeId = 0, labelResId = R.string.stop_deliveries, matches = { s, _ ->
        s.isDelivery && !s.canMarkDelivered
    })

    class PickupsFilter : StopFilter(typeId = 1, labelResId = R.string.stop_pickups, matches = { s, _ ->
        s.isPickup
    })

    class CustomStopFilter(
        typeId: Int,
        labelResId: Int,
        matches: ((Stop, LocalTime) -> Boolean) = { _, _ -> true },
        startTime: LocalTime? = null,
        endTime: LocalTime? = null
    ) : StopFilter(typeId, labelResId, matches, startTime, endTime)

    class ExpressFilter : StopFilter(typeId = 2, labelResId = R.string.stop_express, matches = { s, _ ->
        s.isExpress
    })

    class PendingFilter(flag: Boolean) :
        StopFilter(typeId = 3, labelResId = R.string.stop_pending, matches = PendingPredicate(flag))

    class WindowOnlyFilter : StopFilter(typeId = 4,
        labelResId = R.string.stop_window_only,
        matches = { s, _ ->
            s.isWindowOnly
        })

    class AttemptedFilter(flag: Boolean) :
        StopFilter(typeId = 5, labelResId = R.string.action_attempted, matches = AttemptedPredicate(flag))

    class DeliveredFilter(flag: Boolean) :
        StopFilter(typeId = 6, labelResId = R.string.action_delivered_picked_up, matches = DeliveredPredicate(flag))

    class FlaggedFilter : StopFilter(typeId = 7, labelResId = R.string.stop_type_flagged, matches = { s, _ ->
        s.isFlagged
    })

    class UnverifiedFilter :
        StopFilter(typeId = 8, labelResId = R.string.stop_type_unverified, matches = { s, _ ->
            s.isUnverified
        })

    // These slots carry labelResId -1 and are described only through their bound. The comparisons
    // are strict, so a time exactly on a boundary such as noonTime matches neither this slot nor
    // the next.
    class TimeSlot9Filter : StopFilter(typeId = 9,
        labelResId = -1,
        matches = { s, t ->
            t.isBefore(noonTime)
        },
        endTime = noonTime)

    class TimeSlot10Filter : StopFilter(typeId = 10,
        labelResId = -1,
        matches = { s, t ->
            t.isAfter(noonTime) && t.isBefore(afternoonTime)
        },
        endTime = afternoonTime)

    class TimeSlot11Filter : StopFilter(typeId = 11,
        labelResId = -1,
        matches = { s, t ->
            t.isAfter(afternoonTime) && t.isBefore(lastTime)
        },
        endTime = lastTime)

    class TimeSlot12Filter : StopFilter(typeId = 12,
        labelResId = -1,
        matches = { s, t ->
            t.isAfter(lastTime) && t.isBefore(eveningTime)
        },
        endTime = eveningTime)

    class TimeSlot13Filter : StopFilter(typeId = 13,
        labelResId = -1,
        matches = { s, t ->
            t.isAfter(eveningTime)
        },
        startTime = eveningTime)


    // The window is recomputed from the current time on every call and has no stored bounds. If
    // adding two hours wraps past midnight, the test changes: for example, 23:00 gives an end of
    // 01:00, so a time matches when it is after 23:00 or before 01:00.
    class NextTwoHoursFilter : StopFilter(typeId = 14,
        labelResId = R.string.stop_filter_next_two_hours,
        matches = { s, t ->
            val startTime = LocalTime.now()
            val endTime = startTime.plusHours(2)
            if (endTime.isBefore(startTime)) t.isAfter(startTime) || t.isBefore(endTime)
            else t.isAfter(startTime) && t.isBefore(endTime)
        })

    class BusinessFilter :
        StopFilter(typeId = 20, labelResId = R.string.label_business, matches = { s, _ ->
            s.isBusiness
        })

    class ResidentialFilter :
        StopFilter(typeId = 21, labelResId = R.string.label_residential, matches = { s, _ ->
            s.isResidential
        })

    object StopFilterFactory {
        // Unknown ids, including 15 to 19, yield a CustomStopFilter with ids of -1 that matches
        // every stop. use_isFinished reaches only filters 3, 5 and 6.
        fun create(typeId: Int, use_isFinished: Boolean): StopFilter {
            return when (typeId) {
                0 -> DeliveriesFilter()
                1 -> PickupsFilter()
                2 -> ExpressFilter()
                3 -> PendingFilter(use_isFinished)
                4 -> WindowOnlyFilter()
                5 -> AttemptedFilter(use_isFinished)
                6 -> DeliveredFilter(use_isFinished)
                7 -> FlaggedFilter()
                8 -> UnverifiedFilter()
                9 -> TimeSlot9Filter()
                10 -> TimeSlot10Filter()
                11 -> TimeSlot11Filter()
                12 -> TimeSlot12Filter()
                13 -> TimeSlot13Filter()
                14 -> NextTwoHoursFilter()
                20 -> BusinessFilter()
                21 -> ResidentialFilter()
                else -> CustomStopFilter(-1, -1)
            }
        }
    }
}
