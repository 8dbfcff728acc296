package app.location.here

import app.offlinemaps.GalroRoLoader
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Setting LOADED and then READY runs initEngine and then start on each service, in list order.
 */
class HEREStatusManager(
    config: CoroutineConfig
) : KoinComponent{

    /**
     * Starts at LOADING, so isLoading is true until setStatus is called.
     */
    private val state = MutableStateFlow(AppConfig2.LOADING)

    private val primaryService : HereLocationManager by inject()
    private val secondaryService : SpeedLimitDetector by inject()
    private val tertiaryService : MapPrefetcher by inject()
    private val quaternaryService : GalroRoLoader by inject()

    /**
     * Lazy, so the injected services are first resolved when the collector uses them.
     */
    private val items by lazy {
        listOf<BaseLocationManager>(
            primaryService,
            secondaryService,
            tertiaryService,
            quaternaryService,
        )
    }

    init {
        config.applicationLaunchOnIO {
            // A StateFlow drops repeated values, and fast changes may skip states; only the latest
            // is seen.
            state.collect(StatusCollector(this@HEREStatusManager))
        }
    }

    suspend fun isLoading() : Boolean = state.first() == AppConfig2.LOADING

    fun setStatus(status: AppConfig2){
        state.value = status
    }

    private class StatusCollector(private val outer : HEREStatusManager) : FlowCollector<AppConfig2> {
        override suspend fun emit(value: AppConfig2) {
            when(value){
                AppConfig2.LOADING -> {}
                AppConfig2.LOADED -> {
                    outer.items.forEach {
                        // The started flag makes initEngine run once per item, even if LOADED
                        // comes again.
                        if(!it.started){
                            it.initEngine()
                            it.started = true
                        }
                    }
                }
                AppConfig2.INITIALIZING -> {}
                AppConfig2.READY -> {
                    outer.items.forEach {
                        it.start()
                        it.ready = true
                    }
                }
            }
        }
    }
}
