/*
 * True for a destination whose id has no entry in the controller's back-stack map.
 */
package app.nav

import f3.NavDestination

class NotInBackStackFilter(@JvmField val controller: BackStackController) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val destination = o as NavDestination
        return !controller.backStackMap.containsKey(destination.s.id)
    }
}
