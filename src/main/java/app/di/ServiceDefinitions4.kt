/*
 * Kind-selected factory whose branches draw on different inputs. Kind 0 reads a DAO from the
 * database in the Koin scope, and kind 3 takes a DVIRType from the first runtime parameter in p2.
 * Every kind without its own branch, kind 1 included, builds a HereStatusManager from the scope's
 * CoroutineConfig.
 */
package app.di

import app.belrovan.DVIRViewModel
import app.data.StopDataManager
import app.location.here.HereStatusManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.base.config.CoroutineConfig

/** Dependency definitions and map node updaters, selected by [kind]. */
class ServiceDefinitions4(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> ((p1 as Scope).get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).mapAnnotationDao()
            // The first commit's MiscDataManager: the session's settings data, which StopSelectionManager reads.
            2 -> StopDataManager()
            3 -> {
                val scope = p2 as ParametersHolder
                // Callers asking for kind 3 must supply the DVIRType as the first parameter.
                DVIRViewModel(scope.elementAt<DVIRType>(0, DVIRType::class) as DVIRType)
            }
            else -> {
                val scope = p1 as Scope
                HereStatusManager(scope.get<CoroutineConfig>() as CoroutineConfig)
            }
        }
    }
}
