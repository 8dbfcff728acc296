package app.di

import android.os.RemoteException
import org.koin.android.ext.koin.androidApplication
import app.support3.StopMapper
import app.geofence.GeofenceManager2
import app.manifest.ManifestViewModel
import app.mapnodes.UpdateBuilder
import app.mapnodes.UpdateScope
import com.google.android.gms.maps.model.RuntimeRemoteException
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
        // Any kind other than 0 to 5 takes the overlay branch, so p1 must be an UpdateScope and p2
        // a List.
        return when (kind) {
            0 -> ((p1 as Scope).get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).routeDao()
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
            4 -> {
                // Only the application is taken from the scope. p2 is not used.
                val scope = p1 as Scope
                GeofenceManager2(scope.androidApplication())
            }
            5 -> {
                (p1 as UpdateBuilder).marker.setTag(p2)
                Unit
            }
            else -> {
                val node = p1 as UpdateScope
                val list = p2 as List<*>
                val map = node.map
                // A RemoteException from the map delegate is rethrown as RuntimeRemoteException, so
                // callers see one exception type for map calls.
                try {
                    map.delegate.setOverlays(list)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
        }
    }
}
