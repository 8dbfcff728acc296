/*
 * Outcomes of a search: idle, failure, or a list of routes, annotations or drivers; DriversResult
 * defaults to an empty driver list.
 */
package ui.search

import app.bottomsheet.AnnotationDisplay
import com.talsatro.base.api.models.AvailableRoute
import kotlinx.collections.immutable.ImmutableList

sealed class SearchResult {
    class IdleResult: SearchResult()
    class RoutesResult(val routes: List<AvailableRoute>): SearchResult()

    class FailureResult(): SearchResult()
    class AnnotationsResult(val annotations: ImmutableList<AnnotationDisplay>): SearchResult()
    class DriversResult(val drivers: List<DriverDisplay> = emptyList()): SearchResult()
}
