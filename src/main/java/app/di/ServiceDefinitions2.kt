/*
 * Another kind-selected factory that reads only p1, casting it to a Koin Scope in the branches
 * that need lookups. Kind 0 yields a DAO from the database in the scope, and kind 2 builds
 * AnnotationFilterSettings from three lookups. Kinds 1 and 3 build view models directly, and every
 * other kind builds a GeofenceRegistry bound to the Android application.
 */
package app.di

import org.koin.android.ext.koin.androidApplication
import app.support3.StopMapper
import app.geofence.GeofenceRegistry
import app.manifest.ManifestViewModel
import app.preferences.PreferencesStoreB
import org.koin.core.scope.Scope
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.config.CoroutineConfig
import managermap.ManagerMapViewModel
import ui.maps.annotations.AnnotationFilterSettings

/** Dependency definitions and map node updaters, selected by [kind]. */
class ServiceDefinitions2(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> ((p1 as Scope).get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).alriLioDecimalDao()
            1 -> ManifestViewModel()
            2 -> {
                val scope = p1 as Scope
                AnnotationFilterSettings(
                    scope.get<CoroutineConfig>() as CoroutineConfig,
                    scope.get<PreferencesStoreB>() as PreferencesStoreB,
                    scope.get<StopMapper>() as StopMapper
                )
            }
            3 -> ManagerMapViewModel()
            else -> {
                val scope = p1 as Scope
                GeofenceRegistry(scope.androidApplication())
            }
        }
    }
}
