package app.navigation.ui

import com.talsatro.base.api.models.preferences.NavCameraBehavior

/**
 * Camera settings for navigation.
 * Holds separate tilt/distance values for the custom and the fixed camera behavior.
 *
 * @property behavior The active camera behavior mode
 * @property customTilt Tilt for the custom camera
 * @property customDistance Distance for the custom camera
 * @property fixedTilt Tilt for the fixed camera
 * @property fixedDistance Distance for the fixed camera
 */
data class CameraSettings(
    val behavior: NavCameraBehavior = NavCameraBehavior.FIXED,

    val customTilt: Float = 40.0f,
    val customDistance: Float = 500.0f,

    val fixedTilt: Float = 40.0f,
    val fixedDistance: Float = 500.0f,
)
