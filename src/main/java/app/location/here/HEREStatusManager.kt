/*
 * Keeps a status in a state flow and reacts to its changes on an IO coroutine started at
 * construction, driving four injected services in a fixed order. INITIALIZED sets up any service
 * not yet started. STARTED does the same, then begins monitoring on each service and marks it
 * ready.
 */
package app.location.here

import app.offlinemaps.GalroRoLoader
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Setting INITIALIZED and then STARTED runs initEngine and then startMonitoring on each service, in list order.
 */
class HereStatusManager(
    config: CoroutineConfig
) : KoinComponent{

    val state = MutableStateFlow(HereStatus.LOADING)

    private val primaryService : HereLocationManager by inject()
    private val secondaryService : SpeedLimitDetector by inject()
    private val tertiaryService : MapPrefetcher by inject()
    private val quaternaryService : GalroRoLoader by inject()

    private val items by lazy {
        listOf<BaseLocationManager>(
            primaryService,
            secondaryService,
            tertiaryService,
            quaternaryService,
        )
    }

    /**
     * Collecting a StateFlow never completes, so this coroutine stays subscribed until its scope
     * is cancelled.
     */
    init {
        config.applicationLaunchOnIO {
            state.collect(StatusCollector(this@HereStatusManager))
        }
    }

    /**
     * first() on a StateFlow returns its current value without waiting.
     */
    suspend fun isLoading() : Boolean = state.first() == HereStatus.LOADING

    /**
     * A StateFlow ignores a value equal to the current one, so setting the same status again
     * triggers no new work.
     */
    fun setStatus(status: HereStatus){
        state.value = status
    }

    private class StatusCollector(private val outer : HereStatusManager) : FlowCollector<HereStatus> {
        override suspend fun emit(value: HereStatus) {
            when(value){
                HereStatus.LOADING -> {}
                HereStatus.INITIALIZED -> {
                    outer.items.forEach {
                        if(!it.started){
                            it.initEngine()
                            it.started = true
                        }
                    }
                }
                HereStatus.INITIALIZING -> {}
                HereStatus.STARTED -> {
                    outer.items.forEach {
                        // INITIALIZED is passed over when STARTED follows it at once: the engine is set up first.
                        if (!it.started) {
                            it.initEngine()
                            it.started = true
                        }
                        // This call has no guard, so going STARTED, then LOADING, then STARTED
                        // again calls startMonitoring twice on each service.
                        it.startMonitoring()
                        it.ready = true
                    }
                }
            }
        }
    }
}
