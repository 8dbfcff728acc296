/*
 * Defines the filters a user can pick for map annotations, each pairing a numeric id and label
 * with a predicate over an annotation. Most filters are built from a MapAnnotationCategory and
 * take their id and label from it. A fixed list of instances lets stored ids be turned back into
 * filters and predicates.
 */
package ui.maps.annotations

import app.filters.HasExpirationLambda
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationCategory
import unnamed.MapAnnotationCategoryLambda

/**
 * With the defaults, category is null and the predicate accepts everything, so a subclass that
 * passes neither, like UnknownFilter, narrows nothing.
 */
sealed class AnnotationFilter(
    val categoryId: Int,
    val label: String,
    val category: MapAnnotationCategory? =
        null,
    val predicate:
        (MapAnnotation) -> Boolean =
        { true }
) {

    class UnknownFilter :
        AnnotationFilter(
            0,
            "Unknown"
        )

    open class CategoryFilter(
        category: MapAnnotationCategory
    ) : AnnotationFilter(
        category =
            category,
        categoryId =
            category.value,
        label =
            category.display,
        predicate =
            MapAnnotationCategoryLambda(
                category
            )
    )

    class NoteFilter :
        CategoryFilter(
            MapAnnotationCategory.NOTE
        )

    // Its id is set by hand, not taken from a category; if it matched a category value listed
    // earlier in ALL, findById would return that filter instead.
    class ExpirationFilter :
        AnnotationFilter(
            15,
            "Has Expiration",
            predicate =
                HasExpirationLambda()
        )

    class ParkingFilter :
        CategoryFilter(
            MapAnnotationCategory.PARKING
        )

    class ApartmentFilter(
        category: MapAnnotationCategory
    ) : CategoryFilter(
        category =
            category
    )

    class ReminderFilter :
        CategoryFilter(
            MapAnnotationCategory.REMINDER
        )

    class GateCodeFilter :
        CategoryFilter(
            MapAnnotationCategory.GATE_CODE
        )

    class BathroomFilter :
        CategoryFilter(
            MapAnnotationCategory.BATHROOM
        )

    object AnnotationFilterLookup {
        /**
         * Returns the first filter in ALL whose id matches, so with duplicate ids the earlier
         * entry wins; an unmatched id gets a fresh UnknownFilter.
         */
        fun findById(
            stdOptionId: Int
        ): AnnotationFilter =
            ALL.firstOrNull {
                it.categoryId ==
                    stdOptionId
            }
                ?: UnknownFilter()
    }

    companion object {
        /**
         * Built once, so findById hands back these shared instances for every known id.
         */
        val ALL =
            arrayOf(
                UnknownFilter(),
                NoteFilter(),
                ApartmentFilter(
                    MapAnnotationCategory.APARTMENT_MAP
                ),
                BathroomFilter(),
                GateCodeFilter(),
                ParkingFilter(),
                ReminderFilter(),
                ExpirationFilter()
            ).toList()
    }
}
