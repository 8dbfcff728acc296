/*
 * Bundles three one-argument actions chosen by kind: registering a settings lifecycle observer,
 * reporting a layout's height in dp to a map listener, and drawing a four-segment route progress
 * bar. first and second hold the captured values each branch casts to its own types.
 */
package app.ui.settings

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import app.bottomsheet.AnnotationMapListener
import app.ui.compose2.RouteProgressBarState
import app.ui.compose2.RouteProgressColors

internal class ComposeLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val owner = first as LifecycleOwner
            val proxy = SettingsLifecycleObserver(second as MainSettingsViewModel)
            // The observer is added before the LifecycleDisposable is built, so the returned
            // object pairs the owner with an already registered observer.
            owner.lifecycle.addObserver(proxy)
            LifecycleDisposable(owner, proxy)
        }
        1 -> {
            // The layout height is in pixels and is converted to dp with this density before
            // onScaleChange receives it; the branch returns Unit.
            val density = first as Density
            (second as AnnotationMapListener).onScaleChange(with(density) { (p as LayoutCoordinates).size.height.toDp() })
            Unit
        }
        else -> (p as DrawScope).let {
            val state = first as RouteProgressBarState
            val colors = second as RouteProgressColors
            // Example: width 200 with completePercent 0.5, impactsPercent 0.1 and
            // exceptionsPercent 0.2 gives 100, 20 and 40 px, so exceptions start at 100, impacts
            // at 140 and the remaining segment spans 160 to 200.
            val complete = it.size.width * state.completePercent
            val impacts = it.size.width * state.impactsPercent
            val exceptions = state.exceptionsPercent * it.size.width
            val filled = complete + impacts + exceptions
            // Segments are drawn left to right: complete, exceptions, impacts, then the remaining width.
            it.drawRect(colors.completeColor, size = Size(complete, it.size.height))
            it.drawRect(colors.exceptionsColor, topLeft = Offset(complete, 0f), size = Size(exceptions, it.size.height))
            it.drawRect(colors.impactsColor, topLeft = Offset(exceptions + complete, 0f), size = Size(impacts, it.size.height))
            it.drawRect(colors.remainingColor, topLeft = Offset(filled, 0f), size = Size(it.size.width - filled, it.size.height))
        }
    }
}
