/*
 * Flow collector that ignores each emitted value and reruns the handler's search.
 */
package ui.search

import kotlinx.coroutines.flow.FlowCollector

internal class SearchResetCollector<T> (private val handler: SearchableHandlerImpl) : FlowCollector<T> {
    override suspend fun emit(value: T) = handler.handleSearch()
}
