package app.offlinemaps.ui

/**
 * Where an offline map package stands on the device, as the offline maps screen and loader report it.
 */
enum class PackageStatus {
    NOT_INSTALLED,
    QUEUED,
    DOWNLOADING,
    INSTALLING,
    INSTALLED,
    UNINSTALLING,
    DOWNLOADING_UPDATES,
    INSTALLING_UPDATES,
    ERROR,
}
