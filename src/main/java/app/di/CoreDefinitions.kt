package app.di

import android.content.Context
import android.os.RemoteException

import app.cache.CustomerCache
import app.drive.markers.StaticMarkerRenderer
import app.home.HomeViewModel
import app.integration.IntegrationMapper
import app.integration.IntegrationSettings
import app.manager.StopSource
import app.manager.StopSync
import app.manager.StopTimes
import app.maps.MapScreen
import app.services.RouteRepository
import app.sync.SyncScheduler

import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig

import java.time.LocalTime

import r9.D0_2
import r9.q0_2

/** Definition and update lambdas, selected by [mode]. */
class CoreDefinitions(val mode: Int) : (Any?, Any?) -> Any? {

    /**
     * Modes 0 to 8 select a branch, and anything else builds a StaticMarkerRenderer. Each branch
     * casts receiver or argument and throws ClassCastException on a mismatch.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = receiver as xf.a_2
                (scope.a(null, TalsaTroApiDatabase::class, null) as TalsaTroApiDatabase).customerDao()
            }
            1 -> {
                CustomerCache()
            }
            2 -> {
                val scope = receiver as xf.a_2
                // All five dependencies are looked up from the scope by type on every call.
                RouteRepository(
                    scope.a(null, Context::class, null) as Context,
                    scope.a(null, CoroutineConfig::class, null) as CoroutineConfig,
                    scope.a(null, StopSource::class, null) as StopSource,
                    scope.a(null, StopSync::class, null) as StopSync,
                    scope.a(null, IntegrationSettings::class, null) as IntegrationSettings
                )
            }
            3 -> {
                IntegrationMapper()
            }
            4 -> {
                HomeViewModel()
            }
            5 -> {
                SyncScheduler()
            }
            6 -> {
                val stop = receiver as Stop
                // A null time returns false without calling isWithin.
                val time = argument as LocalTime?
                // Checks the stop against the two hours starting at the given time.
                if (time == null) false else StopTimes.isWithin(stop, time, time.plusHours(2L))
            }
            7 -> {
                val node = receiver as q0_2
                val enabled = argument as Boolean
                val marker = node.b
                try {
                    marker.a.r(enabled)
                } catch (e: RemoteException) {
                    throw Q6.v_2(e)
                }
                Unit
            }
            8 -> {
                val node = receiver as D0_2
                val value = argument as Float
                val polyline = node.a
                try {
                    polyline.a.C(value)
                } catch (e: RemoteException) {
                    throw Q6.v_2(e)
                }
                Unit
            }
            else -> {
                // Only positions 0 to 2 are read, and no coroutine scope is taken.
                val params = argument as uf.a_2
                val mapScreen = params.a(0, MapScreen::class) as MapScreen
                val map = params.a(1, O6.b_2::class) as O6.b_2
                val context = params.a(2, Context::class) as Context
                StaticMarkerRenderer(mapScreen, map, context)
            }
        }
    }
}
