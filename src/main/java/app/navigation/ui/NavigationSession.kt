package app.navigation.ui

import app.support3.EventBus

/**
 * The turn-by-turn session shared by the navigator's view model and whoever follows it: whether a
 * navigator is open, and the bus its chosen destinations are posted on.
 */
object NavigationSession {
    @Volatile
    var isActive = false

    /** The destination a new navigator starts from: none until a stop is chosen. */
    val emptyDestination: Destination? = null

    val destinationBus = EventBus()
}
