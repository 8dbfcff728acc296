/*
 * Keeps the stop, entry point, driver, terminal and selection markers on a Google map in step with
 * lists pushed in from outside. Every marker goes into one named marker collection and every
 * circle into one named circle collection, so clear() can wipe them together. addStopMarkers
 * compares incoming StopLocations with markerInfosById by id: new stops get their markers created,
 * mostly by coroutines launched on the supplied scope, and changed stops get only the differing
 * parts updated. Selection state (selectedMarkerId, locationMarker, headingMarker, routeOverlay)
 * is shared by setTag, selectMarker, release and refresh, and a location or door change of the
 * selected stop runs selectMarker again. selectMarker only acts on ids that have already passed
 * through addStopMarkers.
 */
package app.drive.markers

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import app.map.marker.DoorMarkerInfo
import app.map.marker.DriverMarkerInfo
import app.map.marker.EntryPointMarkerInfo
import app.map.marker.MarkerModifier
import app.map.marker.MarkerType
import app.map.marker.NextStopMarkerInfo
import app.map.marker.SelectedMarkerInfo
import app.map.marker.StopLocation
import app.map.marker.TerminalMarkerInfo
import app.map.marker.toMarkerOptions
import app.map.marker.toMarkerOptionsWithIcon
import app.map.util.BitmapUtils
import app.maps.MapHandler
import app.maps.MapScreen
import app.maps.computeBounds
import app.maps.createGeoJsonLayer
import app.resources.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.collections.CircleManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.geojson.GeoJsonFeature
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonLineString
import com.talsatro.base.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.marker.MarkerCache
import map.marker.keyOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Manages the stop, entry point, driver and selection markers on the map.
 *
 * Adds, updates and removes stop markers, entry point markers, driver markers and the overlays of the next stop.
 */
internal class DriveMarkerLayer(
    private val markerManager: MapScreen,
    private val map: GoogleMap,
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : MarkerController, KoinComponent {

    //// Properties ////////////////////////////////////////////////////////////////////////////////////////////////////////////////// Properties ////

    /** Injected application configuration */
    private val appConfig by inject<AppConfig>()
    /** Injected marker cache */
    private val markerCache by inject<MarkerCache>()

    /** The circle overlay manager */
    private val overlayCollection = CircleManager(map)
    /** The identifier of the marker and circle collections */
    private val collectionId = "my-drive-markers"

    /** Entry point markers */
    private val pointMarkers = mutableListOf<Marker>();
    /** Driver markers */
    private val infoMarkers = mutableListOf<Marker>();

    /** Map of the displayed stop locations to their id */
    private val markerInfosById = mutableMapOf<Long, StopLocation>();
    /** Primary stop markers by stop id */
    private val primaryMarkers = mutableMapOf<Long, Marker>();
    /** Secondary (number) stop markers by stop id */
    private val secondaryMarkers = mutableMapOf<Long, Marker>();
    /** Group icon markers by stop id */
    private val iconMarkers = mutableMapOf<Long, Marker>();
    /** The currently selected marker id */
    private var selectedMarkerId: Long? = null

    /// Next Stop Properties ///

    /** The identifier of the next stop marker */
    private var nextStopId: Long? = null
    /** Marker of the terminal location */
    private var infoMarker: Marker? = null;
    /** Debug circle around the terminal location */
    private var centerCircle: Circle? = null
    /** Marker of the selected location */
    private var locationMarker: Marker? = null
    /** Door marker of the selected stop */
    private var headingMarker: Marker? = null

    // Dotted line from the selected location to its door
    private var routeOverlay: GeoJsonLayer? = null

    /**
     * Holds at most one next-stop marker at a time; a stop that carries a nextStop replaces it,
     * and nextStopId records which stop it follows.
     */
    private var nextStopMarker: Marker? = null
    // Shows the auto-deliver radius of the next stop.
    private var nextStopCircle: Circle? = null

    // Shows the auto-deliver inclusion radius of the next stop.
    private var nextStopHalo: Circle? = null

    /// Animations ///

    /** Spin animation */
    private val spinAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        // Runs the value from 0 to 360 at a constant rate over 10 seconds and repeats until
        // cancelled, handing each frame to MarkerAnimatorListener with 0; hideMarkers starts it
        // and show cancels it.
        interpolator = LinearInterpolator()
        duration = 10_000L
        addUpdateListener(MarkerAnimatorListener(this@DriveMarkerLayer, 0))
        repeatCount = ValueAnimator.INFINITE
    }

    /** Pulse animation */
    private val pulseAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        // Same 0 to 360 range as the spin animator but with a one-second period; dispose starts it
        // and onPause cancels it.
        interpolator = LinearInterpolator()
        duration = 1_000L
        addUpdateListener(PulseAnimatorListener(this@DriveMarkerLayer))
        repeatCount = ValueAnimator.INFINITE
    }

    //// Public Methods ////////////////////////////////////////////////////////////////////////////////////////////////////////// Public Methods ////

    /**
     * Updates a marker click listener.
     *
     * @param clickListener the Google map click listener
     */
    override fun setOnClickListener(clickListener: GoogleMap.OnMarkerClickListener) {
        // The listener is cast to MapHandler, so passing any other OnMarkerClickListener throws
        // ClassCastException; it is set on this layer's collection, so it covers only markers
        // added through getMarkerCollection.
        getMarkerCollection().setOnMarkerClickListener(clickListener as MapHandler)
    }

    /** Stops the spin animation. */
    override fun show() {
        // Cancel leaves the animated value where it stopped, and a later start() from hideMarkers
        // begins again at 0.
        spinAnimator.cancel()
    }

    //// Info Marker ///

    /**
     * Adds or moves the terminal marker and, in debug builds, the circle around it.
     *
     * @param markerInfo the terminal marker info
     */
    override fun addMarker(markerInfo: TerminalMarkerInfo) {
        // Only the update paths use this position; a newly created marker takes its position from
        // toMarkerOptionsWithIcon.
        val latLng = markerInfo.googleLatLng

        // Update center marker
        infoMarker.let {
            // The first call creates and tags the marker; later calls only move it, so the icon
            // and tag keep the info from the first call.
            if (it == null) {
                getMarkerCollection().addMarker(
                    markerInfo.toMarkerOptionsWithIcon(context, markerCache)
                ).apply {
                    // Stores the TerminalMarkerInfo on the marker so that code holding the marker
                    // can read it back.
                    tag = markerInfo
                    infoMarker = this
                }
            } else {
                it.setPosition(latLng)
            }
        }

        // Render the debug overlay if needed
        if (appConfig.isDebug) {
            // Created once with a 600 m radius (CircleOptions radius is in meters) in debug builds
            // only; later calls only recenter it.
            centerCircle.let {
                if (it == null) {
                    centerCircle = getOverlayCollection().addCircle(
                        CircleOptions().apply {
                            center(latLng)
                            radius(600.0)
                            strokeColor(context.getColor(R.color.marker_teal))
                            fillColor(context.getColor(R.color.marker_teal_alpha))
                            strokeWidth(5f)
                        }
                    )
                } else {
                    it.setCenter(latLng)
                }
            }
        }
    }

    /** Clears any added map markers. */
    override fun clear() {
        // Remove the selection marker
        refresh()

        // Clear collections
        getMarkerCollection().clear()
        // Removes every circle of this layer, including the debug circle and both next-stop
        // circles, so the fields below only drop stale references.
        getOverlayCollection().clear()

        // Reset fields
        infoMarker = null
        // The collection clears already removed these map objects; nulling the fields makes the
        // next addMarker, setTag or selectMarker take its creation branch.
        centerCircle = null
        headingMarker = null
        pointMarkers.clear()

        // Reset markers
        markerInfosById.clear()
        primaryMarkers.clear()
        secondaryMarkers.clear()
        iconMarkers.clear()

        // With these nulled, the next stop carrying a nextStop creates a fresh marker and circles
        // instead of moving removed ones.
        nextStopMarker = null
        nextStopCircle = null
        nextStopHalo = null

        // Remove the door route
        routeOverlay?.removeLayerFromMap()
    }

    /**
     * Synchronizes the stop markers with the given stop locations, adding, updating and removing markers as needed.
     *
     * @param markers the stop locations to show
     */
    override fun addStopMarkers(markers: List<StopLocation>) {
        // ids is a list, so each contains() call below is a linear scan.
        val ids = markers.map { it.id }

        // Stale entries are markers whose stop id is missing from the new list. Example: held ids
        // 1, 2, 3 and incoming ids 2, 3, 4 remove the markers of stop 1 here, and stop 4 is
        // created in the loop below.
        val primaryStale = primaryMarkers.filterKeys { !ids.contains(it) }
        primaryStale.forEach {
            getMarkerCollection().remove(it.value)
        }
        val secondaryStale = secondaryMarkers.filterKeys { !ids.contains(it) }
        secondaryStale.forEach {
            getMarkerCollection().remove(it.value)
        }
        val iconStale = iconMarkers.filterKeys { !ids.contains(it) }
        iconStale.forEach {
            getMarkerCollection().remove(it.value)
        }

        // Keys are dropped only after their markers are removed from the map, so no marker is left
        // on the map without a map entry.
        primaryMarkers.keys.removeAll(primaryStale.keys)
        secondaryMarkers.keys.removeAll(secondaryStale.keys)
        iconMarkers.keys.removeAll(iconStale.keys)
        // Forgetting the stored info means a stop id that comes back later counts as new and gets
        // fresh markers.
        markerInfosById.keys.retainAll(ids)

        // Remove next stop markers when no stop has a next stop
        if (!markers.any { it.nextStop != null }) {
            nextStopId = null
            nextStopMarker?.let {
                getMarkerCollection().remove(it)
                nextStopMarker = null
            }
            nextStopCircle?.let {
                getOverlayCollection().remove(it)
                nextStopCircle = null
            }
            nextStopHalo?.let {
                getOverlayCollection().remove(it)
                nextStopHalo = null
            }
        }

        for (stopInfo in markers) {
            val actual = markerInfosById.get(stopInfo.id)
            val nextInfo = stopInfo.nextStop
            val currInfo = stopInfo.info
            val number = stopInfo.number

            // A stop with no stored info counts as new; its primary marker, and its number marker
            // when shown, are created by launched coroutines, so they may not exist yet when this
            // call returns.
            if (actual == null) {
                launchTask(CreateStopMarkerCoroutine(this, stopInfo, stopInfo.id))
                if (number != null && number.showNumber) {
                    launchTask(
                        CreateStopMarkerNestedCoroutine(
                            this, number, stopInfo, stopInfo.id
                        )
                    )
                }
                if (stopInfo.group != null) {
                    // The group icon marker is added synchronously, uses the group's z-index and
                    // an icon from the marker cache, and is tagged with the stop's info.
                    iconMarkers[stopInfo.id] =
                        getMarkerCollection()
                            .addMarker(
                            stopInfo.group.toMarkerOptions().apply {
                                zIndex(stopInfo.group.zIndex)
                                icon(
                                    markerCache.getBitmapDescriptorAsync(
                                        context,
                                        stopInfo.group.type,
                                        MarkerModifier.create()
                                    )
                                )
                            }
                        ).apply {
                            setTag(currInfo)
                        }
                }
                // A new stop carrying a nextStop replaces any existing next-stop marker and
                // circles; if several new stops carry one, the last in the list wins.
                if (nextInfo != null) {
                    nextStopMarker?.let { getMarkerCollection().remove(it) }
                    nextStopCircle?.let { getOverlayCollection().remove(it) }
                    nextStopHalo?.let { getOverlayCollection().remove(it) }
                    nextStopCircle = null
                    nextStopHalo = null
                    nextStopId = nextInfo.id
                    nextStopMarker = getMarkerCollection().addMarker(
                        nextInfo.toMarkerOptionsWithIcon(context, markerCache)
                    )
                    addStopCircles(nextInfo)
                }
                // The info is stored right away, so the next call compares against it; continue
                // skips change detection for new stops.
                markerInfosById[stopInfo.id] = stopInfo;
                continue
            }
            // Handle marker updates
            val changes = mutableListOf<StopLocation.Change>()
            val prevInfo = actual.info
            // Coordinates are compared with exact equality, so any difference in the doubles
            // counts as a move.
            if (prevInfo.lat != currInfo.lat || currInfo.lon != prevInfo.lon) {
                changes.add(StopLocation.Change.LOCATION)
            }
            if (prevInfo.type != currInfo.type ||
                prevInfo.name != currInfo.name ||
                prevInfo.address != currInfo.address
            ) {
                changes.add(StopLocation.Change.TYPE)
            }
            if (prevInfo.sequence != currInfo.sequence) {
                changes.add(StopLocation.Change.SEQUENCE)
            }
            if (prevInfo.keyOf != currInfo.keyOf) {
                changes.add(StopLocation.Change.SID)
            }
            if (prevInfo.hidden != currInfo.hidden) {
                changes.add(StopLocation.Change.HIDDEN)
            }
            if (prevInfo.classification != currInfo.classification) {
                changes.add(StopLocation.Change.CLASSIFICATION)
            }
            val prevDoor = actual.door
            val currDoor = stopInfo.door
            // Both door coordinates are compared null-safely, so a door that appears or disappears
            // also counts. Example: stored door null and new door at lat 1.0 gives null != 1.0 and
            // adds DOOR_LOCATION once.
            if ((prevDoor?.lat != currDoor?.lat)) {
                changes.add(StopLocation.Change.DOOR_LOCATION)
            } else if ((prevDoor?.lon != currDoor?.lon)) {
                changes.add(StopLocation.Change.DOOR_LOCATION)
            }
            // Uses equals, so any difference in the next-stop info, including becoming null,
            // records NEXT_STOP.
            if (actual.nextStop != nextInfo) {
                changes.add(StopLocation.Change.NEXT_STOP)
            }
            if (actual.number != number) {
                changes.add(StopLocation.Change.NUMBER_VISIBILITY)
            }
            // Unchanged stops keep their stored info and markers untouched.
            if (changes.isEmpty()) {
                continue
            }
            // Stored before the changes are applied, so selectMarker calls below read the new info
            // and door.
            markerInfosById.put(stopInfo.id, stopInfo)
            // These can be null while the creation coroutines are still pending, which is why
            // every update below uses safe calls or null checks.
            val marker = primaryMarkers[stopInfo.id]
            val secondaryMarker = secondaryMarkers[stopInfo.id]
            val iconMarker = iconMarkers[stopInfo.id]
            for (change in changes) {
                val id = currInfo.id
                val latLng = currInfo.latLng;
                when (change) {
                    // Update location on change
                    StopLocation.Change.LOCATION -> {
                        marker?.setPosition(latLng)
                        secondaryMarker?.setPosition(latLng)
                        iconMarker?.setPosition(latLng)
                        // Running selection again moves the location marker and redraws the door
                        // route for the new position.
                        if (selectedMarkerId != null && id == selectedMarkerId) {
                            selectMarker(id)
                        }
                        // The next-stop marker and circles follow the stop only when this stop is
                        // the one recorded in nextStopId.
                        if (nextStopId != null && id == nextStopId) {
                            nextStopMarker?.setPosition(latLng)
                            nextStopCircle?.setCenter(latLng)
                            nextStopHalo?.setCenter(latLng)
                        }
                    }

                    // Reselect stop marker on door location change
                    StopLocation.Change.DOOR_LOCATION -> {
                        if (selectedMarkerId != null && id == selectedMarkerId) {
                            selectMarker(id)
                        }
                    }

                    // Update markers on type change
                    StopLocation.Change.TYPE -> {
                        // The icon update runs in a coroutine, while the z-index below is set at
                        // once.
                        launchTask(
                            StopMarkerUpdateCoroutine(
                                marker, this, currInfo
                            )
                        )
                        marker?.setZIndex(currInfo.type.zIndex)
                        // The secondary marker's z-index depends on the stop type
                        if (secondaryMarker != null) {
                            // Example: a COMPLETED or REJECTED stop gives the number marker the
                            // STOP_ACTIVE z-index; any other type gives it the STOP z-index.
                            secondaryMarker.setZIndex(
                                when (currInfo.type) {
                                    MarkerType.COMPLETED, MarkerType.REJECTED -> MarkerType.STOP_ACTIVE.zIndex
                                    else -> MarkerType.STOP.zIndex
                                }
                            )
                        }
                    }

                    // Show stop label based on classification
                    StopLocation.Change.CLASSIFICATION -> {
                        // A label is drawn only when the new classification has one; losing a
                        // label starts no work here.
                        if (currInfo.hasLabel) {
                            launchTask(
                                StopMarkerLabelCoroutine(
                                    secondaryMarker, this, currInfo
                                )
                            )
                        }
                    }

                    // Update stop icon on hidden change
                    StopLocation.Change.HIDDEN -> {
                        launchTask(
                            StopMarkerIconCoroutine(
                                marker, this, currInfo
                            )
                        )
                    }

                    // Update the next stop details
                    StopLocation.Change.NEXT_STOP -> {
                        // A stop losing its nextStop does nothing here; the next-stop overlays are
                        // removed only by the check before this loop.
                        if (nextInfo != null) {
                            val nextStopMarker = nextStopMarker
                            if (nextStopMarker != null) {
                                // The existing marker is reused: it moves to the stop's own
                                // position, its icon comes from nextInfo.type, and the circles are
                                // recentered while their radii stay as they were.
                                nextStopMarker.setPosition(latLng);
                                nextStopMarker.setIcon(markerCache.getBitmapDescriptorAsync(context, nextInfo.type, MarkerModifier.create()));
                                nextStopCircle?.setCenter(latLng);
                                nextStopHalo?.setCenter(latLng);
                            } else {
                                this.nextStopMarker = getMarkerCollection().addMarker(
                                    nextInfo.toMarkerOptionsWithIcon(context, markerCache)
                                );
                                // With no next-stop marker yet, one is created from nextInfo along
                                // with any circles its flags allow.
                                addStopCircles(nextInfo);
                            }
                            this.nextStopId = id
                        }
                    }

                    // Show or remove number marker on number visibility change
                    StopLocation.Change.NUMBER_VISIBILITY -> {
                        // A number marker is created only when none exists and the number is
                        // shown, and removed only when the number is null; a number with
                        // showNumber false leaves an existing marker in place.
                        if (secondaryMarker == null && (number != null && number.showNumber)) {
                            launchTask(
                                StopMarkerRouteCoroutine(
                                    layer = this,
                                    stopMarker = number,
                                    shiftInfo = stopInfo,
                                    stopId = stopInfo.id
                                )
                            )
                        } else if (secondaryMarker != null && number == null) {
                            getMarkerCollection().remove(secondaryMarker)
                            secondaryMarkers.remove(stopInfo.id)
                        }
                    }

                    // Update marker on sequence change
                    StopLocation.Change.SEQUENCE -> {
                        // A sequence change refreshes the primary marker through a coroutine.
                        launchTask(
                            NextStopMarkerCoroutine(
                                marker = marker,
                                layer = this,
                                stopInfo = currInfo
                            )
                        )
                    }

                    // Update marker on sid change
                    StopLocation.Change.SID -> {
                        // A change of keyOf refreshes the primary marker's text through a
                        // coroutine.
                        launchTask(
                            StopMarkerTextCoroutine(
                                marker, this, currInfo
                            )
                        )
                    }
                }
            }
        }
        // Logs the marker cache's bitmap hit and miss counts after each sync.
        Timber.i(
            "Hits: ".plus(
                markerCache.bitmapCache.hitCount()
            ).plus(" Misses: ".plus(markerCache.bitmapCache.missCount()))
        )
    }

    /** Starts the spin animation. */
    override fun hideMarkers() {
        // Also called when a new location marker is created in selectMarker and in setTag, so
        // selecting starts the spin.
        spinAnimator.start()
    }

    /** Hides the door marker and removes the door route. */
    override fun release() {
        // Only hides the door marker and removes the route; the location marker stays until
        // refresh() removes it.
        headingMarker?.isVisible = false
        routeOverlay?.removeLayerFromMap()
    }

    /**
     * Replaces the entry point markers.
     *
     * @param points the entry points to show
     */
    override fun addRoutes(points: List<EntryPointMarkerInfo>) {
        // Replacing all entry point markers at once keeps pointMarkers equal to the markers on the
        // map.
        pointMarkers.forEach {
            getMarkerCollection().remove(it)
        }
        pointMarkers.clear()
        points.forEach {
            getMarkerCollection()
                .addMarker(it.toMarkerOptionsWithIcon(context, markerCache))
                .also { marker ->
                    if (marker != null) {
                        // A null result from addMarker is skipped, so the list tracks only markers
                        // that were added.
                        pointMarkers.add(marker)
                    }
                }
        }
    }

    /** Stops the pulse animation. */
    override fun onPause() {
        // Cancels the pulse that dispose() starts.
        pulseAnimator.cancel()
    }

    /**
     * Selects the given stop or location on the map.
     *
     * @param info the selected marker info
     */
    override fun setTag(info: Any) {
        // StopLocation goes through selectMarker; TerminalMarkerInfo and app.map.marker.Marker get
        // only a location marker; any other type is ignored.
        if (info is StopLocation) {
            selectMarker(info.id)
        } else if (info is TerminalMarkerInfo) {
            // Clearing the stop selection stops later addStopMarkers changes from selecting a stop
            // again.
            selectedMarkerId = null
            locationMarker.let {
                if (it == null) {
                    locationMarker = getMarkerCollection().addMarker(
                        SelectedMarkerInfo(
                            lat = info.lat, lon = info.lon
                        ).toMarkerOptionsWithIcon(context, markerCache)
                    );
                    // The door marker starts at the terminal's own position and is hidden at once;
                    // selectMarker's update branch can later move it and show it.
                    headingMarker = getMarkerCollection().addMarker(
                        DoorMarkerInfo(
                            id = info.id,
                            type = MarkerType.DOOR,
                            lat = info.lat,
                            lon = info.lon
                        ).toMarkerOptionsWithIcon(context, markerCache)
                    );
                    headingMarker?.setVisible(false); routeOverlay?.removeLayerFromMap();
                } else {
                    // An existing location marker is moved, and the door marker and route of any
                    // earlier stop selection are hidden.
                    val latLng = info.googleLatLng; it.setPosition(latLng); headingMarker?.isVisible = false; routeOverlay?.removeLayerFromMap();
                }
            }
        } else if (info is app.map.marker.Marker) {
            // Same handling as the terminal branch, except that no door marker is created here.
            selectedMarkerId = null
            locationMarker.let {
                if (it == null) {
                    locationMarker = getMarkerCollection().addMarker(
                        SelectedMarkerInfo(
                            lat = info.lat, lon = info.lon
                        ).toMarkerOptionsWithIcon(context, markerCache)
                    );
                    routeOverlay?.removeLayerFromMap()
                    // Starts the spin animation, as on first creation in selectMarker.
                    hideMarkers()
                } else {
                    val latLng = info.googleLatLng;
                    it.setPosition(latLng);
                    headingMarker?.isVisible = false;
                    routeOverlay?.removeLayerFromMap()
                }
            }
        }
    }

    /** Removes the selected location marker. */
    override fun refresh() {
        // Reset selected location
        locationMarker?.remove()
        // headingMarker is kept; with locationMarker null, the next selection takes the creation
        // branch again.
        locationMarker = null
    }

    /** Starts the pulse animation. */
    override fun dispose() {
        // Starts the pulse that onPause() cancels.
        pulseAnimator.start()
    }

    /**
     * Replaces the driver markers.
     *
     * @param markers the list of shift drivers
     */
    override fun addClusters(markers: List<DriverMarkerInfo>) {
        // The driver list is replaced as a whole, so markers of drivers missing from the new list
        // disappear.
        infoMarkers.forEach {
            getMarkerCollection().remove(it)
        }
        infoMarkers.clear()
        markers.forEach { info ->
            getMarkerCollection()
                .addMarker(
                    info.toMarkerOptions().apply {
                        // The text colour is one of two fixed ARGB ints chosen by isActive, and
                        // the bitmap is built synchronously with createTextBitmap.
                        val textColor = if (info.isActive) -16219585 else -10788498
                        icon(
                            BitmapUtils.toDescriptor(
                                markerCache.createTextBitmap(
                                    context, info.type, info.initials, MarkerModifier.create(
                                        primaryColor = textColor, secondaryColor = 0xFFFFFFFF.toInt(), textHashCode = info.initials.hashCode()
                                    )
                                )
                            )
                        )
                    }
                ).also { marker ->
                    if (marker != null) {
                        // Each driver marker is tagged with its DriverMarkerInfo.
                        infoMarkers.add(marker)
                        marker.setTag(info)
                    }
                }
        }
    }

    /**
     * Removes the old door route and draws a dotted line to the door if there is one.
     *
     * @param from the target location that shows the stop address
     * @param to the door location
     */
    private fun drawDoorRoute(from: LatLng, to: LatLng?) {
        // The old route is always removed first, so a null door just erases the line.
        routeOverlay?.removeLayerFromMap()
        if (to == null) {
            return
        }
        // Render dotted line from center to door
        val latLngs = listOf(from, to)

        // Builds a new GeoJSON layer that holds one two-point line string from the stop to its
        // door, with bounds computed from those two points.
        routeOverlay = map.createGeoJsonLayer(markerManager).apply {
            addFeature(
                GeoJsonFeature(
                    GeoJsonLineString(latLngs, null), "door_location", null, latLngs.computeBounds()
                )
            )
            defaultLineStringStyle.apply {
                // Draws the line as dots with 8-pixel gaps, 5 pixels wide.
                setPattern(
                    listOf(
                        Dot(), Gap(8f)
                    )
                )
                color = context.getColor(R.color.red_500)
                width = 5.0f
            }
            addLayerToMap()
        }
    }

    /**
     * Selects the stop with the given id and shows its location and door markers.
     *
     * @param targetId the id of the stop to select
     */
    private fun selectMarker(targetId: Long) {
        // An id that addStopMarkers has not stored returns without changing the selection.
        val stopInfo = markerInfosById[targetId] ?: return
        val currInfo = stopInfo.info;
        val targetLatLng = currInfo.latLng
        val doorLatLng = stopInfo.door?.googleLatLng;
        // Recording the id lets addStopMarkers select it again when the stop's location or door
        // changes.
        selectedMarkerId = targetId;
        locationMarker.let {
            if (it == null) {
                locationMarker = getMarkerCollection().addMarker(
                    SelectedMarkerInfo(
                        lat = currInfo.lat,
                        lon = currInfo.lon
                    ).toMarkerOptionsWithIcon(
                        context, markerCache
                    )
                );
                // With a door, the door marker is visible at the door; without one, a hidden door
                // marker is placed at the stop so the update branch can move and show it later.
                if (stopInfo.door != null) {
                    headingMarker = getMarkerCollection().addMarker(
                        stopInfo.door.toMarkerOptionsWithIcon(context, markerCache)
                    );
                } else {
                    headingMarker = getMarkerCollection().addMarker(
                        DoorMarkerInfo(
                            id = currInfo.id,
                            type = MarkerType.DOOR,
                            lat = currInfo.lat,
                            lon = currInfo.lon
                        ).toMarkerOptionsWithIcon(context, markerCache)
                    ).apply {
                        setVisible(false)
                    }
                }
                // On first selection the route is drawn, or only erased when there is no door, and
                // the spin animation starts.
                drawDoorRoute(targetLatLng, doorLatLng); hideMarkers()
            } else {
                // On later selections the location marker is moved; a door marker is created if
                // missing, then shown at the door or hidden.
                it.setPosition(targetLatLng)
                if (headingMarker == null && stopInfo.door != null) {
                    headingMarker = getMarkerCollection().addMarker(
                        stopInfo.door.toMarkerOptionsWithIcon(context, markerCache)
                    )
                }
                if (doorLatLng != null) {
                    headingMarker?.setPosition(doorLatLng)
                    headingMarker?.isVisible = true
                } else {
                    headingMarker?.isVisible = false
                }
                drawDoorRoute(targetLatLng, doorLatLng)
            }
        }
    }

    /**
     * Returns the circle collection for the local identifier, creating it if needed.
     *
     * @return a google map circle collection
     */
    private fun getOverlayCollection(): CircleManager.Collection {
        // Gets the circle collection by the shared id, creating it on first use, so every circle
        // lands in the one collection that clear() wipes.
        return overlayCollection.getCollection(collectionId) ?: overlayCollection.newCollection(collectionId)
    }

    /**
     * Returns the marker collection for the local identifier, creating it if needed.
     *
     * @return a google map marker collection
     */
    private fun getMarkerCollection(): MarkerManager.Collection {
        // Same get-or-create for the marker collection held by the MapScreen, so every marker of
        // this layer can be cleared and clicked as one group.
        return markerManager.getCollection(collectionId) ?: markerManager.newCollection(collectionId)
    }

    private fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        // Work runs on the supplied scope, so cancelling that scope also cancels pending marker
        // creation and updates.
        coroutineScope.launch(block = block)
    }

    /** Adds the auto-deliver circles of the next stop if they are shown. */
    private fun addStopCircles(info: NextStopMarkerInfo) {
        val latLng = info.latLng;
        // Each circle is added only when its flag is set; with a flag off, the matching field
        // keeps whatever it held before.
        if (info.showAutoDeliverRadius) {
            nextStopCircle = getOverlayCollection().addCircle(
                CircleOptions().apply {
                    center(latLng)
                    radius(info.autoDeliverRadius)
                    strokeColor(context.getColor(R.color.marker_teal))
                    fillColor(context.getColor(R.color.marker_teal_alpha))
                    strokeWidth(5f)
                }
            );
        }
        // The halo uses the inclusion radius in meters and no stroke, unlike the 5-pixel-stroked
        // radius circle above.
        if (info.showAutoDeliverInclusionRadius) {
            nextStopHalo = getOverlayCollection().addCircle(
                CircleOptions().apply {
                    center(latLng)
                    radius(info.autoDeliverInclusionRadius)
                    strokeColor(context.getColor(R.color.marker_teal))
                    fillColor(context.getColor(R.color.marker_teal_alpha))
                    strokeWidth(0f)
                }
            );
        }
    }
}
