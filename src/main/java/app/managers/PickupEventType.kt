package app.managers

/**
 * What a PickupMonitorManager event tells about a scheduled pickup: its window ends within the
 * next 30 minutes (UPCOMING), or it has ended (ENDED).
 */
enum class PickupEventType {
    UPCOMING,
    ENDED,
}
