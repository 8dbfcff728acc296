package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import android.os.RemoteException
import android.view.ViewGroup
import app.drive.markers.AnnotationMarkerManagerImpl
import app.manager.WorkScheduler
import app.manager.afternoonTime
import app.manager.isWindowEndBetween
import app.manager.noonTime
import app.maps.MapScreen
import app.repo.RouteScheduleRepo
import app.support3.SupportComponent
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.vimeo.VimeoService
import com.here.sdk.navigation.VisualNavigator
import java.time.YearMonth
import vimeo.VimeoServiceFactory

/**
 * The index picks which factory body invoke runs; any value outside 0 to 7 falls through to the
 * AnnotationMarkerManagerImpl branch.
 */
class ServiceDefinitionsA(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val scope = p1 as Scope
                return scope.get<TalsaTroAnonDatabase>()
                    .autoDeliveredStopDao()
            }
            1 -> return SupportComponent()
            2 -> {
                val scope = p1 as Scope
                return WorkScheduler(scope.androidContext())
            }
            3 -> {
                val parameters = p2 as ParametersHolder
                // Parameters are read by position, so the caller must pass the YearMonth at
                // position 0.
                val month = parameters.elementAt<YearMonth>(0, YearMonth::class)
                return RouteScheduleRepo(month)
            }
            4 -> return VisualNavigator()
            5 -> return U8.b_2.q(VimeoServiceFactory()).value as VimeoService
            6 -> {
                val stop = p1 as Stop
                return stop.isWindowEndBetween(noonTime, afternoonTime)
            }
            7 -> {
                // Applies the map type to the underlying map, wrapping remote failures.
                val node = p1 as r9.D0_2
                val mapType = p2 as Int
                val map = node.a
                try {
                    map.a.p(mapType)
                } catch (e: RemoteException) {
                    // A RemoteException from the map call is not passed on as is; it is rethrown
                    // wrapped in Q6.v_2.
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                return Unit
            }
            else -> {
                val parameters = p2 as ParametersHolder
                // The caller must supply these four values at positions 0 to 3, in this order.
                val mapScreen = parameters.elementAt<MapScreen>(0, MapScreen::class)
                val coroutineScope = parameters.elementAt<ae.E_2>(1, ae.E_2::class)
                val group = parameters.elementAt<ViewGroup>(2, ViewGroup::class)
                val composition = parameters.elementAt<K0.t_2>(3, K0.t_2::class)
                return AnnotationMarkerManagerImpl(mapScreen, coroutineScope, group, composition)
            }
        }
    }
}
