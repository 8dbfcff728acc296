package app.settings

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The settings screens that a settings view model opens through its [SettingsNavigator]: each goes to
 * the screen as the event on which the screen's event handler navigates (HandleSettingsEvents).
 */
enum class SettingsDestination(val event: SettingsEvent) {
    CustomerSettings(SettingsEvent.RefreshEvent),
}

/** Opens a settings screen by posting its destination's event to the view model's [events]. */
class SettingsNavigator(private val events: MutableSharedFlow<SettingsEvent>) {
    fun navigate(destination: SettingsDestination) {
        events.tryEmit(destination.event)
    }
}
