package settings

/**
 * Settings of a CameraActivity's scanner. The activity holds it lazily; the scan listeners read
 * it before they time a scan.
 */
class CameraSettings
