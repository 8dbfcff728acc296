/*
 * Holds a destination's id, route, deep links and arguments, and matches a route string against
 * the lazily built deep link for its route.
 */
package app.nav

import android.net.Uri
import f3.NavDeepLink
import f3.NavDestination

class RouteResolver(destination: NavDestination) {
    @JvmField var id: Int = 0
    @JvmField var route: String? = null
    @JvmField var routeDeepLink: Lazy<NavDeepLink?>? = null
    @JvmField val destination: NavDestination = destination
    @JvmField val deepLinks: ArrayList<NavDeepLink> = ArrayList()
    @JvmField val arguments: LinkedHashMap<String, Any?> = LinkedHashMap()

    fun resolveRoute(route: String): NavDestination.b_2? {
        val routeDeepLink = this.routeDeepLink
        if (routeDeepLink != null) {
            val deepLink = routeDeepLink.value
            if (deepLink != null) {
                // The route becomes the path of a fixed android-app Uri, so the deep-link matcher
                // can handle it like any other link.
                val uriString = "android-app://androidx.navigation/" + route
                val uri = Uri.parse(uriString)
                val matchedArgs = deepLink.d(uri, arguments)
                // Null arguments mean no match, and the method returns null. Otherwise the score
                // and the exactness flag are read from the same deep link.
                if (matchedArgs != null) {
                    val matchingScore = deepLink.b(uri)
                    val isExact = deepLink.l
                    val destination = this.destination
                    return NavDestination.b_2(destination, matchedArgs, isExact, matchingScore, false, -1)
                }
            }
        }
        return null
    }
}
