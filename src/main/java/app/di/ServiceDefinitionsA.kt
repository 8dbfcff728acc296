/*
 * Builds Koin dependencies chosen by index: invoke gets the Koin scope or a Stop as p1 and the
 * injection parameters as p2, and returns a new object or DAO for that index. Each branch casts
 * only the argument it needs. A caller that passes the wrong kind of argument for the index gets a
 * ClassCastException.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import app.manager.WorkScheduler
import app.manager.afternoonTime
import app.manager.isWindowEndBetween
import app.manager.noonTime
import app.repo.RouteScheduleRepo
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.vimeo.VimeoService
import com.here.sdk.navigation.VisualNavigator
import java.time.YearMonth
import vimeo.VimeoServiceFactory

/**
 * The index picks which factory body invoke runs; any value outside 0 to 5 runs the stop window
 * check (index 1, 7 and the marker manager's branch stand in MapNodeUpdaters.kt).
 */
class ServiceDefinitionsA(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val scope = p1 as Scope
                // The DAO comes from the database that the scope resolves, so the database
                // definition must be present or get throws.
                return scope.get<TalsaTroAnonDatabase>()
                    .offlineSyncObjectDao()
            }
            2 -> {
                val scope = p1 as Scope
                return WorkScheduler(scope.androidContext())
            }
            3 -> {
                val parameters = p2 as ParametersHolder
                // The caller must pass a YearMonth as the first injection parameter. Nothing is
                // read past position 0.
                val month = parameters.elementAt<YearMonth>(0, YearMonth::class)
                return RouteScheduleRepo(month)
            }
            4 -> return VisualNavigator()
            // A new Lazy is created and read right away on each call, so the factory runs every
            // time and nothing is cached here.
            5 -> return lazy(VimeoServiceFactory()).value as VimeoService
            else -> {
                val stop = p1 as Stop
                // The result is a Boolean, not a service. The bounds are noonTime and
                // afternoonTime.
                return stop.isWindowEndBetween(noonTime, afternoonTime)
            }
        }
    }
}
