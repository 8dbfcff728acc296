/*
 * Keeps three pairs of start and end map markers (parking stop, delivery door and annotation) in
 * one shared marker collection, and joins each pair with a dotted teal GeoJSON line. The placement
 * methods move a pair's existing marker or add a new one, and the methods that place an end marker
 * draw the line once both ends exist. The drag listener installed by refresh lets the user pull an
 * end off a start. The first drag of a start marker with no end turns that marker into the end and
 * puts a fixed start back in its place. Later drags reshape the line, and each drag end passes a
 * copy of the marker's info, with the dropped coordinates, to the click listener.
 */
package app.drive.markers

import android.content.Context
import app.maps.MapScreen
import app.maps.computeBounds
import app.maps.createGeoJsonLayer
import app.map.marker.AnnotationMarkerInfo
import app.map.marker.DoorMarkerInfo
import app.map.marker.MarkerInfo
import app.map.marker.MarkerType
import app.map.marker.StopInfo
import app.map.marker.toMarkerOptionsWithIcon
import app.resources.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonLineString
import K6.i5_2
import map.marker.MarkerCache
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.DpConverter

/**
 * markerManager supplies the marker collections and is handed to createGeoJsonLayer; map is the
 * map each line layer is created on.
 */
class ParkingMarkerController(
    private val markerManager: MapScreen,
    private val map: GoogleMap,
    private val context: Context
) : MapOverlay, KoinComponent {
    /**
     * For each pair the class keeps the info last passed in next to the Marker drawn for it; the
     * drag listener compares a dragged marker with == against these fields to find its role.
     */
    private var parkingSpotPolyline: GeoJsonLayer? = null
    /**
     * Assigned only when a parking line is drawn; the drag callbacks call setGeometry on this
     * feature rather than building a new layer.
     */
    private lateinit var parkingSpotFeature: GeoJsonFeature
    private var annotationStartInfo: AnnotationMarkerInfo? = null
    private var annotationStartMarker: Marker? = null
    private var annotationEndInfo: AnnotationMarkerInfo? = null
    private var annotationEndMarker: Marker? = null
    private var annotationPolyline: GeoJsonLayer? = null
    private lateinit var annotationFeature: GeoJsonFeature
    /**
     * Set by setVisible; while true, the first-drag split of parking and annotation start markers
     * is skipped, while delivery markers still split.
     */
    private var updatesPaused = false
    private var deliveryStartInfo: DoorMarkerInfo? = null
    private var deliveryStartMarker: Marker? = null
    private var deliveryEndInfo: DoorMarkerInfo? = null
    private var deliveryEndMarker: Marker? = null
    private var deliveryPolyline: GeoJsonLayer? = null
    private lateinit var deliverySpotFeature: GeoJsonFeature
    /**
     * Called only from onMarkerDragEnd, with the dragged marker's info carrying its new
     * coordinates.
     */
    private var selectionListener: ((MarkerInfo) -> Unit)? = null
    private var parkingStartInfo: StopInfo? = null
    private var parkingStartMarker: Marker? = null
    private var parkingEndInfo: StopInfo? = null
    private var parkingEndMarker: Marker? = null

    /**
     * Passed to every toMarkerOptionsWithIcon call when a marker is first created.
     */
    private val addressLookup by inject<MarkerCache>()
    /**
     * Lazy, so it is resolved only when a drag swaps a marker's icon.
     */
    private val spotIconProvider: Lazy<DpConverter> = inject()

    /**
     * Every marker of this class lives in this one collection, so a single clear() removes them
     * all and one drag listener covers them all.
     */
    private val spotsLayerId = "parking-spots"

    /**
     * Returns the collection already registered under the id, and creates it only the first time.
     */
    private fun getSpotsLayer(): MarkerManager.Collection =
        markerManager.getCollection(spotsLayerId)
            ?: markerManager.newCollection(spotsLayerId)

    /**
     * Places the delivery start but draws no line; the line appears when removeRoute places the
     * end or when this start is first dragged.
     */
    override fun addRoute(originalDeliverySpotInfo: DoorMarkerInfo) {
        deliveryStartMarker?.run { setPosition(originalDeliverySpotInfo.googleLatLng) }
            ?: kotlin.run {
                deliveryStartMarker = getSpotsLayer().addMarker(originalDeliverySpotInfo.toMarkerOptionsWithIcon(context, addressLookup))
            }
        deliveryStartInfo = originalDeliverySpotInfo
    }

    /**
     * Places the annotation end and draws the line only if removeMarker has already placed the
     * start; called in the other order, no line shows until addMarker runs again or the start is
     * dragged.
     */
    override fun addMarker(markerInfo: AnnotationMarkerInfo) {
        annotationEndMarker?.run { setPosition(markerInfo.googleLatLng) }
            ?: kotlin.run {
                annotationEndMarker = getSpotsLayer().addMarker(markerInfo.toMarkerOptionsWithIcon(context, addressLookup))
            }
        if (annotationStartMarker != null && annotationEndMarker != null)
            drawAnnotationLine()
        annotationEndInfo = markerInfo
    }

    /**
     * Places the parking start without a line; removeItem or a first drag of this marker adds the
     * end and the line.
     */
    override fun addItem(originalStopInfo: StopInfo) {
        parkingStartMarker?.run { setPosition(originalStopInfo.googleLatLng) }
            ?: kotlin.run {
                parkingStartMarker = getSpotsLayer().addMarker(originalStopInfo.toMarkerOptionsWithIcon(context, addressLookup))
            }
        parkingStartInfo = originalStopInfo
    }

    /**
     * Marker references are nulled first, so later placement calls add fresh markers rather than
     * moving ones that the collection clear has taken off the map.
     */
    override fun clear() {
        parkingStartMarker = null
        deliveryStartMarker = null
        parkingEndMarker = null
        deliveryEndMarker = null
        annotationStartMarker = null
        annotationEndMarker = null
        getSpotsLayer().clear()

        parkingSpotPolyline?.removeLayerFromMap()
        deliveryPolyline?.removeLayerFromMap()
        annotationPolyline?.removeLayerFromMap()
    }

    /**
     * Removes the previous parking layer so each pair shows at most one line, then builds a new
     * layer holding a single start-to-end line string with its bounding box; both parking markers
     * are read with !!.
     */
    private fun drawParkingLine() {
        parkingSpotPolyline?.run {
            removeLayerFromMap()
        }
        parkingSpotPolyline = map.createGeoJsonLayer(markerManager).run {
            val points = listOf(
                parkingStartMarker!!.position,
                parkingEndMarker!!.position,
            )
            parkingSpotFeature = GeoJsonFeature(
                GeoJsonLineString(points),
                "parking_spot",
                null,
                computeBounds(points),
            )
            addFeature(parkingSpotFeature)
            // The default line-string style applies to this layer's line: a dot followed by a
            // 4-pixel gap, 5 pixels wide, in the teal marker colour.
            defaultLineStringStyle.let { style ->
                style.pattern = listOf(Dot(), Gap(4f))
                style.color = context.getColor(R.color.marker_teal)
                style.width = 5f
            }
            // Added to the map only after the feature and the style are set, so the line first
            // appears already styled.
            addLayerToMap()
            this
        }
    }

    /**
     * Annotation counterpart of drawParkingLine, called from addMarker and from the first drag of
     * the annotation start; both annotation markers are read with !!.
     */
    private fun drawAnnotationLine() {
        annotationPolyline?.run {
            removeLayerFromMap()
        }
        annotationPolyline = map.createGeoJsonLayer(markerManager).run {
            val points = listOf(
                annotationStartMarker!!.position,
                annotationEndMarker!!.position,
            )
            annotationFeature = GeoJsonFeature(
                GeoJsonLineString(points),
                "annotation_feature",
                null,
                computeBounds(points),
            )
            addFeature(annotationFeature)
            defaultLineStringStyle.let { style ->
                style.pattern = listOf(Dot(), Gap(4f))
                style.color = context.getColor(R.color.marker_teal)
                style.width = 5f
            }
            addLayerToMap()
            this
        }
    }

    /**
     * Same as drawParkingLine for the delivery pair. Both delivery markers must be non-null.
     */
    private fun drawDeliveryLine() {
        deliveryPolyline?.run { removeLayerFromMap() }
        deliveryPolyline = map.createGeoJsonLayer(markerManager).run {
            val points = listOf(
                deliveryStartMarker!!.position,
                deliveryEndMarker!!.position,
            )
            deliverySpotFeature = GeoJsonFeature(
                GeoJsonLineString(points),
                "delivery_spot",
                null,
                computeBounds(points),
            )
            addFeature(deliverySpotFeature)
            defaultLineStringStyle.let { style ->
                style.pattern = listOf(Dot(), Gap(4f))
                style.color = context.getColor(R.color.marker_teal)
                style.width = 5f
            }
            addLayerToMap()
            this
        }
    }

    /**
     * Places or moves the parking end, then redraws the line if the start exists; the info is
     * stored after the line is drawn.
     */
    override fun removeItem(markerInfo: StopInfo) {
        parkingEndMarker?.run { setPosition(markerInfo.googleLatLng) }
            ?: kotlin.run {
                parkingEndMarker = getSpotsLayer().addMarker(markerInfo.toMarkerOptionsWithIcon(context, addressLookup))
            }
        if (parkingStartMarker != null && parkingEndMarker != null) {
            drawParkingLine()
        }
        parkingEndInfo = markerInfo
    }

    /**
     * Places or moves the annotation start only; the line is drawn by addMarker or by the first
     * drag.
     */
    override fun removeMarker(marker: AnnotationMarkerInfo) {
        annotationStartMarker?.run { setPosition(marker.googleLatLng) }
            ?: kotlin.run {
                annotationStartMarker = getSpotsLayer().addMarker(marker.toMarkerOptionsWithIcon(context, addressLookup))
            }
        annotationStartInfo = marker
    }

    /**
     * Places the delivery end marker and draws the line if a start marker is already present.
     */
    override fun removeRoute(markerInfo: DoorMarkerInfo) {
        deliveryEndMarker?.run { setPosition(markerInfo.googleLatLng) }
            ?: kotlin.run {
                deliveryEndMarker = getSpotsLayer().addMarker(markerInfo.toMarkerOptionsWithIcon(context, addressLookup))
            }
        if (deliveryStartMarker != null && deliveryEndMarker != null) {
            drawDeliveryLine()
        }
        deliveryEndInfo = markerInfo
    }

    /**
     * Returns whatever was last set, or null if nothing has been set.
     */
    override fun getClickListener(): ((MarkerInfo) -> Unit)? = selectionListener

    /**
     * Replaces any earlier listener; passing null stops drag results from being reported.
     */
    override fun setClickListener(listener: ((MarkerInfo) -> Unit)?) {
        selectionListener = listener
    }

    /**
     * Each call sets a new drag listener on the shared collection, replacing the previous one;
     * until this is called, drags neither reshape lines nor reach the click listener.
     */
    override fun refresh() {
        getSpotsLayer().setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {
                // Only the first matching branch runs; after a split, the dragged Marker object is
                // held as the end marker, so its later callbacks match the end branches.
                when {
                    marker == parkingStartMarker -> {
                        // If an end already exists or updates are paused, this branch still
                        // matches but does nothing, so dragging the start leaves the line
                        // untouched.
                        if (parkingEndMarker == null && !updatesPaused) {
                            // On the first drag, the parking start marker becomes the parkingEnd marker.
                            parkingEndMarker = parkingStartMarker.apply {
                                this?.setIcon(
                                    i5_2.t(
                                        MarkerType.createIcon(
                                            MarkerType.SPOT_END,
                                            context,
                                            spotIconProvider.value,
                                        ),
                                    ),
                                )
                            }
                            // Then reset the start marker because it's immovable.
                            parkingStartMarker =
                                getSpotsLayer().addMarker(
                                    parkingStartInfo!!.copy(draggable = false).toMarkerOptionsWithIcon(context, addressLookup),
                                )
                            // The end info is the start info with the type changed; its
                            // coordinates stay those of the start until drag end reports a copy
                            // with the dropped position.
                            parkingEndInfo = parkingStartInfo?.copy(
                                type = MarkerType.SPOT_END,
                            )
                            // The line starts between the new fixed start and the dragged marker,
                            // then follows the drag through onMarkerDrag.
                            drawParkingLine()
                        }
                    }

                    marker == annotationStartMarker -> {
                        // Same split as the parking branch, using the annotation fields and
                        // drawAnnotationLine.
                        if (annotationEndMarker == null && !updatesPaused) {
                            // On the first drag, the annotation start marker becomes the annotationEnd marker.
                            annotationEndMarker = annotationStartMarker.apply {
                                this?.setIcon(
                                    i5_2.t(
                                        MarkerType.createIcon(
                                            MarkerType.SPOT_END,
                                            context,
                                            spotIconProvider.value,
                                        ),
                                    ),
                                )
                            }
                            // Then reset the start marker because it's immovable.
                            annotationStartMarker =
                                getSpotsLayer().addMarker(
                                    annotationStartInfo!!.copy(draggable = false).toMarkerOptionsWithIcon(context, addressLookup),
                                )
                            annotationEndInfo = annotationStartInfo?.copy(
                                type = MarkerType.SPOT_END,
                            )
                            drawAnnotationLine()
                        }
                    }

                    // Unlike the parking and annotation branches, this one does not check
                    // updatesPaused.
                    marker == deliveryStartMarker -> {
                        // On the first drag, the delivery start marker becomes the deliveryEnd marker.
                        if (deliveryEndMarker == null) {
                            deliveryEndMarker = deliveryStartMarker.apply {
                                this?.setIcon(
                                    i5_2.t(
                                        MarkerType.createIcon(
                                            MarkerType.DELIVERY_SPOT_END,
                                            context,
                                            spotIconProvider.value,
                                        ),
                                    ),
                                )
                            }
                            deliveryStartMarker = getSpotsLayer().addMarker(
                                deliveryStartInfo!!.copy(draggable = false).toMarkerOptionsWithIcon(context, addressLookup),
                            )
                            deliveryEndInfo = deliveryStartInfo?.copy(
                                type = MarkerType.DELIVERY_SPOT_END,
                            )

                            // Repeats the steps of drawDeliveryLine inline: drop the old layer,
                            // then build a dotted teal line from the new start to the dragged end.
                            deliveryPolyline?.run { removeLayerFromMap() }
                            deliveryPolyline = map.createGeoJsonLayer(markerManager).run {
                                val points = listOf(
                                    deliveryStartMarker!!.position,
                                    deliveryEndMarker!!.position,
                                )
                                deliverySpotFeature = GeoJsonFeature(
                                    GeoJsonLineString(points),
                                    "delivery_spot",
                                    null,
                                    computeBounds(points),
                                )
                                addFeature(deliverySpotFeature)
                                defaultLineStringStyle.let { style ->
                                    style.pattern = listOf(Dot(), Gap(4f))
                                    style.color = context.getColor(R.color.marker_teal)
                                    style.width = 5f
                                }
                                addLayerToMap()
                                this
                            }
                        }
                    }

                    // Resyncs the line to the current positions when an existing end is picked up.
                    marker == parkingEndMarker -> {
                        parkingSpotFeature.setGeometry(
                            GeoJsonLineString(
                                listOf(
                                    parkingStartMarker!!.position,
                                    parkingEndMarker!!.position,
                                ),
                            ),
                        )
                    }

                    // Runs only if a delivery start exists; otherwise there is no second point for
                    // the line.
                    marker == deliveryEndMarker -> {
                        deliveryStartMarker?.run {
                            deliverySpotFeature.setGeometry(
                                GeoJsonLineString(
                                    listOf(
                                        deliveryStartMarker!!.position,
                                        deliveryEndMarker!!.position,
                                    ),
                                ),
                            )
                        }
                    }

                    marker == annotationEndMarker -> {
                        annotationStartMarker?.run {
                            annotationFeature.setGeometry(
                                GeoJsonLineString(
                                    listOf(
                                        annotationStartMarker!!.position,
                                        annotationEndMarker!!.position,
                                    ),
                                ),
                            )
                        }
                    }
                }
            }

            // Called repeatedly during a drag; only end markers are handled, because a dragged
            // start has already been reassigned as the end in onMarkerDragStart.
            override fun onMarkerDrag(marker: Marker) {
                when (marker) {
                    parkingEndMarker -> {
                        // Replacing the feature's geometry makes the existing layer redraw the
                        // line to the marker's current spot, with no new layer created.
                        parkingSpotFeature.setGeometry(
                            GeoJsonLineString(
                                listOf(
                                    parkingStartMarker!!.position,
                                    parkingEndMarker!!.position,
                                ),
                            ),
                        )
                    }

                    deliveryEndMarker -> {
                        deliveryStartMarker?.run {
                            deliverySpotFeature.setGeometry(
                                GeoJsonLineString(
                                    listOf(
                                        deliveryStartMarker!!.position,
                                        deliveryEndMarker!!.position,
                                    ),
                                ),
                            )
                        }
                    }

                    annotationEndMarker -> {
                        annotationStartMarker?.run {
                            annotationFeature.setGeometry(
                                GeoJsonLineString(
                                    listOf(
                                        annotationStartMarker!!.position,
                                        annotationEndMarker!!.position,
                                    ),
                                ),
                            )
                        }
                    }
                }
            }

            // Example: a parking start at 52.0, 13.0 is split and dropped at 52.001, 13.002; the
            // dragged marker is now parkingEndMarker, so the listener gets parkingEndInfo of type
            // SPOT_END with those new coordinates.
            override fun onMarkerDragEnd(marker: Marker) {
                val markerInfo: MarkerInfo? = when (marker) {
                    parkingStartMarker -> parkingStartInfo?.copy(
                        lat = marker.position.latitude,
                        lon = marker.position.longitude,
                    )

                    parkingEndMarker -> parkingEndInfo?.copy(
                        lat = marker.position.latitude,
                        lon = marker.position.longitude,
                    )

                    deliveryStartMarker -> deliveryStartInfo?.copy(
                        lat = marker.position.latitude,
                        lon = marker.position.longitude,
                    )

                    deliveryEndMarker -> deliveryEndInfo?.copy(
                        lat = marker.position.latitude,
                        lon = marker.position.longitude,
                    )

                    annotationStartMarker -> annotationStartInfo?.copy(
                        lat = marker.position.latitude,
                        lon = marker.position.longitude,
                    )

                    annotationEndMarker -> annotationEndInfo?.copy(
                        lat = marker.position.latitude,
                        lon = marker.position.longitude,
                    )

                    else -> null
                }
                // Nothing is reported for markers outside the six roles, or when the matching info
                // is null.
                markerInfo?.let { selectionListener?.invoke(it) }
            }
        })
    }

    /**
     * Sets only the updatesPaused flag: true pauses the first-drag split for the parking and
     * annotation pairs, and nothing is shown or hidden here.
     */
    override fun setVisible(visible: Boolean) {
        updatesPaused = visible
    }
}
