package app.di

import android.os.RemoteException
import app.announcements.CurrentDayRoutesRepo
import app.manager.RemoteConfigPreferences
import app.notifications2.EventBuffer
import app.parkingspots.ParkingSpotManager
import remoteconfig.RemoteConfigSettingsViewModel
import app.startup.StartupHelper
import app.ui.compose2.clearFocus
import com.talsatro.android.db.TalsaTroApiDatabase
import androidx.compose.runtime.Composer
import org.koin.core.scope.Scope
import com.google.android.gms.maps.model.RuntimeRemoteException
import org.koin.core.parameter.ParametersHolder
import androidx.compose.runtime.updateChangedFlags
import uistate.UpdateScope

/**
 * The marker is never read; only the variant picks the branch. Variants 0 to 5 build injected
 * objects, 6 runs a composable, and any other value pushes an alpha value.
 */
class ServiceLambdaThree(val variant: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Any?, Any?, Any?> {

    // The single-argument form always selects the composable case.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this(6, 0)

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (variant) {
        0 -> {
            val scope = arg1 as Scope
            val qualifier = arg2 as ParametersHolder
            scope.get<TalsaTroApiDatabase>().driverDVIRDao()
        }
        1 -> {
            val scope = arg1 as Scope
            val qualifier = arg2 as ParametersHolder
            ParkingSpotManager()
        }
        2 -> {
            val scope = arg1 as Scope
            val qualifier = arg2 as ParametersHolder
            EventBuffer()
        }
        3 -> {
            val scope = arg1 as Scope
            val qualifier = arg2 as ParametersHolder
            RemoteConfigSettingsViewModel(
                scope.get<RemoteConfigPreferences>()
            )
        }
        4 -> {
            val scope = arg1 as Scope
            val qualifier = arg2 as ParametersHolder
            CurrentDayRoutesRepo()
        }
        5 -> {
            val scope = arg1 as Scope
            val qualifier = arg2 as ParametersHolder
            StartupHelper()
        }
        6 -> {
            val composer = arg1 as Composer
            // The second argument is only type-checked. The flags passed on are always
            // changedFlags(1), whatever value arrives.
            arg2 as Int
            clearFocus(updateChangedFlags(1), composer)
            Unit
        }
        else -> {
            val scope = arg1 as UpdateScope
            val alpha = arg2 as Float
            val proxy = scope.proxy
            // A RemoteException from the remote call is rethrown wrapped in RuntimeRemoteException,
            // so callers only need to handle that type.
            try {
                proxy.service.setValue(alpha)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            Unit
        }
    }
}
