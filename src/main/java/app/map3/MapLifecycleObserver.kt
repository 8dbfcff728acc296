/*
 * Passes host lifecycle events to the HERE map view and clears the shared initialized flag when
 * the map stops. On resume it resumes the map. On pause it pauses the map and clears the flag. On
 * destroy it detaches the camera listener before it destroys the map.
 */
package app.map3

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import galroro.CameraController
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.MutableStateFlow

class MapLifecycleObserver(
    val mapView: MapView,
    val mapViewInitialized: MutableStateFlow<Boolean>,
    val cameraState: CameraController,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (event) {
            Event.ON_RESUME -> mapView.onResume()
            Event.ON_PAUSE -> {
                mapView.onPause()
                mapViewInitialized.value = false
            }

            Event.ON_DESTROY -> {
                // The camera listener is removed only when both the controller's map view and its
                // listener are set; if either is null, removal is skipped.
                val cameraMapView = cameraState.mapView
                if (cameraMapView != null) {
                    val cameraListener = cameraState.cameraListener
                    if (cameraListener != null) {
                        cameraMapView.camera.removeListener(cameraListener)
                    }
                }
                mapViewInitialized.value = false
                mapView.onDestroy()
            }

            else -> Unit
        }
    }
}
