/*
 * Extension properties read totals out of a list of AlriLioDecimalStat entries. Each property
 * picks one AlriLioDecimalStatType and hands it to either sumTypeIntCombined (source 3) or
 * sumTypeIntDriver (source 1), and both of these delegate to sumTypeInt. A property's result
 * therefore depends on which source it filters, and it is recomputed from the whole list on every
 * read.
 */
package com.talsatro.base.api.models

/**
 * Filters on source 1, so STOPS_TOTAL entries from any other source add nothing, and an empty list
 * gives 0.
 */
val List<AlriLioDecimalStat>.allStopsCount: Int
  get() = sumTypeIntDriver(AlriLioDecimalStatType.STOPS_TOTAL)

/**
 * Example: the entries (STOPS_COMPLETED, source 3, 5), (STOPS_COMPLETED, source 1, 4) and
 * (STOPS_COMPLETED, source 3, 2) give 5 + 2 = 7.
 */
val List<AlriLioDecimalStat>.completedStopCount: Int
  get() = sumTypeIntCombined(AlriLioDecimalStatType.STOPS_COMPLETED)

val List<AlriLioDecimalStat>.deliveredPackages: Int
  get() = sumTypeIntCombined(AlriLioDecimalStatType.PACKAGES_DELIVERED)

val List<AlriLioDecimalStat>.pickupCompletedStopTotal: Int
  get() = sumTypeIntCombined(AlriLioDecimalStatType.STOPS_PICKUP_COMPLETED)

val List<AlriLioDecimalStat>.exceptionPackages: Int
  get() = sumTypeIntCombined(AlriLioDecimalStatType.PACKAGES_EXCEPTIONS)

val List<AlriLioDecimalStat>.impactedPackages: Int
  get() = sumTypeIntCombined(AlriLioDecimalStatType.PACKAGES_IMPACTS)

val List<AlriLioDecimalStat>.stopsPerHour: Int
  get() = sumTypeIntCombined(AlriLioDecimalStatType.STOPS_PER_HOUR)

val List<AlriLioDecimalStat>.deliveryDeliveredStopCount: Int
  get() = sumTypeIntCombined(AlriLioDecimalStatType.STOPS_DELIVERY_DELIVERED)

val List<AlriLioDecimalStat>.totalPackages: Int
  get() = sumTypeIntDriver(AlriLioDecimalStatType.PACKAGES_DELIVERY_TOTAL)

val List<AlriLioDecimalStat>.deliveryStopCount: Int
  get() = sumTypeIntDriver(AlriLioDecimalStatType.STOPS_DELIVERY_TOTAL)

val List<AlriLioDecimalStat>.pickupStopCount: Int
  get() = sumTypeIntDriver(AlriLioDecimalStatType.STOPS_PICKUP_TOTAL)

val List<AlriLioDecimalStat>.totalCommits: Int
  get() = sumTypeIntDriver(AlriLioDecimalStatType.STOPS_SERVICE_TIME_TOTAL)

val List<AlriLioDecimalStat>.deliveryCommits: Int
  get() = sumTypeIntDriver(AlriLioDecimalStatType.STOPS_SERVICE_TIME_DELIVERY)

val List<AlriLioDecimalStat>.pickupCommits: Int
  get() = sumTypeIntDriver(AlriLioDecimalStatType.STOPS_SERVICE_TIME_PICKUP)

val List<AlriLioDecimalStat>.pickupPackagesCompleted: Int
  get() = sumTypeIntDriver(AlriLioDecimalStatType.PACKAGES_PICKUP_TOTAL)

/** Sums the values of the stats that match both the given type and source */
fun List<AlriLioDecimalStat>.sumTypeInt(
  type: AlriLioDecimalStatType,
  source: Int
): Int =
  this.sumOf {
    // Entries are never deduplicated, so every entry that matches both type and source adds its
    // value, and the Int total wraps if it passes Int.MAX_VALUE.
    if (it.type == type && source == it.source) {
      it.value.toInt()
    } else {
      // Non-matching entries count as 0, so a list with no match yields 0 rather than null.
      0
    }
  }

/** Sums the stats of the given type whose source is 3 (combined) */
fun List<AlriLioDecimalStat>.sumTypeIntCombined(type: AlriLioDecimalStatType) =
  sumTypeInt(type, 3)

/** Sums the stats of the given type whose source is 1 (driver) */
fun List<AlriLioDecimalStat>.sumTypeIntDriver(type: AlriLioDecimalStatType) =
  sumTypeInt(type, 1)
