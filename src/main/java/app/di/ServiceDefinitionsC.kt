/*
 * Builds a third set of Koin dependencies picked by index. Every branch that uses an argument
 * reads p1 as the Koin scope, and p2 is never read. Several branches resolve the same shared
 * services, UserRepository and CoroutineConfig, so both must be resolvable from the scope.
 * Otherwise get throws when the affected definition is built.
 */
package app.di

import org.koin.core.scope.Scope
import app.announcements.AnnouncementsSessionRepo
import app.manager.DarkModeManager
import app.manager.RemoteConfigManager2
import app.manager.SentryTimberTree
import app.manager.WorkScheduler
import app.managers.TimeCardManagerImpl
import app.managers.UploadLocationManager
import app.maps2.MapSettingsRepo
import app.preferences.PreferencesStoreB
import app.repo.UserRepository
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.config.CoroutineConfig

class ServiceDefinitionsC : Function2<Any?, Any?, Any?> {
    /**
     * Any value outside 0 to 5 builds MapSettingsRepo, including the 6 that the single-argument
     * constructor sets.
     */
    @JvmField
    val index: Int

    // The single-argument constructor always selects definition 6.
    constructor(ignored: Int) {
        index = 6
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val scope = p1 as Scope
                return scope.get<TalsaTroAnonDatabase>()
                    .customerPreferenceDao()
            }
            1 -> {
                val scope = p1 as Scope
                return DarkModeManager(scope.get<UserRepository>())
            }
            2 -> {
                val scope = p1 as Scope
                // CoroutineConfig is resolved before WorkScheduler. If either one has no
                // definition, get throws and no manager is built.
                return UploadLocationManager(
                    scope.get<CoroutineConfig>(),
                    scope.get<WorkScheduler>()
                )
            }
            3 -> return AnnouncementsSessionRepo()
            4 -> return TimeCardManagerImpl()
            5 -> {
                val scope = p1 as Scope
                // The tree needs RemoteConfigManager2 from the scope.
                return SentryTimberTree(scope.get<RemoteConfigManager2>())
            }
            else -> {
                val scope = p1 as Scope
                return MapSettingsRepo(
                    scope.get<PreferencesStoreB>(),
                    scope.get<UserRepository>(),
                    scope.get<CoroutineConfig>()
                )
            }
        }
    }

    /**
     * The byte argument is ignored. Only the index is kept.
     */
    constructor(index: Int, marker: Byte) {
        this.index = index
    }
}
