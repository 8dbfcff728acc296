package app.ui.compose2

/** The kind of a stop as the stop list shows it. */
enum class StopType2 { DELIVERY_STOP, PICKUP_STOP, TERMINAL_STOP }

/** Where a stop stands against its delivery window. */
enum class StopStatus2 { NO_WINDOW, ON_TIME, AT_RISK, LATE }
