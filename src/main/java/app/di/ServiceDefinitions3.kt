package app.di

import android.os.RemoteException
import app.support3.EventBus
import app.mapnodes.UpdateBuilder
import app.mapnodes.UpdateScope
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.navigation.NavLocationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.training2.LessonViewModel
import com.talsatro.android.db.TalsaTroApiDatabase
import messaging2.MessagingRepo

/** Dependency definitions and map node updaters, selected by [kind]. */
class ServiceDefinitions3(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> ((p1 as Scope).get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).messageDao()
            1 -> MessagingRepo()
            2 -> EventBus()
            3 -> {
                // The argument comes from p2, the parameters holder, not from p1. Index 0 must
                // hold a Boolean or the cast throws.
                val scope = p2 as ParametersHolder
                LessonViewModel(scope.elementAt<Boolean>(0, Boolean::class) as Boolean)
            }
            4 -> NavLocationProvider()
            5 -> {
                val node = p1 as UpdateBuilder
                val title = p2 as String?
                val delegate = node.marker.delegate
                // Each remote call is wrapped on its own. A failure in setTitle stops before the
                // info window state is read.
                try {
                    delegate.setTitle(title)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                val shown: Boolean
                try {
                    shown = delegate.isInfoWindowShown()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // Refresh an open info window so it shows the new title.
                if (shown) {
                    try {
                        delegate.showInfoWindow()
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
                Unit
            }
            else ->
            {
                // p2 must be a non-null Boolean. A null fails this cast.
                val enabled = p2 as Boolean
                val node = p1 as UpdateScope
                val map = node.map
                try {
                    map.delegate.setTrafficEnabled(enabled)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
        }
    }
}
