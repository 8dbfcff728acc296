package app.navigation.ui

/**
 * All navigation-specific settings grouped together.
 */
data class NavigationSettings(
        val routeSettings: RouteSettings,
        val cameraSettings: CameraSettings,
        val mapDisplaySettings: MapDisplaySettings
)
