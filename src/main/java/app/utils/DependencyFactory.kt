/*
 * Acts as a two-argument factory whose result is chosen by kind, with p1 cast to a Koin Scope
 * where one is needed. Kind 0 only checks its argument types and returns Unit. Kind 1 returns the
 * offline address DAO from the database, 2 a new PreviousWorkedShiftsRepo and 4 a
 * MyNavigatorViewModel.
 */
package app.utils

import app.location.here.HereManager
import org.koin.android.ext.koin.androidContext
import app.repo.PreviousWorkedShiftsRepo
import app.navigation.ui.MyNavigatorViewModel
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.scope.Scope

class DependencyFactory(private val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Array<String>
                p2 as Boolean
                return Unit
            }
            1 -> {
                p1 as Scope
                return p1.get<TalsaTroAnonDatabase>().offlineAddressDao()
            }
            2 -> {
                p1 as Scope
                return PreviousWorkedShiftsRepo()
            }
            4 -> {
                return MyNavigatorViewModel()
            }
            else -> {
                // Kind 3 and any unlisted kind end here and build a HereManager.
                p1 as Scope
                return HereManager(p1.androidContext(), p1.get<CoroutineConfig>())
            }
        }
    }
}
