package ui.search

import app.api2.createBufferedChannel

abstract class SearchableStrategy<T> : nf.a_2 {
    /**
     * Starts as false, so nothing shows as loading before a search runs.
     */
    val isLoading = de.s0_2.a(false)

    val searchEvents = createBufferedChannel()

    /**
     * Starts as -1L until an id is stored.
     */
    var selectedId: Long = -1L

    var items: List<T> = emptyList()

    /**
     * Does nothing by default; subclasses override it when they need setup.
     */
    open suspend fun initialize() {
    }

    abstract suspend fun handleSearch(
        query: String = "",
        id: Long? = null,
    )

    abstract suspend fun loadResults(): SearchResult
}
