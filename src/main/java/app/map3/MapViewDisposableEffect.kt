/*
 * Provides the effect body for bindMapLifecycle. It registers a MapLifecycleObserver on the
 * owner's lifecycle and returns a disposable that removes that same observer.
 */
package app.map3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import galroro.CameraController
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.MutableStateFlow

class MapViewDisposableEffect(
    val lifecycleOwner: LifecycleOwner,
    val mapView: MapView,
    val mapViewInitialized: MutableStateFlow<Boolean>,
    val cameraState: CameraController,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = MapLifecycleObserver(mapView, mapViewInitialized, cameraState)
        // An observer added while the owner is already resumed still receives the earlier events
        // up to ON_RESUME, so the map resumes right away.
        lifecycleOwner.lifecycle.addObserver(observer)

        return MapLifecycleDisposable(lifecycleOwner, observer)
    }
}
