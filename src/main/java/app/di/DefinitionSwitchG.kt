package app.di

import org.koin.android.ext.koin.androidContext
import app.manager.RemoteConfigPreferences
import app.repo.VehiclesRepo
import app.route.menu.RouteViewModel
import app.support3.StopMapper
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.scope.Scope

/**
 * Kind picks one definition; any value outside 0–5 reads the stop's window (kinds 3, 4 and 7 on,
 * which name classes no file has, composables' restarts and a map node, stand in MapNodeUpdaters.kt).
 */
class DefinitionSwitchG(@JvmField val kind: Int) : Function2<Any?, Any?, Any> {

    // The first argument is ignored; only the second one selects the branch.
    constructor(unused: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> (first as Scope).get<TalsaTroApiDatabase>().announcementDao()
        1 -> VehiclesRepo()
        2 -> RouteViewModel()
        5 -> {
            val scope = first as Scope
            RemoteConfigPreferences(
                scope.androidContext(),
                scope.get<StopMapper>()
            )
        }

        else -> (first as Stop).hasWindow

    }
}
