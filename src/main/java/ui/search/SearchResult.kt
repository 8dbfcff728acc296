package ui.search

import app.bottomsheet.AnnotationDisplay
import com.talsatro.base.api.models.AvailableRoute
import Xd.b_2

/**
 * Outcome of a search; FailureResult covers an unsuccessful route cache refresh.
 */
sealed class SearchResult {
    class IdleResult: SearchResult()
    class RoutesResult(val routes: List<AvailableRoute>): SearchResult()

    class FailureResult(): SearchResult()
    class AnnotationsResult(val annotations: b_2<AnnotationDisplay>): SearchResult()
    class DriversResult(val drivers: List<DriverDisplay> = emptyList()): SearchResult()
}
