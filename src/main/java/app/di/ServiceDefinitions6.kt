package app.di

import unnamed.ManifestScreenAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.koin.android.ext.koin.androidContext
import app.data.AnnotationDataManager
import app.data.CustomerDataManager
import app.data.MiscDataManager
import app.mainviewmodel.MainViewModel
import app.manager.DataSource
import app.manager.EnumMapper
import app.manager.LoginManagerImpl
import app.manager.StartupResult
import app.managers.RouteUpdateManager
import app.mapnodes.MapComposables
import app.mydrive.StopsListViewModel
import app.notifications2.NotificationHelper
import org.koin.core.parameter.ParametersHolder
import app.repo.DriverRepo
import app.repo.UserRepository
import org.koin.core.scope.Scope
import app.serialization.SerializerLookup
import app.serialization.builtins.Nullables
import app.theme.AppThemeHolder
import androidx.room.Room
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.TalsaTroApiService
import kotlin.reflect.KClass
import messaging.MessagingDisplayManager

/** Dependency definitions, a serializer lookup and a composable restart, selected by [kind]. */
class ServiceDefinitions6(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte
) : Function2<Any?, Any?, Any?> {

    // This constructor ignores its argument and always selects the composable restart branch.
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int) : this(6, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind other than 0 to 5 runs the composable restart, with p1 as the Composer.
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
            2 -> {
                val scope = p1 as Scope
                // All five lookups run whenever this branch runs, so each type must be resolvable
                // from the scope. The results are not cast, and their order in the list is fixed
                // here.
                listOf(
                    scope.get<MessagingDisplayManager>(),
                    scope.get<RouteUpdateManager>(),
                    scope.get<CustomerDataManager>(),
                    scope.get<MiscDataManager>(),
                    scope.get<AnnotationDataManager>()
                )
            }
            3 -> {
                // The MainViewModel arrives as parameter 0 in p2, not through the scope. Any other
                // type at that index fails the cast.
                val scope = p2 as ParametersHolder
                StopsListViewModel(scope.elementAt<MainViewModel>(0, MainViewModel::class) as MainViewModel)
            }
            4 -> {
                val scope = p1 as Scope
                // All four dependencies are resolved when the manager is created, so each must be
                // available from the scope at that point.
                LoginManagerImpl(
                    scope.get<TalsaTroApiService>() as TalsaTroApiService,
                    scope.get<UserRepository>() as UserRepository,
                    scope.get<EnumMapper<StartupResult>>() as EnumMapper<StartupResult>,
                    scope.get<DataSource>() as DataSource
                )
            }
            5 -> {
                // Builds a parametrized serializer for the class and makes it accept null.
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws if the lookup returns null.
                val serializers = SerializerLookup.serializersForTypes(AppThemeHolder.instance, types, true)!!
                val serializer = SerializerLookup.parametrizedSerializer(clazz, serializers,
                    ManifestScreenAction(types, 4)
                )
                // A null parametrized serializer is returned as null rather than wrapped. Only a
                // found serializer is made nullable.
                if (serializer != null) Nullables.nullable(serializer) else null
            }
            else -> {
                // p2 is not used here. p1 must be the Composer.
                MapComposables.content(updateChangedFlags(1), p1 as Composer)
                Unit
            }
        }
    }
}
