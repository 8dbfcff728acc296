package app.offlinemaps

import app.network.ConnectionManager
import app.ui.stops.StopSelectionHandlerImpl
import com.talsatro.base.api.models.StopsDao
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Koin lookup picked by index. Index 0 gets ConnectionManager from a FeatureFlags; any other index
 * gets StopsDao from a StopSelectionHandlerImpl. A mismatched owner throws on the cast.
 */
private class LazyManagerProvider (private val index:Int, private val owner:KoinComponent) : () -> Any? {
    override fun invoke(): Any? {
        return dispatch(this.index, this.owner)
    }

    private fun dispatch(index:Int, owner:KoinComponent) : Any?{
        return when (index) {
            0 -> (owner as FeatureFlags).get<ConnectionManager>()
            else -> {
                val handler = owner as StopSelectionHandlerImpl
                handler.get<StopsDao>()
            }
        }
    }
}
