/*
 * Stores each received Boolean in the manager's isForced field, so only the latest value is kept.
 */
package location

import kotlinx.coroutines.flow.FlowCollector

internal class LocationFlagCollector(private val manager: LocationManager2) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        manager.isForced = value
    }

}
