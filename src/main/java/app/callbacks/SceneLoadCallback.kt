package app.callbacks

import app.navigation.NavigationMap
import app.navigation.ui.NavLocation
import com.here.sdk.mapview.MapError
import com.here.sdk.mapview.MapScene

/**
 * Answers the navigation map's scene load: on success the navigation may start ([onMapSet]); a
 * failed load is logged and navigation does not start.
 */
class SceneLoadCallback(
    private val navigationMap: NavigationMap,
    private val destination: NavLocation,
    private val onMapSet: () -> Unit
) : MapScene.LoadSceneCallback {
    override fun onLoadScene(mapError: MapError?) {
        if (mapError != null) {
            timber.log.Timber.e("Loading the navigation map scene failed: ${mapError.name}")
            return
        }
        timber.log.Timber.i("Navigation map scene loaded, destination ${destination.lat}, ${destination.lon}")
        onMapSet()
    }
}
