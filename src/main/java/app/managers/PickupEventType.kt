package app.managers

/** The pickup alerts of a stop, in the order PickupMonitorManager raises them. */
enum class PickupEventType {
    /** The scheduled pickup is close. */
    UPCOMING,
    /** The scheduled pickup has ended. */
    ENDED,
}
