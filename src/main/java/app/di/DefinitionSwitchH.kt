/*
 * Maps an integer kind to one factory branch. Kinds 0, 4 and 5 treat the first argument as a Koin
 * Scope and build a DAO, provider or preferences object from what it resolves. Kind 6 instead sets
 * a polygon's outline width from its two arguments.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import app.manager.TimeManager
import app.managers.DvirChecksProvider
import app.managers.StopUpdateHandler
import app.map3.PolygonOverlayNode
import app.repo.CustomerDVIRRepo
import app.repo.CustomerRepo
import app.repo.DriverDVIRRepo
import app.repo.UserRepository
import app.support3.AnonPreferences
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.config.AppConfig
import org.koin.core.scope.Scope

/**
 * Kind 8 and values outside 0–8 do no work and return Unit (kinds 2, 3, 7 and the map node's
 * branch stand in MapNodeUpdaters.kt).
 */
class DefinitionSwitchH : Function2<Any?, Any?, Any> {

    @JvmField
    val kind: Int

    // This form ignores its argument and always selects branch 7.
    constructor(unused: Int) {
        // Kind 7 has no branch of its own in invoke, so it falls to the else branch and returns
        // Unit.
        kind = 7
    }

    /**
     * The Byte parameter only gives this constructor a signature distinct from the single-Int one;
     * the kind is stored exactly as passed.
     */
    constructor(kind: Int, unused: Byte) {
        this.kind = kind
    }

    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        0 -> (first as Scope).get<TalsaTroApiDatabase>().announcementSessionsDao()
        1 -> StopUpdateHandler()
        4 -> {
            val scope = first as Scope
            DvirChecksProvider(
                scope.get<CustomerRepo>(),
                scope.get<DriverDVIRRepo>(),
                scope.get<CustomerDVIRRepo>()
            )
        }

        5 -> {
            val scope = first as Scope
            AnonPreferences(
                scope.androidContext(),
                scope.get<AppConfig>(),
                scope.get<UserRepository>(),
                scope.get<TimeManager>()
            )
        }

        // Here the first argument must be a PolygonOverlayNode and the second a Double; any other
        // types make these casts throw ClassCastException. The branch returns Unit because invoke
        // must return Any.
        6 -> {
            (first as PolygonOverlayNode).polygon.setOutlineWidth(second as Double)
            Unit
        }


        else -> Unit

    }
}
