/*
 * Runs as the AndroidView update callback for the map view. On its first run it launches a
 * coroutine that loads the map scene and composes the map content under the parent composition.
 * The remembered job state acts as the guard, so later updates launch nothing new.
 */
package app.map3

import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import galroro.GalroRoState
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MapViewCreatedCallback(
    val coroutineScope: CoroutineScope,
    val mapListeners: MapListeners,
    val parentComposition: CompositionContext,
    val state: GalroRoState,
    val uiInitialized: MutableStateFlow<Boolean>,
    val subcompositionJob: MutableState<Job?>,
    val content: State<@Composable () -> Unit>,
) : (MapView) -> Unit {
    override fun invoke(mapView: MapView) {
        // Start the map content only once per remembered job.
        if (subcompositionJob.value == null) {
            // The content is read once at launch, so the scene loader keeps the lambda current at
            // that moment even if later recompositions update it.
            val content = this.content.value
            val job = coroutineScope.launch {
                MapSceneLoader(
                    mapView,
                    parentComposition,
                    state,
                    mapListeners,
                    uiInitialized,
                    content,
                ).loadScene()
            }
            subcompositionJob.value = job
        }
    }
}
