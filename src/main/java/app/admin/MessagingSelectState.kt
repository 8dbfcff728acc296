package app.admin

/**
 * Starts not loading, with the default driver collection; update either field through copy().
 */
data class MessagingSelectState (
    val loading: Boolean = false,
    val driversWithMessages: Xd.b_2<DriverDisplay> = Yd.h_2.Y
)
