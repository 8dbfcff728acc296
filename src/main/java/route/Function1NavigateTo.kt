package route

import app.route.menu.RouteNavigationLambda
import com.talsatro.ui.route.AbsRouteActivity
import kotlin.reflect.KClass

/**
 * Opens the destination the RouteViewModel picked and closes the route activity
 * (RouteNavigationLambda branch 0).
 */
class Function1NavigateTo(activity: AbsRouteActivity) : (KClass<*>?) -> Unit {
    private val navigation = RouteNavigationLambda(activity, 0)

    override fun invoke(destination: KClass<*>?) = navigation.invoke(destination)
}
