/*
 * Holds completed and total stop counts overall, for deliveries and for pickups, plus progress for
 * each type; every field defaults to zero.
 */
package app.admin

data class StopStatusState(
    val completedStops: Int = 0,
    val totalStops: Int = 0,
    val deliveryStopsCompleted: Int = 0,
    val deliveryStopsTotal: Int = 0,
    val pickupStopsCompleted: Int = 0,
    val pickupStopsTotal: Int = 0,
    val deliveryProgress: Float = 0f,
    val pickupProgress: Float = 0f,
)
