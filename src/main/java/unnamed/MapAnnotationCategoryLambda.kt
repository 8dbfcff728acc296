package unnamed

import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationCategory

/**
 * Filter predicate: accepts the annotations of one category.
 */
class MapAnnotationCategoryLambda(private val category: MapAnnotationCategory) : (MapAnnotation) -> Boolean {
    override fun invoke(annotation: MapAnnotation): Boolean = annotation.category == category.value
}
