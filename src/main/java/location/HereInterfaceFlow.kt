/*
 * Exposes the shared HEREConfig flow as a Boolean flow. Each collection subscribes to the shared
 * flow again through HereConfigFilter and, like any shared flow collection, never completes on its
 * own.
 */
package location

import com.talsatro.base.config.HEREConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class HereInterfaceFlow(private val flow: MutableSharedFlow<HEREConfig>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HereConfigFilter(collector))
    }
}
