/*
 * Runs one of three actions chosen by kind. Kind 0 reloads the map scene when the map type
 * changes. Kind 1 renders a section. Any other kind renders an action button whose click handler
 * is the target.
 */
package app.map3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.logging.Logger2
import app.map.scene.SceneLoadHandler
import app.navigation.ui.ActionButton
import app.settings.MapType
import app.ui.compose2.SectionContent
import app.ui.compose2.SectionModel
import app.ui.theme.ZoneMode
import com.here.sdk.mapview.MapView

class MapTypeLambda(
    val target: Any,
    flags: Int,
    val kind: Int,
) : (Any, Any) -> Unit {

    /**
     * Builds the kind 0 map type updater for a map view.
     */
    constructor(mapView: MapView) : this(mapView, 0, 0)

    override fun invoke(first: Any, second: Any) {
        when (kind) {
            0 -> {
                val mapView = target as MapView
                val mapType = second as MapType
                Logger2.info("Updating map type")
                val mapScene = mapView.getMapScene()
                // Picks the scene from the map type and night mode. NORMAL loads night.json at
                // night and day.json by day. Every other type loads hybrid-night.json or
                // hybrid-day.json.
                val sceneFile = when (mapType) {
                    MapType.NORMAL -> if (ZoneMode.isNight()) "night.json" else "day.json"
                    else -> if (ZoneMode.isNight()) "hybrid-night.json" else "hybrid-day.json"
                }
                mapScene.loadScene(sceneFile, SceneLoadHandler(1))
            }

            1 -> {
                val composer = first as Composer
                SectionContent(target as SectionModel, composer, updateChangedFlags(1))
            }

            else -> {
                val composer = first as Composer
                ActionButton(target as () -> Unit, composer, updateChangedFlags(1))
            }
        }
    }
}
