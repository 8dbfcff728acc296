package app.di

import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import android.content.Context
import android.os.RemoteException
import app.inspection.showEmptyState
import app.manager.SessionStore
import app.manager.afternoonTime
import app.manager.isWindowEndBetween
import app.manager.lastTime
import app.map3.PolygonNode
import app.maps.ContextHolder
import app.navigation.NavigationController
import app.offlinemaps.FeatureFlags
import app.repo.SubZonesRepo
import app.timeoff.TimeOffViewModel
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig

/**
 * Any index outside 0 to 10 falls through to the ContextHolder branch.
 */
class ServiceDefinitionsB : Function2<Any?, Any?, Any?> {
    @JvmField
    val index: Int

    // The single-argument constructor always selects definition 8.
    constructor(ignored: Int) {
        index = 8
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val scope = p1 as Scope
                return scope.get<TalsaTroApiDatabase>()
                    .addressFeatureSetDao()
            }
            1 -> {
                val scope = p1 as Scope
                return FeatureFlags(
                    scope.androidApplication(),
                    scope.get<CoroutineConfig>()
                )
            }
            2 -> return TimeOffViewModel()
            3 -> return SubZonesRepo()
            4 -> {
                val scope = p1 as Scope
                return NavigationController(scope.get<Context>())
            }
            5 -> {
                val scope = p1 as Scope
                return SessionStore(scope.get<CoroutineConfig>())
            }
            6 -> {
                val stop = p1 as Stop
                return stop.isWindowEndBetween(afternoonTime, lastTime)
            }
            7 -> {
                val node = p1 as PolygonNode
                // The width must arrive as a boxed Double; an Int or Float value fails this cast
                // with ClassCastException.
                val width = p2 as Double
                node.mapPolygon.setOutlineWidth(width)
                return Unit
            }
            8 -> {
                showEmptyState(androidx.compose.runtime.updateChangedFlags(1), p1 as androidx.compose.runtime.Composer)
                return Unit
            }
            9 -> {
                // Only p2 is read; p1 is ignored here.
                val state = p2 as r9.b_2
                return state.d()
            }
            10 -> {
                val node = p1 as r9.D0_2
                // This cast checks only that p2 is a List, not the type of its elements.
                val list = p2 as List<*>
                val map = node.a
                try {
                    map.a.Q1(list)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                return Unit
            }
            else -> {
                val scope = p1 as Scope
                return ContextHolder(scope.androidContext())
            }
        }
    }

    /**
     * The Byte only gives this constructor a signature distinct from the single-Int one; here the
     * index is taken as given.
     */
    constructor(index: Int, marker: Byte) {
        this.index = index
    }
}
