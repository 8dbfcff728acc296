/*
 * Keeps map annotations in one named collection in step with a list of marker models.
 * createMarkers compares the incoming list with two id-keyed maps: markerData holds the last
 * applied model for each id and mapMarkers holds the placed annotation. Ids missing from the input
 * are removed at once, new ids are added inside launched coroutines, and known ids get a new
 * position or a re-rendered icon. Icons are drawn from a composable into a bitmap that is cached
 * by marker type. clear empties the collection and both maps, so the next call treats every id as
 * new.
 */
package app.drive.markers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import map.marker.MarkerCache
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.map.marker.Marker as MapMarker
import app.drive.markers.MarkerManager.Collection as MarkerCollection
import common.measureSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapview.AnnotationPlugin
import mapview.MarkerClickListener
import app.map.marker.Marker
import app.map.marker.MarkerIcons
import app.map.marker.MarkerModifier
import markermodel.createMarkerOptions

class AnnotationMarkerManagerImpl(
    private val markerManager: AnnotationPlugin,
    private val coroutineScope: CoroutineScope,
    private val parent: ViewGroup,
    private val compositionContext: CompositionContext,
) : MarkerManager {
    /**
     * Holds the last applied model per id, which later calls compare against; an entry is written
     * only after its annotation exists, in the same coroutine.
     */
    private val markerData = mutableMapOf<Long, Marker>()
    /**
     * Holds the placed annotation per id; entries are added and removed together with markerData.
     */
    private val mapMarkers = mutableMapOf<Long, MapMarker>()

    override fun setClickListener(clickListener: MarkerClickListener) {
        getAnnotationCollection().setOnMarkerClickListener(clickListener)
    }

    /**
     * The input is the full wanted set, not a delta; for example, current ids {1,2,3} and input
     * ids [2,4] remove 1 and 3, check 2 for changes and add 4.
     */
    override fun createMarkers(markers: List<Marker>) {
        val markerIds = markers.map { it.id }
        // filterKeys builds a new map, so removing entries from mapMarkers inside the loop below
        // does not change the map being iterated.
        val deleteMarkersIds = mapMarkers.filterKeys { !markerIds.contains(it) }

        deleteMarkersIds.forEach {
            // The annotation is taken off the map before the references to it are dropped.
            it.value.remove()

            mapMarkers.remove(it.key)
            markerData.remove(it.key)
        }

        markers.forEach { marker ->
            val exitingMarker = markerData.get(marker.id)

            // No stored model means the id has no annotation yet, possibly because an add
            // coroutine from an earlier call has not run yet.
            if (exitingMarker == null) {
                coroutineScope.launch {
                    // Skips the add when an earlier launched coroutine has already placed this id,
                    // so one id never gets two annotations.
                    if (mapMarkers.containsKey(marker.id)) return@launch
                    val markerCollection = getAnnotationCollection()
                    val markerOptions = marker.createMarkerOptions().apply {
                        // The icon is set before addMarker, so the annotation appears with its
                        // final bitmap.
                        icon(marker.renderMarkerIcon())
                    }

                    val annotation = markerCollection.addMarker(markerOptions)
                    // Attaches the model itself to the annotation.
                    annotation.tag = marker
                    mapMarkers[marker.id] = annotation
                    markerData[marker.id] = marker
                }
            } else {
                // Only location and type are compared; a change in any other field of a known id
                // is neither applied nor stored.
                val markerUpdateType = mutableListOf<Marker.MarkerChange>()
                if (marker.latitude != exitingMarker.latitude || exitingMarker.longitude != marker.longitude) {
                    markerUpdateType.add(Marker.MarkerChange.LOCATION)
                }

                if (marker.type != exitingMarker.type) {
                    markerUpdateType.add(Marker.MarkerChange.TYPE)
                }

                // The stored model is replaced only when a compared field changed, so the next
                // call compares against what the map shows.
                if (markerUpdateType.isNotEmpty()) markerData[marker.id] = marker

                markerUpdateType.forEach {
                    when (it) {
                        Marker.MarkerChange.LOCATION -> mapMarkers[marker.id]?.position = marker.position

                        // A type change re-renders the icon in a coroutine; by the time it runs,
                        // clear or a later call may have removed the annotation, which the null
                        // check handles.
                        Marker.MarkerChange.TYPE -> coroutineScope.launch {
                            val existingMarker = mapMarkers[marker.id]
                            if (existingMarker == null) return@launch

                            existingMarker.setIcon(marker.renderMarkerIcon())
                        }
                    }
                }
            }
        }
    }

    /**
     * Resetting both maps together keeps them matched to the now empty collection.
     */
    override fun clear() {
        getAnnotationCollection().clear()
        markerData.clear()
        mapMarkers.clear()
    }

    /**
     * Looks up the collection by its fixed name and creates it on first use, so every caller works
     * on the same collection.
     */
    fun getAnnotationCollection(): MarkerCollection {
        return markerManager.getCollection("my-annotation-markers") ?: markerManager.newCollection(
            "my-annotation-markers",
        )
    }

    // Renders the marker composable off-screen once per cache key and reuses the bitmap afterwards
    private fun Marker.renderMarkerIcon(): BitmapDescriptor {
        // The key comes only from the marker type and a default modifier, so all markers of one
        // type share one cached bitmap.
        val markerKey = type.cacheKey(MarkerModifier.Factory.create())
        var bitmap = MarkerCache.bitmapCache[markerKey]

        if (bitmap == null) {
            val canvas = Canvas()

            val composeView = ComposeView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // Uses the parent composition context so the marker composable sees the
                // composition locals of the surrounding UI.
                setParentCompositionContext(compositionContext)
                setContent { MarkerIcons.drawMarker(this@renderMarkerIcon) }
            }

            // The view is attached to the parent so that its composition can run before it is
            // measured and drawn.
            parent.addView(composeView)
            composeView.draw(canvas)
            composeView.measure(measureSpec, measureSpec)
            // A zero size would make Bitmap.createBitmap fail, so the error is raised here with a
            // clearer message.
            if (composeView.measuredWidth == 0 || composeView.measuredHeight == 0) {
                throw IllegalStateException(
                    "The ComposeView was measured to have a width or height of zero. Make sure that the" +
                        " content has a non-zero size.",
                )
            }
            // Lays the view out at the origin with its measured size, so drawing covers all of the
            // content.
            composeView.layout(0, 0, composeView.measuredWidth, composeView.measuredHeight)
            // ARGB_8888 keeps alpha, so areas around the marker shape stay transparent on the map.
            bitmap = Bitmap.createBitmap(composeView.measuredWidth, composeView.measuredHeight, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = Canvas(bitmap)
            composeView.draw(bitmapCanvas)
            // The view is removed right after drawing; the bitmap keeps the pixels.
            parent.removeView(composeView)
            // Stored so later calls with the same key skip the whole render path.
            MarkerCache.bitmapCache.put(markerKey, bitmap)
        }

        // A descriptor is made on every call, including cache hits.
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
