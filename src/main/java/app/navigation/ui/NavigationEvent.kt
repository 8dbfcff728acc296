package app.navigation.ui

/** Guidance events the navigation manager emits to the navigator screen. */
enum class NavigationEvent {
    STARTED,
    ENDED
}
