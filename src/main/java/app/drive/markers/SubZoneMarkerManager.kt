/*
 * Draws sub-zone polygons and text label markers on a map, rebuilding them when setMarkers
 * receives a new feature list. Each setMarkers run holds a mutex, calls setMarkersVisible(false),
 * builds a new polygon layer inside onIO, and turns the features into label entries that
 * setLabelMarkers then places. Labels are kept in markersByKey by key, so a repeat call reuses
 * existing markers and only calls h on them. Rendered label bitmaps are cached by label text.
 * zones, currentCollection and markerGroup hold the latest state, which updateSelection,
 * setMarkersVisible and setClickListener read.
 */
package app.drive.markers

import app.api2.TextRenderer
import app.api2.doOnMain
import app.map.state.SubZoneAddressFeature
import app.map.state.toGoogleLatLng
import app.map.toMarkers
import app.maps.MapHandler
import app.maps.MapScreen
import app.maps.createGeoJsonLayer
import app.resources.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.LruCache
import com.google.android.gms.maps.model.LatLngBounds
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ui.DpConverter
import java.util.Collections
import kotlin.math.roundToInt

/**
 * Entry point for adding markers on the map.
 */
class SubZoneMarkerManager(
    private val markerManager: MapScreen,
    private val map: O6.b_2,
    private val context: Context,
    private val coroutineScope: CoroutineScope
) : MarkerCollectionManager, nf.a_2 {

    /**
     * Null before the first setLabelMarkers and after clear; setClickListener and updateSelection
     * then do nothing.
     */
    private var currentCollection: q9.d_2.a_2? = null
    private var markerGroup: j9.G_2? = null
    /**
     * When a different key arrives, every marker of the old collection is passed to c and
     * markersByKey is emptied.
     */
    private var currentKey: String? = null
    /**
     * Serializes whole setMarkers runs, so two launches cannot interleave their writes to
     * markerGroup, zones and markersByKey.
     */
    private val setMarkersMutex = Mutex()

    // Resolved from the component's own Koin scope when it has one, else from the global Koin instance
    private val labelStyles: DpConverter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: nf.a_2 = this@SubZoneMarkerManager
        if (component is nf.b_2) {
            component.scope.a(null, DpConverter::class, null)
        } else {
            (getKoin().f as wf.b_2).b.a(null, DpConverter::class, null)
        }
    }
    private val coroutineConfig: CoroutineConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: nf.a_2 = this@SubZoneMarkerManager
        if (component is nf.b_2) {
            component.scope.a(null, CoroutineConfig::class, null)
        } else {
            (getKoin().f as wf.b_2).b.a(null, CoroutineConfig::class, null)
        }
    }

    // Holding the data for the markers
    private var zones: List<SubzoneMarker> = emptyList()

    /**
     * sizeOf returns the label bitmap size in kilobytes, so the limit is an eighth of the heap in
     * kilobytes.
     */
    private val bitmapCache = object : LruCache<String, Q6.b_2>(Runtime.getRuntime().maxMemory().toInt() / 1024 / 8) {
        // Width times height times 4 bytes (ARGB_8888), in KB. For example, a label measuring 70px
        // plus padding 30 gives 100, and with textSize 42px that is 100*42*4/1024 = 16. A tiny
        // label is floored to 1, so every entry counts against the limit.
        override fun sizeOf(key: String, bitmap: Q6.b_2): Int {
            return ((textPaint.measureText(key).toInt() + padding) * textSize.toInt() * 4 / 1024).coerceAtLeast(1)
        }

        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Q6.b_2, newValue: Q6.b_2?) {}

        // LruCache calls this on a miss, so bitmapCache[label] always yields a value. The bitmap
        // is the label width plus padding wide and textSize tall, and it is cleared to transparent
        // before the text is drawn.
        override fun create(key: String): Q6.b_2 {
            val bitmap = Bitmap.createBitmap(textPaint.measureText(key).toInt() + padding, textSize.toInt(), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.TRANSPARENT)
            return K6.i5_2.t(
                TextRenderer.renderText(
                    context, bitmap, key, textSize,
                    R.color.primary_text, typeface
                )
            )
        }
    }

    /**
     * Lets repeated setMarkers calls reuse markers instead of adding duplicates. It is emptied by
     * clear and by a group key change.
     */
    private val markersByKey = mutableMapOf<String, Q6.m_2>()

    /**
     * Evaluated during construction, so labelStyles is resolved then. bitmapCache reads this only
     * inside sizeOf and create, which run after construction.
     */
    private val textSize: Float = labelStyles.dpToPx(14f)
    private val padding: Int = 30
    private val typeface: Typeface = Typeface.create("montserrat", Typeface.BOLD)

    /**
     * Must stay below typeface and textSize: initializers run top to bottom, and an earlier read
     * would see null and 0.
     */
    private val textPaint = TextPaint().apply {
        typeface = this@SubZoneMarkerManager.typeface
        textSize = this@SubZoneMarkerManager.textSize
    }

    /**
     * The listener is cast to MapHandler, so any other listener type throws. Nothing is stored
     * while currentCollection is null.
     */
    override fun setClickListener(clickListener: O6.b_2.j_2) {
        currentCollection?.c = clickListener as MapHandler
    }

    override fun setMarkersVisible(visible: Boolean) {
        if (visible) markerGroup?.b() else markerGroup?.d()
    }

    /**
     * h gets true only when selection is true and the marker's b() is a current zone key. For
     * example, with keys {A, B} and selection true, A gets true and C gets false.
     */
    override fun updateSelection(selection: Boolean) {
        val updatedZoneCodes = zones.map { it.key }

        currentCollection?.let { Collections.unmodifiableCollection(it.a) }?.forEach { marker ->
            marker.h(selection && updatedZoneCodes.contains(marker.b()))
        }
    }

    /**
     * Only drops references. Nothing is called on the markers or the collection, and zones and
     * currentKey keep their values.
     */
    override fun clear() {
        markerGroup = null
        currentCollection = null
        markersByKey.clear()
    }

    override fun setMarkers(sets: List<SubZoneAddressFeature>, hasFocus: Boolean, zoneMatch: Boolean) {
        // launch returns at once; the body runs later, after any earlier run has released the
        // mutex.
        coroutineScope.launch { setMarkersMutex.withLock {
            setMarkersVisible(false)

            val labels = coroutineConfig.onIO {
                val resources = context.resources

                // A fresh layer is built on every call and replaces markerGroup below.
                val polygons = createGeoJsonLayer(map, markerManager)
                for (polygon in sets) {
                    val polyPoints =
                        polygon.coordinates.map { coord ->
                            coord.toGoogleLatLng()
                        }

                    val bounds = LatLngBounds(polygon.bounds.southWest.toGoogleLatLng(), polygon.bounds.northEast.toGoogleLatLng())
                    // Each feature becomes one item: one ring of its coordinates, its featureId
                    // and its bounds.
                    val googleGeoItems = t9.b_2(t9.l_2(listOf(polyPoints)), polygon.featureId, null, bounds)
                    polygons.a(googleGeoItems)
                }

                // Fills the areas with translucent ruby and draws no stroke
                val clusterRenderer = polygons.s as t9.n_2
                val style = clusterRenderer.f
                val strokeColor1 = resources.getColor(R.color.ruby, null)
                // The alpha argument is (255 / 5f).roundToInt() = 51, one fifth of 255.
                val fillColor = r2.a_2.g(strokeColor1, (255 / 5f).roundToInt())
                style.c.Y = fillColor
                style.b()
                style.c.A = 0f
                style.b()

                this@SubZoneMarkerManager.markerGroup = polygons
                if (hasFocus) {
                    // markerGroup is read when this runs on main, so it targets whichever group is
                    // current at that moment.
                    doOnMain { markerGroup?.b() }
                }

                sets.toMarkers()
            }
            // Runs after the onIO block and still under the mutex, so label placement from
            // separate calls never overlaps.
            setLabelMarkers("single-markers-list", labels, zoneMatch)
        } }
    }

    private suspend fun buildLabelsCollection(
        markerCollection: q9.d_2.a_2,
        labels: List<SubzoneMarker>,
        zoneMatch: Boolean
    ) {
        // If labels repeats a key, the first entry creates the marker and the later one only calls
        // h on it.
        for (map in labels) {
            val existingMarker = markersByKey[map.key]
            if (existingMarker != null) {
                existingMarker.h(zoneMatch)
                continue
            }

            // The cache is keyed by label text, so sub-zones that share a label share one bitmap.
            val bitmap = coroutineConfig.onIO { bitmapCache[map.label] }

            val marker = markerCollection.d(Q6.n_2().apply {
                f = map.position
                X = bitmap
                w0 = zoneMatch
                x0 = true
                map.rotation?.toFloat()?.let { y0 = it }
                Y = 0.5f
                Z = 0.5f
            })

            // updateSelection and the orphan filter compare b() of markers against these keys.
            marker.g(map.key)
            markersByKey[map.key] = marker
        }
    }

    private suspend fun setLabelMarkers(key: String, labels: List<SubzoneMarker>, zoneMatch: Boolean) {
        val groupKey = key

        if (currentKey != null && currentKey != groupKey) {
            for (marker in currentCollection?.let { Collections.unmodifiableCollection(it.a) }.orEmpty()) {
                currentCollection?.c(marker)
            }
            markersByKey.clear()
        }
        currentKey = groupKey


        // H is called only when E returns null for the key.
        val markerCollection = markerManager.E(groupKey) ?: markerManager.H(groupKey)
        currentCollection = markerCollection
        zones = labels

        val zoneCodes = hashSetOf<String>()
        for (label in labels) {
            zoneCodes += label.key
        }
        // Markers whose b() is not among the new keys get h(false) but stay in markersByKey. For
        // example, old {A, B} and new {B, C}: A gets h(false), B is reused, and C is created.
        val orphanMarkers = markersByKey.values.filter {
            !zoneCodes.contains(it.b())
        }
        for (orphanMarker in orphanMarkers) {
            orphanMarker.h(false)
        }

        doOnMain { buildLabelsCollection(markerCollection, labels, zoneMatch) }

        // Reapplied because setClickListener writes only to currentCollection, which may have just
        // changed.
        markerManager.mapEventListener?.let { this.setClickListener(it) }
    }
}
