package location

/**
 * The driver's movement as the stop detector classifies it from successive locations.
 */
enum class DriveStatus {
    UNKNOWN,
    DRIVING,
    STOPPED,
    LONG_STOP,
    COMPLETELY_STOPPED
}
