/*
 * Renders SubzonesCompose with aux as a Navigator when arity is 0, otherwise HomeScreen with aux
 * as a HomeViewModel.
 */
package app.ui.map

import navigation.Navigator
import screens.HomeScreen
import viewmodels.HomeViewModel

class ComposableRoute(
    val aux: Any?,
    val arity: Int
) : Function4<h0.m_2, f3.v_2, K0.k_2, Int, Unit> {
    override fun invoke(p1: h0.m_2, p2: f3.v_2, p3: K0.k_2, p4: Int) {

        when (arity) {
            0 -> {
                SubzonesCompose(aux as Navigator, p3, 0)
            }
            else -> {
                HomeScreen(aux as HomeViewModel, p3, 8)
            }
        }
    }

}
