package app.scan

/**
 * What the camera of a CameraActivity does: SCAN analyses frames for barcodes, PHOTO shows the
 * preview for a photo without analysis, PAUSED releases the camera.
 */
enum class CaptureMode {
    SCAN,
    PHOTO,
    PAUSED
}
