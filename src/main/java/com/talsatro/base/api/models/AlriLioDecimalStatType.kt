/*
 * Enumerates the stat kinds, each tied to an integer code, and lets callers turn a code back into
 * a constant through fromInt. The lookup uses a map built once in the companion object.
 */
package com.talsatro.base.api.models

enum class AlriLioDecimalStatType(val value: Int) {
  UNKNOWN(-1),

  // generic numerical stats
  ACTUAL_DISTANCE_METERS(1),

  // stop counts
  STOPS_TOTAL(100),
  STOPS_DELIVERED(101),
  STOPS_EXCEPTIONS(102),
  STOPS_COMPLETED(103),
  STOPS_ADDRESS_FLAGGED(104),

  // stop counts by work type
  STOPS_DELIVERY_TOTAL(106),
  STOPS_DELIVERY_DELIVERED(107),
  STOPS_DELIVERY_EXCEPTIONS(107),
  STOPS_DELIVERY_IMPACTS(108),
  STOPS_DELIVERY_COMPLETED(109),
  STOPS_PICKUP_TOTAL(110),
  STOPS_PICKUP_DELIVERED(111),
  STOPS_PICKUP_EXCEPTIONS(112),
  STOPS_PICKUP_COMPLETED(113),
  STOPS_SERVICE_TIME_TOTAL(119),
  STOPS_SERVICE_TIME_DELIVERY(120),
  STOPS_SERVICE_TIME_PICKUP(121),
  STOPS_PER_HOUR(150),

  // delivery stats
  PACKAGES_DELIVERY_TOTAL(200),
  PACKAGES_DELIVERY_DELIVERED(201),
  PACKAGES_DELIVERY_EXCEPTIONS(202),
  PACKAGES_DELIVERY_COMPLETED(203),
  PACKAGES_DELIVERY_IMPACTED(205),

  // package counts
  PACKAGES_TOTAL(220),
  PACKAGES_DELIVERED(221),
  PACKAGES_EXCEPTIONS(222),
  PACKAGES_COMPLETED(223),
  PACKAGES_IMPACTS(224),

  // pickups
  PACKAGES_PICKUP_TOTAL(240);

  companion object {
    /**
     * distinctBy keeps the first constant for each code in declaration order, so a code shared by
     * two constants maps to the earlier one: fromInt(107) gives STOPS_DELIVERY_DELIVERED. Codes
     * not listed, such as 105, give null rather than UNKNOWN.
     */
    private val map = entries.distinctBy { it.value }.associateBy { it.value }

    /** return a enum from an int value */
    fun fromInt(type: Int) = map[type]
  }
}
