/*
 * Builds one object per invoke call, picked by the kind given at construction, and never reads p2.
 * Branches that need dependencies cast p1 to a Koin Scope and look them up there. Kind 0 takes a
 * DAO from the database held in the scope, and kind 2 combines three lookups with fixed constants.
 * Kinds 1, 3 and every other value build their object with no inputs.
 */
package app.di

import app.support3.StopMapper
import app.geofence.GeofenceManager
import app.mainviewmodel.MainViewModel
import app.manager.StopFilterManager
import app.managers.LogoutManagerImpl
import app.preferences.PreferencesStoreB
import org.koin.core.scope.Scope
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.StopFilterConfig
import com.talsatro.base.config.CoroutineConfig

/** Dependency definitions and map node updaters, selected by [kind]. */
class ServiceDefinitions1(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 5 and 6 (maps-compose node updaters) stand in MapNodeUpdaters.kt; others build a GeofenceManager.
        return when (kind) {
            0 -> ((p1 as Scope).get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).sessionAndTrainingDao()
            1 -> LogoutManagerImpl()
            2 -> {
                val scope = p1 as Scope
                // Arguments follow the constructor's order: the three looked-up services, then the
                // preference key, the config class and its reset value.
                StopFilterManager(
                    scope.get<CoroutineConfig>() as CoroutineConfig,
                    scope.get<PreferencesStoreB>() as PreferencesStoreB,
                    scope.get<StopMapper>() as StopMapper,
                    "pref_filter_config", StopFilterConfig::class.java, StopFilterConfig.RESET
                )
            }
            3 -> MainViewModel()
            else -> GeofenceManager()
        }
    }
}
