/*
 * Kind-selected factory whose only scope access is kind 0, which takes the offline session DAO
 * from the TalsaTroAnonDatabase in the Koin scope; the other kinds construct objects directly.
 */
package app.di

import app.inspection.InspectionsViewModel
import app.location.here.NavigationSdkImpl
import app.repo.VersionCheckerRepo
import org.koin.core.scope.Scope
import com.talsatro.android.MainActivity
import com.talsatro.android.db.TalsaTroAnonDatabase

/** Dependency definitions and a map node updater, selected by [kind]. */
class ServiceDefinitions7(
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> ((p1 as Scope).get<TalsaTroAnonDatabase>() as TalsaTroAnonDatabase).offlineSessionDao()
            1 -> VersionCheckerRepo()
            // Returns the KClass itself, not an instance of MainActivity.
            2 -> MainActivity::class
            3 -> InspectionsViewModel()
            else -> NavigationSdkImpl()
        }
    }
}
