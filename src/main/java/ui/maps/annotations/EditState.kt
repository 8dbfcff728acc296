/*
 * Edit state is either Empty or Loaded carrying a MapAnnotation.
 */
package ui.maps.annotations

import com.talsatro.base.api.models.MapAnnotation

internal sealed class EditState {
    class Empty : EditState()

    class Loaded(
        val annotation: MapAnnotation,
    ) : EditState()
}
