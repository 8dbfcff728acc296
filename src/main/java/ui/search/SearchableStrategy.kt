package ui.search

import app.api2.createBufferedChannel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

abstract class SearchableStrategy<T> : KoinComponent {
    /**
     * Starts as false, so nothing shows as loading before a search runs.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * Turns true once the strategy's data has arrived; the result indexes go to [searchEvents].
     */
    val isSearching = MutableStateFlow(false)

    val searchEvents = createBufferedChannel<Any>()

    /**
     * Starts as -1L until an id is stored.
     */
    var selectedId: Long = -1L

    var results: List<T> = emptyList()

    /**
     * Does nothing by default; subclasses override it when they need setup.
     */
    open suspend fun listenToData() {
    }

    abstract suspend fun search(
        query: String = "",
        id: Long? = null,
    ): SearchResult

    abstract suspend fun initData(): SearchResult
}
