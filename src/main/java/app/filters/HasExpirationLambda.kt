package app.filters

import com.talsatro.base.api.models.MapAnnotation

/**
 * Filter predicate: accepts the annotations that carry an expiry date.
 */
class HasExpirationLambda : (MapAnnotation) -> Boolean {
    override fun invoke(annotation: MapAnnotation): Boolean = annotation.expiresAt != null
}
