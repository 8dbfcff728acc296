/*
 * Adapts a view model and a graphic overlay to plain function types: notes text goes to the view
 * model as the NOTES property, and any context always yields the same overlay.
 */
package app.scan

import android.content.Context
import com.talsatro.base.api.models.AnnotationProperty
import com.talsatro.ui.camera.GraphicOverlay
import ui.maps.annotations.EditAnnotationViewModel

class AnnotationHandler(
    private val viewModel: EditAnnotationViewModel) : (String) -> Unit {
    override fun invoke(notes: String) {
        viewModel.propertyUpdated(
            annotationProperty = AnnotationProperty.NOTES,
            value = notes
        )
    }
}

/**
 * Supplies the given graphic overlay as the view for any context.
 */
class GraphicOverlayFactory(
    private val graphicsOverlay: GraphicOverlay) : (Context) -> GraphicOverlay {
    override fun invoke(context: Context): GraphicOverlay = graphicsOverlay
}
