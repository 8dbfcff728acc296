/*
 * A predicate that keeps every map annotation, whatever its contents.
 */
package ui.maps.annotations

import com.talsatro.base.api.models.MapAnnotation

class AcceptAllFilter :
    (MapAnnotation) -> Boolean {
    override fun invoke(annotation: MapAnnotation) =
        true
}
