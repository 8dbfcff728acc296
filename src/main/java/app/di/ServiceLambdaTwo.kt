/*
 * Builds one Koin-injected object per call, chosen by the constructor variant. ModuleInitializer
 * uses variant 0 for the API database's WorkedShiftsDao.
 */
package app.di

import android.content.Context
import app.managers.StartupManager
import app.manager.DriverLogManager
import app.mapsettings.MapSettingsViewModel
import app.navigation.TurnByTurnNavigationManager
import app.preferences.PreferencesDataStore
import app.repo.UserRepository
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.DriverEventLogDao
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.base.config.CoroutineConfigImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ServiceLambdaTwo(val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Both casts run before the variant check, so a wrong argument type fails for every
        // variant.
        val scope = arg1 as Scope
        val holder = arg2 as ParametersHolder
        return when (variant) {
            0 -> scope.get<TalsaTroApiDatabase>().workedShiftsDao()
            1 -> StartupManager()
            2 -> MapSettingsViewModel(
                scope.get<PreferencesDataStore>()
            )
            3 -> {
                // Reads the first injection parameter, so callers must pass a CoroutineScope
                // through parametersOf. The call fails here if it is missing.
                val scopeParam = holder.elementAt<CoroutineScope>(0, CoroutineScope::class) as CoroutineScope
                TurnByTurnNavigationManager(
                    scope.get<Context>(),
                    scopeParam
                )
            }
            // Resolves three bindings from the scope. Any variant outside 0 to 4 falls through to
            // CoroutineConfigImpl.
            4 -> DriverLogManager(
                scope.get<CoroutineConfig>(),
                scope.get<UserRepository>(),
                scope.get<DriverEventLogDao>()
            )
            else -> CoroutineConfigImpl()
        }
    }
}
