/*
 * Draws navigation steps as one GeoJsonLayer per drawRoute call. The call hides the current layer
 * and builds a new one with a line feature for each step that decodes to two or more points. Each
 * line is styled with the route color and a 1.5 dp width, plus an optional arrow icon tinted to
 * match. The new layer is then stored and shown. setVisible acts only on the stored layer. clear
 * only forgets the layer, so later setVisible calls do nothing until the next draw.
 */
package app.drive.markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import app.R
import app.app.map.route.RouteStyle
import app.map.state.NavigationStepsState
import app.maps.MapScreen
import app.maps.computeBounds
import app.maps.createGeoJsonLayer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonLineString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.DpConverter
import util.polyline.decodePolyline

/**
 * A renderer for drawing a route on the map using a GeoJsonLayer.
 * It can draw arrows along the route.
 *
 * @param markerManager The MapScreen to use for creating the geo data layer.
 * @param map The map to add the layer to.
 * @param context The context for accessing resources.
 */
public class RouteRenderer(
    private val markerManager: MapScreen,
    private val map: GoogleMap,
    private val context: Context
) : RouteLayer, KoinComponent {

    /**
     * The layer of the last drawRoute call. It is null before the first draw and after clear.
     */
    private var routeGroup: GeoJsonLayer? = null
    private val pixelInfo by inject<DpConverter>()

    override fun setVisible(shouldShow: Boolean) {
        routeGroup?.apply {
            if (shouldShow) addLayerToMap() else removeLayerFromMap()
        }
    }

    override fun drawRoute(state: NavigationStepsState) {
        // Removes the previous layer from the map while it can still be reached, since the field
        // is overwritten below.
        setVisible(false)

        val resources = context.resources
        val routeColor = context.getColor(R.color.map_steps_color)
        val converter = pixelInfo
        val group = createGeoJsonLayer(map, markerManager)
        // The tinted arrow is built once per draw and shared by every step's style.
        val arrowDescriptor = if (state.showArrows) {
            // The cast requires map_arrow to resolve to a BitmapDrawable, and anything else throws
            // ClassCastException.
            val drawable = resources.getDrawable(R.drawable.map_arrow, null) as BitmapDrawable
            val source = drawable.bitmap
            val paint = Paint().apply {
                // SRC_IN keeps the arrow's alpha shape and fills it with the route color.
                colorFilter = PorterDuffColorFilter(routeColor, PorterDuff.Mode.SRC_IN)
            }
            val coloredBitmap = Bitmap.createBitmap(
                source.width,
                source.height,
                Bitmap.Config.ARGB_8888
            ).also {
                Canvas(it).drawBitmap(source, 0f, 0f, paint)
            }
            BitmapDescriptorFactory.fromBitmap(coloredBitmap)
        } else null

        state.steps.forEach { step ->
            val decoded = step.encodedPolyline.decodePolyline()
            // Empty or single-point polylines cannot form a line and are skipped without a
            // feature.
            if (decoded.size > 1) {
                // Each step gets its own style object holding the same color, width and arrow.
                val style = RouteStyle(arrowDescriptor).apply {
                    color = routeColor
                    width = converter.dpToPx(1.5f)
                }
                val routePath = GeoJsonLineString(decoded)
                // The step's sequence number becomes the feature id.
                val segmentId = step.sequence.toString()

                // The feature carries no properties and uses the bounding box of its decoded
                // points.
                val segment = GeoJsonFeature(
                    routePath,
                    segmentId,
                    null,
                    computeBounds(decoded)
                )
                segment.setLineStringStyle(style)
                group.addFeature(segment)
            }
        }

        // The field is set before showing so that setVisible(true) acts on the new layer.
        routeGroup = group
        setVisible(true)
    }

    override fun clear() {
        // Drops only the reference and leaves any layer currently added on the map.
        routeGroup = null
    }
}
