/*
 * Provides a composable body that passes its stored arguments to showMapView, which hosts the map
 * view and starts the map content after the view is created.
 */
package app.map3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import galroro.GalroRoState
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the arguments for one showMapView call. mapViewState and uiInitialized are shared with the
 * map view factory, which fills them in when the view is built and when the map reports ready.
 */
class MapViewContentLambda(
    val modifier: Modifier,
    val mapViewState: MutableState<MapView?>,
    val uiInitialized: MutableStateFlow<Boolean>,
    val state: GalroRoState,
    val mapListeners: MapListeners,
    val content: ComposableLambda,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        MapComposables.showMapView(
            modifier = modifier,
            mapViewState = mapViewState,
            uiInitialized = uiInitialized,
            state = state,
            mapListeners = mapListeners,
            content = content,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
