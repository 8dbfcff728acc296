package app.locationsettings

/**
 * Values shown on the My Location Indicator settings screen.
 *
 * @property useCustomIndicator Whether the custom indicator is used.
 * @property indicatorSize The chosen indicator size.
 * @property indicatorColor The indicator color as a [Long] value.
 */
data class MyLocationPreferences(
    val useCustomIndicator: Boolean,
    val indicatorSize: String,
    val indicatorColor: Long
)
