/*
 * Kind-selected factory in which only kind 0 reads the Koin scope in p1 and only kind 3 reads the
 * runtime parameters in p2; any kind outside 0 to 3 gives a GoogleNavLocationProvider.
 */
package app.di

import app.support3.EventBus
import app.navigation.GoogleNavLocationProvider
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
            0 -> ((p1 as Scope).get<TalsaTroApiDatabase>() as TalsaTroApiDatabase).currentRouteDao()
            1 -> MessagingRepo()
            2 -> EventBus()
            3 -> {
                // The caller must pass the Boolean as the first parameter; without it, this cast
                // and lookup fail.
                val scope = p2 as ParametersHolder
                LessonViewModel(scope.elementAt<Boolean>(0, Boolean::class) as Boolean)
            }
            else -> GoogleNavLocationProvider()
        }
    }
}
