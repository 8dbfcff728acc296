package app.api2

/**
 * The resolved day or night appearance of the UI, after the dark mode setting (including SYSTEM)
 * has been applied.
 */
enum class UiMode {
    DAY,
    NIGHT
}
