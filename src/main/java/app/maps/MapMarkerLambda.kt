/*
 * Kind 0 builds a MapDisposableEffect from the given composition context and the captured
 * MapScreen. Any other kind forwards the entered text to the captured two-argument callback under
 * MetricKey.ZIP.
 */
package app.maps

import K0.O_2
import app.mydrive.MetricKey

class MapMarkerLambda(val callback: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val compositionContext = value as O_2
                val mapScreen = callback as MapScreen
                MapDisposableEffect(compositionContext, mapScreen)
            }
            else -> {
                val text = value as String
                val key = MetricKey.ZIP
                val onValueChange = callback
                (onValueChange as (Any?, Any?) -> Any?).invoke(key, text)
                Unit
            }
        }
}
