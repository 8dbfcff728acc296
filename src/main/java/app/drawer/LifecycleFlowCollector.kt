/*
 * Forwards each collected settings event to a WorkedShiftNavigator for handling.
 */
package app.drawer

import app.settings.SettingsEvent
import kotlinx.coroutines.flow.FlowCollector

class LifecycleFlowCollector(private val navigator: WorkedShiftNavigator) : FlowCollector<SettingsEvent> {
    override suspend fun emit(value: SettingsEvent) {
        navigator.navigate(value)
    }
}
