/*
 * Pairs a route day with its stops, which Room matches by each stop's route_day_id against the
 * day's id. Every total below is recomputed by scanning the stops on each access.
 */
package com.talsatro.base.api.models

import androidx.room.Embedded
import androidx.room.Relation

data class AlriLioAndStops(
    @Embedded
    val alriLio: AlriLio,

    @Relation(parentColumn = "id", entityColumn = "route_day_id")
    val stops: List<Stop>
) {
    val totalStops get() = stops.size

    val completedStops get() = stops.count { it.isCompleted() }

    val deliveredStops get() = stops.count { it.isDelivered() }

    val packages get() = stops.sumOf { it.totalPackages ?: 0 }

    val totalDeliveryPackages get() = stops.sumOf { if (!it.isPickup) it.totalPackages ?: 0 else 0 }

    val totalPickupPackages get() = stops.sumOf { if (it.isPickup) it.totalPackages ?: 0 else 0 }

    /**
     * Counts only delivered stops that are not pickups, and a null totalPackages counts as 0. For
     * example, delivered delivery stops of 3 and null give 3.
     */
    val packagesDelivered get() = stops.sumOf {
        (if (it.isDelivered() && !it.isPickup) it.totalPackages else 0) ?: 0
    }

    val packagesPickedUp get() = stops.sumOf {
        (if (it.isDelivered() && it.isPickup) it.totalPackages else 0) ?: 0
    }
}
