/*
 * One pickup notice: the stop it concerns and its event type.
 */
package app.managers

data class PickupNotificationEvent(
    val stopId: Long,
    val type: PickupEventType
)
