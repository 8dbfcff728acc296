/*
 * Supplies Koin definitions for data and location services plus one callback, dispatching on the
 * constructor's kind. For kinds 0 to 4 the first argument is the resolving Koin scope and the
 * second is not read, and each dependency is fetched from that scope at the moment the object is
 * built. The remaining branch expects an x0_2 and an Int instead, so passing a Scope to an
 * instance whose kind is outside 0 to 4 fails its cast.
 */
package app.di2

import com.google.android.gms.maps.model.RuntimeRemoteException
import android.content.Context
import android.os.RemoteException
import auth.SessionStore
import auth.TokenProvider
import base.BaseViewModel
import com.talsatro.base.config.CoroutineConfig
import data.DataSource
import data.LocalStore
import data.SettingsRepository
import data.SyncRepository
import layers.LayersState
import layers.LayersViewModel
import location.LocationFilter
import location.LocationSource
import location.LocationStore
import location.LocationTracker
import network.ApiClient
import network.ConnectivityMonitor
import org.koin.core.scope.Scope
import r9.x0_2
import shared.SharedRepository
import upload.UploadQueue

/**
 * Koin definitions and callbacks with two arguments, selected by [kind].
 */
class DataServiceDefinitions(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = first as Scope
                SettingsRepository(scope.get<LocalStore>())
            }
            1 -> {
                val scope = first as Scope
                SyncRepository(
                    scope.get<Context>(),
                    scope.get<CoroutineConfig>(),
                    scope.get<ApiClient>(),
                    scope.get<TokenProvider>(),
                    scope.get<ConnectivityMonitor>(),
                    scope.get<SessionStore>()
                )
            }
            2 -> {
                val scope = first as Scope
                val viewModel: BaseViewModel<SharedRepository, LayersState> = LayersViewModel(scope.get<SharedRepository>())
                // The layers view model is initialized before Koin hands it out, so every resolved
                // instance has already run initialize; KoinModuleSetup registers this branch, as
                // DataServiceDefinitions(2), as a factory.
                viewModel.initialize()
                viewModel
            }
            3 -> {
                val scope = first as Scope
                UploadQueue(scope.get<CoroutineConfig>(), scope.get<DataSource>())
            }
            4 -> {
                val scope = first as Scope
                LocationTracker(
                    scope.get<CoroutineConfig>(),
                    scope.get<LocationSource>(),
                    scope.get<LocationFilter>(),
                    scope.get<LocationStore>()
                )
            }
            else -> {
                val node = first as x0_2
                val value = second as Int
                val mapObject = node.a
                // Kinds outside 0 to 4 reach this call, where a RemoteException becomes
                // RuntimeRemoteException and the branch otherwise yields Unit.
                try {
                    mapObject.a.Q(value)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
        }
    }
}
