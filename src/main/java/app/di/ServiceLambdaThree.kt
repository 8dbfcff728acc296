package app.di

import app.announcements.CurrentDayRoutesRepo
import app.manager.RemoteConfigPreferences
import app.notifications2.EventBuffer
import app.parkingspots.ParkingSpotManager
import remoteconfig.RemoteConfigSettingsViewModel
import com.talsatro.android.db.TalsaTroApiDatabase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The marker is never read; only the variant picks the branch. Variants 0 to 4 build injected
 * objects; 5 (StartupHelper), 6 (a composable's restart) and the alpha updater stand in MapNodeUpdaters.kt.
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
        else -> {
            val scope = arg1 as Scope
            val qualifier = arg2 as ParametersHolder
            CurrentDayRoutesRepo()
        }
    }
}
