/*
 * Carries a driver's id, its user's id and the name shown.
 */
package ui.search

data class DriverDisplay(
    val driverId: Long,
    val userId: Long,
    val displayName: String
)
