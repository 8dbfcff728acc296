/*
 * Turns a HEREConfig collector into a Boolean one by passing only each config's
 * useAsLocationInterface value downstream.
 */
package location

import com.talsatro.base.config.HEREConfig
import kotlinx.coroutines.flow.FlowCollector

internal class HereConfigFilter(private val downstream: FlowCollector<Boolean>) : FlowCollector<HEREConfig> {

    override suspend fun emit(value: HEREConfig) {
        downstream.emit(value.useAsLocationInterface)
    }
}
