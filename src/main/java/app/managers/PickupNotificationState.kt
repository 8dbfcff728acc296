/*
 * Per-stop record of which pickup notices were already sent; both start false.
 */
package app.managers

data class PickupNotificationState(
    val warningShown: Boolean = false,
    val endedShown: Boolean = false
)
