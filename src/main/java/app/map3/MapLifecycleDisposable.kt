/*
 * Unregisters the map lifecycle observer when its DisposableEffect is disposed, so the map view
 * stops getting lifecycle events.
 */
package app.map3

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class MapLifecycleDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: MapLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
