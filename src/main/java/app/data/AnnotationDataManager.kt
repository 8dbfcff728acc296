/*
 * Keeps the list of map annotations. When the config holder runs, it refreshes the Koin-supplied
 * repo, then collects its flow through an AnnotationResponseCollector, which fills value, cache
 * and the loading flag.
 */
package app.data

import app.announcements.MapAnnotationsRepo
import app.manager.ConfigHolder
import com.talsatro.base.api.models.MapAnnotation
import org.koin.core.component.KoinScopeComponent

class AnnotationDataManager() : ListDataManager<MapAnnotation>() {

    init {
        // Set up front so that stop and safeFind never touch an uninitialized lateinit cache.
        cache = LinkedHashMap()
    }

    override val holder: ConfigHolder = ConfigHolder {
        sessionManager.value.refresh()
        sessionManager.value.createFlow(false)
            .collect(AnnotationResponseCollector(this@AnnotationDataManager))
    }
    /**
     * Resolved once, under a lock, on first use; uses the component's own Koin scope if there is
     * one, else global Koin.
     */
    val sessionManager =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            if (this@AnnotationDataManager is KoinScopeComponent) {
                (this@AnnotationDataManager as KoinScopeComponent).scope.get<MapAnnotationsRepo>()
            } else {
                this@AnnotationDataManager.getKoin().get<MapAnnotationsRepo>()
            }
        }
}
