package app.di

import android.content.Context
import android.os.RemoteException

import app.coroutines.SyncCoordinator
import app.coroutines.SyncSource
import app.coroutines.SyncTarget
import app.drive.markers.StopMarkerRenderer
import app.errors.AppExceptionHandler
import app.maps.MapScreen
import app.support3.StopMapper
import app.screens.LoadingScreen
import app.services.LocationService

import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig

import r9.D0_2
import r9.q0_2

/** Definition and update lambdas, selected by [mode]. */
class DatabaseDefinitions : (Any?, Any?) -> Any? {
    /**
     * Modes 0 to 8 select a branch. Any other value takes the else branch.
     */
    val mode: Int

    constructor(ignored: Int) {
        // The argument is not read, so this constructor always selects mode 6.
        mode = 6
    }

    /**
     * The byte is never read. It only keeps this signature distinct from the single-Int
     * constructor.
     */
    constructor(mode: Int, marker: Byte) {
        this.mode = mode
    }

    /**
     * receiver and argument must have the types the selected mode casts them to, or a
     * ClassCastException is thrown.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = receiver as xf.a_2
                (scope.a(null, TalsaTroApiDatabase::class, null) as TalsaTroApiDatabase).alriLioDao()
            }
            1 -> {
                AppExceptionHandler()
            }
            2 -> {
                StopMapper()
            }
            3 -> {
                val scope = receiver as xf.a_2
                SyncCoordinator(
                    scope.a(null, CoroutineConfig::class, null) as CoroutineConfig,
                    scope.a(null, SyncSource::class, null) as SyncSource,
                    scope.a(null, SyncTarget::class, null) as SyncTarget
                )
            }
            4 -> {
                val scope = receiver as xf.a_2
                LocationService(L1.s_2.h(scope))
            }
            5 -> {
                // Only the receiver is read here. The argument is ignored.
                val stop = receiver as Stop
                stop.addressFlagged
            }
            6 -> {
                val composer = receiver as K0.k_2
                LoadingScreen.show(Id.H_2.t(1), composer)
                Unit
            }
            7 -> {
                val node = receiver as q0_2
                val offset = argument as d1.c_2
                // Both coordinates come from the single value offset.a.
                val x = d1.c_2.e(offset.a)
                val y = d1.c_2.f(offset.a)
                val marker = node.b
                try {
                    marker.a.c1(x, y)
                } catch (e: RemoteException) {
                    throw Q6.v_2(e)
                }
                Unit
            }
            8 -> {
                val node = receiver as D0_2
                val enabled = argument as Boolean
                val polyline = node.a
                try {
                    polyline.a.L0(enabled)
                } catch (e: RemoteException) {
                    throw Q6.v_2(e)
                }
                Unit
            }
            else -> {
                // Parameters are read by position 0 to 3, so the caller must supply them in this
                // order.
                val params = argument as uf.a_2
                val mapScreen = params.a(0, MapScreen::class) as MapScreen
                val map = params.a(1, O6.b_2::class) as O6.b_2
                val context = params.a(2, Context::class) as Context
                val coroutineScope = params.a(3, ae.E_2::class) as ae.E_2
                StopMarkerRenderer(mapScreen, map, context, coroutineScope)
            }
        }
    }
}
