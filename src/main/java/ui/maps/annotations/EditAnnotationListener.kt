/*
 * Callbacks for an edited property value, a delete press and a back press, each taking one
 * argument.
 */
package ui.maps.annotations

import com.talsatro.base.api.models.AnnotationProperty

internal interface EditAnnotationListener {
    fun propertyUpdated(property: AnnotationProperty, value: String)
    fun deletePressed(static: Boolean)
    fun handleBackPress(value: Boolean)
}
