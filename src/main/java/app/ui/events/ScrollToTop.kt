package app.ui.events

/** Whether a list should scroll back to its first item: [Trigger] asks once, [None] leaves it. */
sealed class ScrollToTop {
    data object None : ScrollToTop()
    data object Trigger : ScrollToTop()
}
