/*
 * Maps API stops and terminals into display models and builds a stop's one-line label. toStopItem
 * flattens a Stop into a StopDisplay: it splits the street into number and name, picks a
 * completion time and grades the stop against its window. toLabel then reads that display's
 * completion, flag, express and window fields to choose a localized string.
 */
package app.admin

import android.content.Context
import app.R
import app.support3.TimeFormatter
import app.text.splitByWhitespace
import app.ui.compose2.PackageDisplay
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopStatus2
import app.ui.compose2.StopType2
import app.ui.compose2.TerminalStopDisplay
import app.ui2.toOrderId
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopType
import com.talsatro.base.api.models.Terminal
import java.time.LocalTime

/**
 * The checks are ordered so completion outranks a flag, and a flag outranks window text. A
 * completed stop with a delivered time reads delivered for delivery stops and picked up for any
 * other type, even when flagged.
 */
fun StopDisplay.toLabel(context: Context): String {
    val z = completedTimeText
    val stopType = this.stopType
    val isCompleted = stopCompleted

    return when {
        isCompleted && delivered != null -> when (stopType) {
            StopType2.DELIVERY_STOP -> context.getString(R.string.stop_type_delivered, z)
            else -> context.getString(R.string.stop_type_picked_up, z)
        }

        // Reached with a completed stop only when delivered is null, so the attempted text never
        // hides a delivered time.
        isCompleted && attempted != null ->
            context.getString(R.string.stop_type_attempted, z)

        addressFlagged ->
            context.getString(R.string.stop_type_flagged)

        else -> {
            val str = windowText
            // Express stops always pass windowText as it is. Pickups get the pickup-window string,
            // and every other type, terminal included, gets the express delivery string.
            if (isExpress) when (stopType) {
                StopType2.PICKUP_STOP ->
                    context.getString(R.string.stop_type_pick_up_window, str)

                else -> context.getString(R.string.stop_type_express_delivery, str)
            }
            else {
                val b = when (stopType) {
                    StopType2.DELIVERY_STOP ->
                        context.getString(R.string.stop_type_delivery)

                    StopType2.PICKUP_STOP ->
                        context.getString(R.string.stop_type_pick_up)

                    StopType2.TERMINAL_STOP ->
                        context.getString(R.string.stop_type_terminal)
                }
                // A window text of "9-11" appends " 9-11", and a null or empty window leaves the
                // bare type text.
                val suffix = if (str.isNullOrEmpty()) "" else " $str"
                b + suffix
            }
        }
    }
}

/**
 * The first word of street becomes streetNumber and the rest streetName: "12 Main St" gives "12"
 * and "Main St". A null street leaves both null.
 */
fun Terminal.toTerminalAddress(): TerminalStopDisplay {
    val splitWhitespaces = street?.splitByWhitespace()
    val nameOrDefault = splitWhitespaces?.first()
    // A one-word street gives an empty sublist, so streetName becomes an empty string rather than
    // null.
    val rest = if (splitWhitespaces == null) null else {
        splitWhitespaces.subList(1, splitWhitespaces!!.size).joinToString(separator = " ")
    }
    return TerminalStopDisplay(
        terminalName = terminalName,
        googleLatLng = terminalLocation!!.googleLatLng,
        street = street ?: "",
        streetName = rest,
        streetNumber = nameOrDefault,
        city = city,
        zipcode = zipcode,
        state = state
    )
}

/**
 * isReturns goes to isCompleted, combinedDelivered and combinedAttempted, so it can change the
 * completion state, the times and the window grade of the same stop.
 */
fun Stop.toStopItem(
    currStopId: Long? = null,
    matchingSearchFields: List<String> = emptyList(),
    searchNearestTerm: Boolean = false,
    showFlags: Boolean = false,
    collapseTerminal: Boolean = false,
    timeNow: LocalTime = LocalTime.now(),
    packageSize: Int = 0,
    isReturns: Boolean = false,
    mapMarker: Boolean = true
): StopDisplay {
    // Uses the same split as the terminal mapper: the first word is the number, and the rest,
    // joined with single spaces, is the name.
    val splitStreet = recipientStreet?.splitByWhitespace()
    val streetNum = splitStreet?.let { it.first() }
    val streetName = splitStreet?.let { split ->
        split.subList(1, split.size).joinToString(separator = " ")
    }
    return StopDisplay(
        stopId = id,
        seq = navigationSequence,
        stopType = when (stopType) {
            // Only DELIVERY maps to a delivery stop and every other API type becomes a pickup, so
            // displays built here never reach toLabel's terminal branch.
            StopType.DELIVERY -> StopType2.DELIVERY_STOP
            else -> StopType2.PICKUP_STOP
        },
        totalPackages = totalPackages?.toInt() ?: 0,
        location = googleLatLng,
        sidInfo = SID.toOrderId(),
        stopCompleted = isCompleted(isReturns),
        recipient = recipientName?.splitByWhitespace()
            ?.filter { it.isNotEmpty() }
            ?.joinToString(separator = " "),
        phone = recipientPhone,
        notes = addressNotes,
        instructions = stopInstructions,
        premiumServices = premiumService,
        isNextStop = currStopId == id,
        addressFlagged = addressFlagged,
        flagType = addressFlag,
        city = recipientCity ?: "",
        zip = recipientZip ?: "",
        state = recipientState ?: "",
        streetAddress = recipientStreet ?: "",
        streetAddressTwo = recipientStreet2,
        streetName = streetName,
        streetNumber = streetNum,
        stopSignatureLevel = signatureLevel,
        delivered = combinedDelivered(isReturns),
        attempted = combinedAttempted(isReturns),
        completedTimeText = if (packageSize == 1) {
            // Only a packageSize of exactly 1 shows just the time; any other size, including the
            // default 0, shows date and time. The time comes from the delivered time, else
            // autoDelivered, else the attempted time.
            TimeFormatter.formatTime(
                combinedDelivered(isReturns)
                    ?: autoDelivered
                    ?: combinedAttempted(isReturns)
            )
        } else {
            TimeFormatter.formatDateAtTime(
                combinedDelivered(isReturns)
                    ?: autoDelivered
                    ?: combinedAttempted(isReturns)
            )
        },
        windowText = TimeFormatter.formatWindow(stopWindow, scheduledPickup),
        isExpress = isExpress,
        deliverFrom = deliverFrom,
        deliverBy = deliverBy,
        color = color,
        autoDelivered = autoDelivered,
        isApproximateLocation = !addressVerified,
        isBusiness = isBusiness,
        stopWindowStatus = run {
            // A window with no end gives NO_WINDOW. Only clock times are compared, with dates
            // dropped: a delivered or attempted time after the end is LATE, and a completion at or
            // before the end is ON_TIME.
            val deliveredTime = combinedDelivered(isReturns)
            val attemptedTime = combinedAttempted(isReturns)
            val window = stopWindow
            val end = window?.windowEnd
            if (window == null || end == null) {
                StopStatus2.NO_WINDOW
            } else if (deliveredTime?.toLocalTime()?.isAfter(end) == true) {
                StopStatus2.LATE
            } else if (attemptedTime?.toLocalTime()?.isAfter(end) == true) {
                StopStatus2.LATE
            } else if (deliveredTime == null && attemptedTime == null) {
                // not yet completed: late past the window end, at risk within 30 minutes of it
                when {
                    timeNow.isAfter(end) -> StopStatus2.LATE
                    // With an end of 17:00, a now of 16:40 is AT_RISK because 17:10 is after the
                    // end. 16:30 is ON_TIME because 17:00 is not after 17:00, and 17:01 is LATE.
                    timeNow.plusMinutes(30L).isAfter(end) -> StopStatus2.AT_RISK
                    else -> StopStatus2.ON_TIME
                }
            } else {
                StopStatus2.ON_TIME
            }
        },
        codeText = combinedStatus?.carrierCode?.let { code -> "Code $code" },
        isImpact = combinedStatus?.isImpactCode,
        // The stop's tracking numbers, none scanned yet and each at the stop's signature level.
        packages = packageTrackingNumbers.map { PackageDisplay(it, false, signatureLevel, null) }
    )
}
