/*
 * Creates session, event, map, formatting and cache objects for Koin, runs a composable
 * placeholder, or forwards a list, according to kind. Kinds 0 and 2 read their dependencies from
 * the scope when invoked, and only the last branch reads the second argument.
 */
package app.di2

import androidx.compose.runtime.updateChangedFlags
import com.google.android.gms.maps.model.RuntimeRemoteException
import android.os.RemoteException
import androidx.compose.runtime.Composer
import base.BaseViewModel
import cache.MemoryCache
import com.talsatro.base.config.AppConfig
import com.talsatro.base.config.CoroutineConfig
import components.contentPlaceholder
import data.EventBus
import data.LocalStore
import data.SessionRepository
import formatting.TextFormatter
import map.MapState
import map.MapViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import r9.x0_2
import shared.SharedRepository

/**
 * Koin definitions and callbacks with two arguments, selected by [kind].
 */
class ServiceDefinitions(val kind: Int, marker: Byte) : (Any?, Any?) -> Any? {

    // Instances made with a single argument always run the content callback.
    constructor(ignored: Int) : this(5, 0)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = first as Scope
                SessionRepository(scope.androidContext(), scope.get<CoroutineConfig>(), scope.get<AppConfig>(), scope.get<LocalStore>())
            }
            1 -> EventBus()
            2 -> {
                val scope = first as Scope
                val viewModel: BaseViewModel<SharedRepository, MapState> = MapViewModel(scope.get<SharedRepository>())
                // MapViewModel is initialized before it is returned; KoinModuleSetup reaches this
                // branch with ServiceDefinitions(2, 0), since the one-argument constructor would
                // fix kind at 5.
                viewModel.initialize()
                viewModel
            }
            3 -> TextFormatter()
            4 -> MemoryCache()
            5 -> {
                // Here the first argument must be the current Composer, and the second argument is
                // ignored.
                contentPlaceholder(updateChangedFlags(1), first as Composer)
                Unit
            }
            else -> {
                val node = first as x0_2
                val list = second as List<*>
                val mapObject = node.a
                // Kinds outside 0 to 5 reach this call, and a RemoteException is rethrown as the
                // unchecked RuntimeRemoteException.
                try {
                    mapObject.a.F1(list)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
        }
    }
}
