/*
 * Starts the activity class the route logic picked, passing the intent through the route
 * activity's handleIntent first, then always closes the route activity.
 */
package route

import android.content.Intent
import com.talsatro.ui.route.AbsRouteActivity
import kotlin.reflect.KClass

/**
 * Opens the destination the RouteViewModel picked and closes the route activity
 * (RouteNavigationLambda branch 0).
 */
class Function1NavigateTo(private val activity: AbsRouteActivity) : (KClass<*>?) -> Unit {

    override fun invoke(destination: KClass<*>?) {
                val target = destination
                timber.log.Timber.d("Routing to activity ${target?.qualifiedName}")
                if (target != null) {
                    timber.log.Timber.d("Starting ${target.qualifiedName}")
                    val intent = Intent(activity, target.java)
                    activity.handleIntent(intent)
                    activity.startActivity(intent)
                }
                // A null destination starts nothing but still finishes the activity.
                activity.finish()
    }
}
