/*
 * Outcomes of an auto-delivery pass: a list of auto-delivered stops, or none.
 */
package app.managers

internal sealed class AutoDeliveryEvent {
    data class MultipleStopsAutoDelivered(val stops: List<DriverStop>) : AutoDeliveryEvent()
    class AutoDeliveryEmpty : AutoDeliveryEvent()
}
