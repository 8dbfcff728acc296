/*
 * A single Function1 that serves two callbacks, chosen by kind. Kind 0 builds a surface-rendered
 * MapView from a Context. Any other kind asks a stop selection handler to show a delete
 * confirmation. The three untyped slots are cast to the types the chosen branch needs. If the kind
 * does not match the slot contents, the call throws ClassCastException.
 */
package app.navigation.ui

import K0.MutableState
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.here.sdk.mapview.MapRenderMode
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.MapViewOptions
import de.MutableStateFlow
import java.util.LinkedHashSet
import app.ui.compose2.DialogState
import app.ui.stops.StopSelectionHandlerImpl

class MapViewLambda(
    val state: Any?,
    val flow: Any?,
    val delegate: Any?,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> invoke(p1 as Context)
        else -> invoke(p1 as DialogState)
    }

    operator fun invoke(p1: Context): MapView {
        val mapViewInitializedFlow = flow as MutableStateFlow<Boolean>
        val mapViewHolder = delegate as MutableState<MapView>
        return MapView(
            p1,
            MapViewOptions().also {
                // SURFACE render mode is set on the options before the view is constructed, since
                // the options are passed to the constructor.
                it.renderMode = MapRenderMode.SURFACE
            },
        ).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            // onCreate receives the saved state bundle, which may be null on a fresh start.
            onCreate(state as Bundle?)
            // The holder is filled before the flow turns true, so an observer reacting to the flow
            // can read the view from the holder.
            mapViewHolder.value = this
            mapViewInitializedFlow.value = true
        }
    }

    /**
     * Here state is the handler, flow is an optional list and delegate is the set; true is passed
     * as the third argument.
     */
    operator fun invoke(dialog: DialogState) {
        (state as StopSelectionHandlerImpl).showDeleteConfirmation(
            flow as List<*>?,
            delegate as LinkedHashSet<*>,
            true,
        )
    }
}
