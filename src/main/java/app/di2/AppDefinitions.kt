/*
 * Builds objects for Koin or runs a callback on a list, choosing the branch by the constructor's
 * kind. Kinds 2 and 4 resolve their one dependency from the Koin scope passed as the first
 * argument, while kinds 0, 1 and 3 ignore both arguments.
 */
package app.di2

import com.google.android.gms.maps.model.RuntimeRemoteException
import android.os.RemoteException
import formatting.NumberFormatter
import info.InfoViewModel
import location.LocationUploader
import messages.MessagesViewModel
import network.ApiClient
import org.koin.core.scope.Scope
import r9.x0_2
import store.MessageStore
import tools.ToolRegistry

/**
 * Koin definitions and callbacks with two arguments, selected by [kind].
 */
class AppDefinitions(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> ToolRegistry()
            1 -> InfoViewModel()
            2 -> {
                val scope = first as Scope
                MessagesViewModel(scope.get<MessageStore>())
            }
            3 -> NumberFormatter()
            4 -> {
                val scope = first as Scope
                LocationUploader(scope.get<ApiClient>())
            }
            else -> {
                val node = first as x0_2
                val list = second as List<*>
                val mapObject = node.a
                // Any kind outside 0 to 4 ends here, and a RemoteException is rethrown as the
                // unchecked RuntimeRemoteException.
                try {
                    mapObject.a.l(list)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
        }
    }
}
