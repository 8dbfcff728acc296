package app.di

import org.koin.android.ext.koin.androidContext
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.admin.AdminCompose
import app.manager.RemoteConfigPreferences
import app.managers.SyncManager
import app.parkingspots.ParkingSpotIcon
import app.repo.VehiclesRepo
import app.route.menu.RouteViewModel
import app.alrilio.AlriLioHelper
import app.support3.StopMapper
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.scope.Scope
import r9.q0_2

/**
 * Kind picks one definition, and any value outside 0–8 falls through to drawing ParkingSpotIcon.
 */
class DefinitionSwitchG(@JvmField val kind: Int) : Function2<Any?, Any?, Any> {

    // The first argument is ignored; only the second one selects the branch.
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> (first as Scope).get<TalsaTroApiDatabase>().announcementDao()
        1 -> VehiclesRepo()
        2 -> RouteViewModel()
        3 -> AlriLioHelper()
        4 -> SyncManager((first as Scope).get<CoroutineConfig>())
        5 -> {
            val scope = first as Scope
            RemoteConfigPreferences(
                scope.androidContext(),
                scope.get<StopMapper>()
            )
        }

        6 -> (first as Stop).hasWindow

        // Unit is returned so that invoke still yields a non-null Any.
        7 -> {
            AdminCompose(updateChangedFlags(1), first as Composer)
            Unit
        }

        // The second argument must be a non-null Float, because it is unboxed before the call.
        8 -> {
            (first as q0_2).b.f(second as Float)
            Unit
        }

        else -> {
            ParkingSpotIcon(updateChangedFlags(7), first as Composer)
            Unit
        }
    }
}
