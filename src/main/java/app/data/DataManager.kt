/*
 * Base for services that hold one loaded value. The data sits in value, loadingState turns true
 * once loaded, and events rebroadcasts new data. Readers wait on loadingState through collectFlow.
 */
package app.data

import app.api2.collectFlow
import app.api2.createBufferedChannel
import app.manager.ManagedService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

abstract class DataManager<T> : ManagedService, KoinComponent {
    var value: T? = null
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val events: MutableSharedFlow<T & Any> = createBufferedChannel()

    suspend fun safeGet(): T {
        collectFlow(loadingState)
        return value!!
    }

    suspend fun awaitLoaded() {
        collectFlow(loadingState)
    }

    /**
     * Fixed to the global Koin, so the fallback lookups in the subclasses all use one container.
     */
    final override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    final override fun start() {
        super.start()
    }

    /**
     * Clearing value and the flag puts the manager back in its unloaded state for the next start.
     */
    override fun stop() {
        super.stop()
        value = null
        loadingState.value = false
    }
}
