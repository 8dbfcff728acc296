/*
 * Holds the map, coroutine scope, optional activity, parent view and composition context for a
 * no-argument factory; each invoke passes them to ListFactory.create and returns its result as
 * Any.
 */
package app.maps

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionContext
import app.ui.compose2.ListFactory
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope

class MarkerManagerInit(
    private val map: GoogleMap,
    private val coroutineScope: CoroutineScope,
    private val activity: ComponentActivity?,
    private val parent: ViewGroup,
    private val compositionContext: CompositionContext,
) : () -> Any {
    override fun invoke(): Any {
        return ListFactory.create(
            map, coroutineScope, activity, parent, compositionContext
        )
    }
}
