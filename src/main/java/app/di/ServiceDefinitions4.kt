package app.di

import android.os.RemoteException
import org.koin.android.ext.koin.androidApplication
import app.data.MiscDataManager
import app.belrovan.DVIRViewModel
import app.location.here.HereStatusManager
import app.mapnodes.UpdateBuilder
import app.mapnodes.UpdateScope
import com.google.android.gms.maps.model.RuntimeRemoteException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.base.config.CoroutineConfig
import messaging.MessagingDisplayManager

/** Dependency definitions and map node updaters, selected by [kind]. */
class ServiceDefinitions4(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 4 build services. Kind 5 and any other value update a marker or the map.
        return when (kind) {
            0 -> ((p1 as Scope).get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).dvirDao()
            1 -> {
                val scope = p1 as Scope
                MessagingDisplayManager(scope.androidApplication())
            }
            2 -> MiscDataManager()
            3 -> {
                // The DVIR type comes from parameter 0 in p2, not from the scope in p1.
                val scope = p2 as ParametersHolder
                DVIRViewModel(scope.elementAt<DVIRType>(0, DVIRType::class) as DVIRType)
            }
            4 -> {
                val scope = p1 as Scope
                HereStatusManager(scope.get<CoroutineConfig>() as CoroutineConfig)
            }
            5 -> {
                // p2 must be a non-null Boolean. A null fails the cast.
                val visible = p2 as Boolean
                (p1 as UpdateBuilder).marker.setVisible(visible)
                Unit
            }
            else ->
            {
                val enabled = p2 as Boolean
                val node = p1 as UpdateScope
                val map = node.map
                // A RemoteException from the delegate surfaces as RuntimeRemoteException.
                try {
                    map.delegate.setBuildingsEnabled(enabled)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
        }
    }
}
