package app.navigation.ui

/**
 * Map display settings.
 *
 * @property show3DBuildings Show 3D building models.
 * @property showLanes Show lane configuration UI in navigation.
 */
data class MapDisplaySettings(
    val show3DBuildings: Boolean = false,
    val showLanes: Boolean = true,
)
