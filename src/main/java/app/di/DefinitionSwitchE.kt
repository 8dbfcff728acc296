package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import app.document.DocumentsViewModel
import app.login.LoginViewModel
import app.manager.DriverSettingsRepository
import app.manager.RemoteConfigManager2
import app.notifications2.NotificationHelper
import app.preferences.PreferencesStoreB
import app.repo.DriverRepo
import app.repo.WorkedShiftsRepo
import app.support3.StopMapper
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import org.koin.core.scope.Scope

/**
 * Kind picks one definition; any value outside 0–5 checks the stop's business flag (kinds 7 to 9
 * and the parking marker controller's branch stand in MapNodeUpdaters.kt).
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
                scope.get<PreferencesStoreB>(),
                scope.get<RemoteConfigManager2>()
            )
        }

        else -> !(first as Stop).isBusiness

    }
}
