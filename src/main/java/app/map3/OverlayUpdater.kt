/*
 * A multi-purpose two-argument callback chosen by kind. Kind 0 reshapes an existing
 * PolygonOverlayNode into a 600 m circle around a stored centre. Kinds 1 and 2 render a tab or
 * navigation composable. Any other kind renders a list item. For kinds other than 0, the first
 * argument must be a Composer and primary the matching model.
 */
package app.map3

import androidx.compose.runtime.Composer
import app.map.state.GeoLatLng
import app.navigation.ui.NavigationComposables
import app.navigation.ui.NavigationModel
import app.tabs.TabComposables
import app.tabs.TabModel
import app.ui.compose2.ListItemModel
import com.here.sdk.core.GeoCircle
import com.here.sdk.core.GeoPolygon
import app.map.state.toGeoCoordinates
import items.ItemComposables
import recompose.ComposerKeys

class OverlayUpdater : (Any, Any) -> Unit {
    val kind: Int
    val primary: Any?

    constructor(center: GeoLatLng) {
        this.kind = 0
        this.primary = center
    }

    constructor(primary: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.primary = primary
    }

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            // Only the geometry is replaced. The same MapPolygon stays in the scene with its
            // colours and outline, and it matches the 600 m circle from CircleCreator.
            0 -> (p1 as PolygonOverlayNode).also {
                val c = primary as GeoLatLng
                val geoCircle = GeoCircle(c.toGeoCoordinates(), 600.0)
                val changedGeoPolygon = GeoPolygon(geoCircle)
                it.polygon.geometry = changedGeoPolygon
            }
            1 -> (p1 as Composer).let { composer ->
                val flags = ComposerKeys.updateChangedFlags(1)
                TabComposables.tab(primary as TabModel, composer, flags)
            }
            2 -> (p1 as Composer).also { composer ->
                val flags = ComposerKeys.updateChangedFlags(1)
                NavigationComposables.navigation(primary as NavigationModel, composer, flags)
            }
            else -> (p1 as Composer).also { composer ->
                val flags = ComposerKeys.updateChangedFlags(9)
                ItemComposables.item(primary as ListItemModel, composer, flags)
            }
        }
    }
}
