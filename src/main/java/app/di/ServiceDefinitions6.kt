/*
 * Kind-selected factory that builds the TalsaTroAnonDatabase for kind 0. Kinds 1 and the else
 * branch pull their collaborators from the Koin scope in p1, and kind 3 takes a MainViewModel from
 * the runtime parameters in p2. Kind 2, any value above 3 and any negative value all share the
 * else branch and return a LoginManagerImpl.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import app.mainviewmodel.MainViewModel
import app.manager.DataSource
import app.manager.EnumMapper
import app.manager.LoginManagerImpl
import app.manager.StartupResult
import app.managers.RouteUpdateManager
import app.mydrive.StopsListViewModel
import app.notifications2.NotificationHelper
import org.koin.core.parameter.ParametersHolder
import app.repo.DriverRepo
import app.repo.UserRepository
import org.koin.core.scope.Scope
import androidx.room.Room
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.TalsaTroApiService

/** Dependency definitions, a serializer lookup and a composable restart, selected by [kind]. */
class ServiceDefinitions6(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Any?, Any?, Any?> {

    /**
     * Whatever kind is passed, this delegates with kind 6 and marker 0. So kind 3 given here still
     * yields 6, and the instance always reaches the else branch and builds LoginManagerImpl.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int) : this(6, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // This database uses its own file name, so it never shares a file with
                // TalsaTroDriverDb.
                Room.databaseBuilder((p1 as Scope).androidContext(), TalsaTroAnonDatabase::class.java, "AnonDb").apply {
                    // No migration required; a schema change or downgrade recreates the tables.
                    fallbackToDestructiveMigration()
                }.build()
            }
            1 -> {
                val scope = p1 as Scope
                RouteUpdateManager(
                    scope.get<NotificationHelper>() as NotificationHelper,
                    scope.get<DriverRepo>() as DriverRepo
                )
            }
            3 -> {
                val scope = p2 as ParametersHolder
                StopsListViewModel(scope.elementAt<MainViewModel>(0, MainViewModel::class) as MainViewModel)
            }
            else -> {
                // Four lookups in constructor order; Koin resolves the EnumMapper lookup by its
                // class alone, since the StartupResult type argument is erased at runtime.
                val scope = p1 as Scope
                LoginManagerImpl(
                    scope.get<TalsaTroApiService>() as TalsaTroApiService,
                    scope.get<UserRepository>() as UserRepository,
                    scope.get<EnumMapper<StartupResult>>() as EnumMapper<StartupResult>,
                    scope.get<DataSource>() as DataSource
                )
            }
        }
    }
}
