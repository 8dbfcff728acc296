/*
 * Immutable drawer data; both mode-switch flags default to false, which hides the chip.
 */
package app.drawer2

data class DrawerInfoState(
	val firstName: String,
	val lastName: String,
	val companyName: String,
	val appInfo: String,
	val showSwitchToDriverMode: Boolean = false,
	val showSwitchToManagerMode: Boolean = false
)
