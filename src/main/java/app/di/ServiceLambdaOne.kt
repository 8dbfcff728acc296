/*
 * Serves as a Koin definition function whose constructor variant picks the object each invoke
 * builds. ModuleInitializer uses variant 0 to supply DriverMessageDao from the shared API
 * database.
 */
package app.di

import android.content.Context
import app.announcements.SessionAndTrainingRepo
import app.compose.DashboardViewModel
import app.manager.NavigationDriverPreferences
import app.managers.SessionFactory
import app.navigation.AlertSoundPlayer
import app.preferences.PreferencesDataStore
import app.repo.DriverRepo
import org.koin.android.ext.koin.androidContext
import com.talsatro.android.db.TalsaTroApiDatabase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ServiceLambdaOne(val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every variant takes a Scope and a ParametersHolder, and the holder is cast but never read (the
     * SaverScope branch stands in MapNodeUpdaters.kt).
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (variant) {
        0 -> {
            val scope = arg1 as Scope
            val holder = arg2 as ParametersHolder
            scope.get<TalsaTroApiDatabase>().driverMessageDao()
        }
        1 -> {
            val scope = arg1 as Scope
            val holder = arg2 as ParametersHolder
            SessionFactory()
        }
        2 -> {
            val scope = arg1 as Scope
            val holder = arg2 as ParametersHolder
            DashboardViewModel()
        }
        3 -> {
            val scope = arg1 as Scope
            val holder = arg2 as ParametersHolder
            // Looks up a Context binding in the scope. If none is registered, Koin fails at this
            // call rather than when the module loads.
            AlertSoundPlayer(scope.get<Context>())
        }
        4 -> {
            val scope = arg1 as Scope
            val holder = arg2 as ParametersHolder
            SessionAndTrainingRepo()
        }
        else -> {
            val scope = arg1 as Scope
            val holder = arg2 as ParametersHolder
            // androidContext() needs the Android context given to Koin at startup and throws if
            // that was never set.
            NavigationDriverPreferences(
                scope.androidContext(),
                scope.get<DriverRepo>(),
                scope.get<PreferencesDataStore>()
            )
        }
    }
}
