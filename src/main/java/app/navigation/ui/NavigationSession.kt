package app.navigation.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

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

    /** The destinations the navigator posts on [destinationBus]. */
    val destinationChanges: Flow<Destination> get() = destinationBus.events.filterIsInstance<Destination>()

    var isNavigationActive: Boolean
        get() = isActive
        set(value) { isActive = value }
}
