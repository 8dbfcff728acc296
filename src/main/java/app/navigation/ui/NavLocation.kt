package app.navigation.ui

/**
 * Location state for the navigation screen.
 */
data class NavLocation(
        val lat: Double,
        val lon: Double,
        val bearing: Double?
)
