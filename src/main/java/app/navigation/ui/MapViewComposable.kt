/*
 * Composable content that hosts a HERE SDK MapView inside Compose through AndroidView. The view
 * factory is a MapViewLambda of kind 0. It builds the view from the saved bundle, then publishes
 * it to the holder and the initialized flow.
 */
package app.navigation.ui

import K0.Composer
import K0.MutableState
import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.here.sdk.mapview.MapView
import de.MutableStateFlow

class MapViewComposable(
    val bundle: Bundle?,
    val initializedFlow: MutableStateFlow<Boolean>,
    val mapViewHolder: MutableState<MapView>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips recomposition when the flags show nothing changed and the composer allows
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f)
            // Kind 0 selects the Context branch of MapViewLambda. The bundle, flow and holder fill
            // its state, flow and delegate slots in that order.
            AndroidView(
                MapViewLambda(
                    bundle,
                    initializedFlow,
                    mapViewHolder,
                    0,
                ),
                modifier,
                null,
                composer,
                48,
                4,
            )
        }
    }
}
