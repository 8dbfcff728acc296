/*
 * Map camera settings; followingUser is true for both follow-user camera modes, false otherwise.
 */
package app.maps2

data class MapViewSetting(
        val cameraMode: CameraMode,
        val mode: MapScheme,
        val zoom: Float,
        val minZoom: Float = 2.0f,
        val maxZoom: Float,
) {
    val followingUser = cameraMode == CameraMode.FOLLOW_USER || cameraMode == CameraMode.FOLLOW_USER_AND_NEXT_STOP
}
