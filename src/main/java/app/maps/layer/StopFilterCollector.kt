package app.maps.layer

import com.talsatro.base.api.models.StopFilterConfig
import kotlinx.coroutines.flow.FlowCollector

// Reloads the layer whenever the stop filter changes
class StopFilterCollector(
    private val owner: StopMapLayer
) : FlowCollector<StopFilterConfig> {
    override suspend fun emit(value: StopFilterConfig) {
        // The value is ignored; each emission reloads everything before the next is received.
        owner.loadItems()
    }
}
