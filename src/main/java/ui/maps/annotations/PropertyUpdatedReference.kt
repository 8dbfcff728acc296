/*
 * Two-argument callable that passes each property and value unchanged to the listener's
 * propertyUpdated, for use where a function type is expected.
 */
package ui.maps.annotations

import com.talsatro.base.api.models.AnnotationProperty

internal class PropertyUpdatedReference(
    private val receiver: EditAnnotationListener,
) : Function2<com.talsatro.base.api.models.AnnotationProperty, String, Unit> {
    override fun invoke(property: AnnotationProperty, value: String) {
        receiver.propertyUpdated(property, value)
    }
}
