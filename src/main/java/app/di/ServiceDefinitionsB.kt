/*
 * Builds a second set of Koin dependencies picked by index. Most branches read p1 as the Koin
 * scope and build one object from it. One branch reads p1 as a Stop and returns a Boolean. Another
 * reads p1 as a PolygonNode and p2 as a Double width and only causes a side effect. The index is
 * fixed when the object is built, either through the two-argument constructor or as 8 through the
 * single-argument one.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import android.content.Context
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
 * Any index outside 0 to 7 falls through to the ContextHolder branch (8 to 10, a restart and map
 * internals, stand in MapNodeUpdaters.kt).
 */
class ServiceDefinitionsB : Function2<Any?, Any?, Any?> {
    /**
     * This index is set once in a constructor and picks the branch on every invoke call.
     */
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
                // The Context is taken with get instead of androidContext, so the scope needs a
                // Context definition for this to resolve.
                return NavigationController(scope.get<Context>())
            }
            5 -> {
                val scope = p1 as Scope
                return SessionStore(scope.get<CoroutineConfig>())
            }
            6 -> {
                val stop = p1 as Stop
                // This is the same window check as the fallback in ServiceDefinitionsA, but with
                // the bounds afternoonTime to lastTime.
                return stop.isWindowEndBetween(afternoonTime, lastTime)
            }
            7 -> {
                val node = p1 as PolygonNode
                val width = p2 as Double
                // The width is applied to the polygon outline as a side effect. Unit is returned
                // so the result still fits the Function2 type.
                node.polygon.setOutlineWidth(width)
                return Unit
            }
            else -> {
                val scope = p1 as Scope
                return ContextHolder(scope.androidContext())
            }
        }
    }

    /**
     * The marker byte only makes this signature differ from the single-Int constructor. Its value
     * is never stored.
     */
    constructor(index: Int, marker: Byte) {
        this.index = index
    }
}
