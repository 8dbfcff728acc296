package app.map3

import app.logging.Logger2
import app.maps2.MapScheme
import app.theme.NightMode
import com.here.sdk.mapview.MapView

/**
 * Kind 0 of the merged [MapTypeLambda]: reloads the map scene whenever the node's scheme changes.
 * NORMAL uses the day or night file; every other scheme a hybrid file.
 */
class MapSchemeUpdater(private val mapView: MapView) : (MapStateHolder, MapScheme) -> Unit {
    override fun invoke(node: MapStateHolder, scheme: MapScheme) {
        Logger2.info("Updating map type")
        val sceneFile = when (scheme) {
            MapScheme.NORMAL -> if (NightMode.isNight()) "night.json" else "day.json"
            else -> if (NightMode.isNight()) "hybrid-night.json" else "hybrid-day.json"
        }
        mapView.mapScene.loadScene(sceneFile) { error ->
            if (error != null) Logger2.error("Error loading map scene: $error")
        }
    }
}
