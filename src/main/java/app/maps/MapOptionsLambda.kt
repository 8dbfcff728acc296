/*
 * Takes a composer and an int, and by kind either runs stopsEffects for a captured handler and map
 * screen or shows an OptionList for a dialog state and list.
 */
package app.maps

import Id.H_2
import K0.k_2
import app.ui.compose2.DialogState
import app.ui.compose2.OptionList

// The first constructor argument is accepted but not used.
class MapOptionsLambda(ignored: Int, val source: Any?, val options: Any?, val kind: Int) : (k_2, Int) -> Unit {
    override fun invoke(composer: k_2, changed: Int) {
        when (kind) {
            0 -> {
                val handler = source as MapHandler
                val mapScreen = options as MapScreen
                // The incoming changed value is not forwarded; both branches pass H_2.t(73). A
                // kind that does not match the captured types throws ClassCastException.
                stopsEffects(handler, mapScreen, composer, H_2.t(73))
                Unit
            }
            else -> {
                val dialogState = source as DialogState
                val list = options as List<*>
                OptionList(dialogState, list, composer, H_2.t(73))
                Unit
            }
        }
    }
}
