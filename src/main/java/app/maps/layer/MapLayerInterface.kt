/*
 * Base for map layers holding raw items of type T, an output flow of List<R>, an updating flag and
 * a visibility flag. updateVisible stores the flag and hands a loadItems call to the map holder.
 * computeBounds passes updatingState to collectFlow, maps the items to coordinates with a caller's
 * selector, and widens their bounding box to the screen's shape. updateList, defined elsewhere,
 * sets items and then emits true.
 */
package app.maps.layer

import app.map.state.GCGeoBox as GeoBox
import app.map.state.GeoLatLng
import com.talsatro.base.config.AppConfig
import com.talsatro.ui.BaseViewModel
import app.api2.collectFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import ui.DpConverter
import app.scope.MapHolder
import kotlin.math.abs
import kotlin.math.cos

abstract class MapLayerInterface<T, R>(
    protected val layerHost: BaseViewModel
) : KoinComponent {

    private val appConfig: AppConfig by inject()

    private val displayMetrics: DpConverter by inject()

    internal val helper: MapHolder = MapHolder(layerHost)

    val itemsState: MutableStateFlow<List<R>> = MutableStateFlow(emptyList())
    var items: List<T> = emptyList()
    val updatingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    var visible: Boolean = true

    abstract suspend fun loadItems()

    /**
     * The flag is stored before the reload block is handed to helper, so loadItems can read the
     * new value.
     */
    fun updateVisible(isVisible: Boolean) {
        this.visible = isVisible
        helper.subscribe {
            loadItems()
        }
    }

    suspend fun computeBounds(selector: suspend (List<T>) -> List<GeoLatLng>): GeoBox {
        collectFlow(updatingState)
        var boundCoords: List<GeoLatLng>
        if (items.isEmpty()) {
            // No items yet: fall back to the default corners
            boundCoords = listOf(defaultCornerA, defaultCornerB)
        } else {
            val list = items.toList()
            boundCoords = selector.invoke(list)
        }
        // On tablets only 40% of the screen width is counted, so a screen 2000 px wide gives 800
        // px.
        val widthPixels = if (appConfig.isTablet) {
            (displayMetrics.displayMetrics.widthPixels * 0.4f)
        } else {
            displayMetrics.displayMetrics.widthPixels.toFloat()
        }
        // This is the target height-to-width ratio; a phone 1080 px wide and 2160 px high gives
        // 2.0.
        val ratio = displayMetrics.displayMetrics.heightPixels / widthPixels
        Timber.i("Other ratio $ratio")
        val newBoxCord: GeoBox
        val newBox = GeoBox(boundCoords)
        val ne = newBox.northEast
        val sw = newBox.southWest
        val ogHeight = abs(ne.lat - sw.lat)
        val ogWidth = abs(ne.lng - sw.lng)
        // The longitude span is scaled by cos(latitude) because meridians converge, so a 10° by
        // 10° box centered at 60° gives 10/(10*0.5) = 2.0.
        val currentRatio = (ogHeight / (ogWidth * cos(Math.toRadians(newBox.center.lat)))).toFloat()
        Timber.i("Current ratio $currentRatio")
        // Stretch the box along one axis so its aspect ratio matches the screen's
        if (currentRatio > ratio) {
            // The box is taller than the screen, so this finds the longitude span needed for the
            // target ratio and splits the extra evenly to both sides.
            val targetWidthFactor = ogHeight / (cos(Math.toRadians(newBox.center.lat)) * ratio).toFloat()
            val delta = (targetWidthFactor - ogWidth) / 2
            newBoxCord = GeoBox(
                GeoLatLng(sw.lat, sw.lng - delta),
                GeoLatLng(ne.lat, ne.lng + delta)
            )
        } else {
            // A 10° by 10° box at the equator with ratio 2.0 gets a target height of 20°, so 5° is
            // added below and above.
            val targetHeight = ogWidth * ratio * cos(Math.toRadians(newBox.center.lat)).toFloat()
            val heightDiff = targetHeight - ogHeight
            Timber.i("Height diff=$heightDiff newHeight=$targetHeight")
            val delta = heightDiff / 2
            newBoxCord = GeoBox(
                GeoLatLng(sw.lat - delta, sw.lng),
                GeoLatLng(ne.lat + delta, ne.lng)
            )
        }
        return newBoxCord
    }

    companion object {
        private val defaultCornerA: GeoLatLng = GeoLatLng(47.78769917131740600, -123.03968526304793000)
        private val defaultCornerB: GeoLatLng = GeoLatLng(26.77473967022541000, -73.41998269733979000)
    }
}
