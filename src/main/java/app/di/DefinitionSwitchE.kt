package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import O6.b_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import android.content.Context
import android.os.RemoteException
import app.document.DocumentsViewModel
import app.drive.markers.ParkingMarkerController
import app.login.LoginViewModel
import app.manager.DriverSettingsRepository
import app.manager.RemoteConfigManager2
import app.maps.MapScreen
import app.notifications2.NotificationHelper
import app.preferences.PreferencesDataStore
import app.repo.DriverRepo
import app.repo.WorkedShiftsRepo
import app.support3.StopMapper
import app.ui.compose2.Divider
import app.ui.compose2.spacerHeight4
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import d1.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import r9.q0_2

/**
 * Kind picks one definition. Kinds 0–9 each have their own branch, and any other value falls
 * through to the last branch.
 */
class DefinitionSwitchE(@JvmField val kind: Int) : Function2<Any?, Any?, Any> {

    // The first argument is ignored; only the second one selects the branch.
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Each branch casts its arguments to the types it needs, so a wrong argument type fails with a
     * cast exception.
     */
    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> (first as Scope).get<TalsaTroApiDatabase>().navigationStepDao()
        1 -> LoginViewModel()
        2 -> DocumentsViewModel()
        3 -> WorkedShiftsRepo()
        4 -> NotificationHelper((first as Scope).androidApplication())
        5 -> {
            val scope = first as Scope
            DriverSettingsRepository(
                scope.androidContext(),
                scope.get<StopMapper>(),
                scope.get<DriverRepo>(),
                scope.get<PreferencesDataStore>(),
                scope.get<RemoteConfigManager2>()
            )
        }

        6 -> !(first as Stop).isBusiness

        // Composable calls produce nothing, so Unit is returned to satisfy the non-null Any
        // result.
        7 -> {
            spacerHeight4(updateChangedFlags(1), first as Composer)
            Unit
        }

        8 -> {
            Divider(updateChangedFlags(1), first as Composer)
            Unit
        }

        9 -> {
            val node = first as q0_2
            val offset = second as c_2
            val x = c_2.e(offset.a)
            val y = c_2.f(offset.a)
            val marker = node.b
            // A RemoteException from this call is rethrown wrapped in v_2, so callers never see
            // the checked exception.
            try {
                marker.a.N(x, y)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            Unit
        }

        else -> {
            // This branch needs at least three parameters, in the order screen, map, context.
            // Every kind outside 0–9 also lands here.
            val (screen: MapScreen, map: b_2, context: Context) = second as ParametersHolder
            ParkingMarkerController(screen, map, context)
        }
    }
}
