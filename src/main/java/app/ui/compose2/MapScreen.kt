package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talsatro.ui.BaseViewModel

/** What a screen's map shows: the my-location layer, traffic, the smallest zoom, rotation, satellite imagery. */
data class MapSettings(
    val isMyLocationEnabled: Boolean,
    val isTrafficEnabled: Boolean,
    val minZoom: Float,
    val rotateGesturesEnabled: Boolean,
    val isHybrid: Boolean,
    val styleRes: Int?,
)

/** The settings of the nearest MapScreen, read by the map drawn inside it. */
val LocalMapSettings = staticCompositionLocalOf { MapSettings(false, false, 0f, true, false, null) }

/**
 * A full-screen map screen: [content] (the map and what lies over it) with [settings] for its map,
 * the snackbars of [snackbarHostState], and the view model's activity launches and dialogs.
 */
@Composable
fun MapScreen(
    viewModel: BaseViewModel,
    settings: MapSettings,
    snackbarHostState: SnackbarHostState,
    content: @Composable () -> Unit,
) {
    HandleViewModelEffects(viewModel)
    Box(Modifier.fillMaxSize()) {
        CompositionLocalProvider(LocalMapSettings provides settings) { content() }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
