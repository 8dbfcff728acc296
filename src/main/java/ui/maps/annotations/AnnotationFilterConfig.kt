/*
 * Holds a set of selected annotation category ids; the companion keeps the default filter list and
 * derives the default id set from it.
 */
package ui.maps.annotations

data class AnnotationFilterConfig(
    val items: Set<Int> = emptySet(),
) {
    /**
     * Computed once at construction from items, so it always matches this instance's set.
     */
    val isEmpty = items.isEmpty()

    companion object {
        val defaultFilters = listOf(
            AnnotationFilter.NoteFilter(),
            AnnotationFilter.BathroomFilter(),
            AnnotationFilter.GateCodeFilter(),
            AnnotationFilter.ParkingFilter(),
            AnnotationFilter.ReminderFilter(),
        )

        val defaultIds = defaultFilters.mapTo(mutableSetOf()) {
            it.categoryId
        }
    }
}
