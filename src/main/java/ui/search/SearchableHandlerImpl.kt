/*
 * Drives a search UI over one of three strategies chosen by the phase. Typed text updates the
 * query state, and a delayed coroutine then runs the strategy's search. The results are published
 * on the main thread into the state exposed as showSearch. onTextChanged and handleSearch share
 * one searchJob, so starting either cancels whatever the other had pending. showSearch(callback)
 * loads the initial data and installs a SearchBuilder as the selected item, and close resets the
 * query and removes that selection.
 */
package ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import app.text.normalizeSearchText
import kotlinx.coroutines.CoroutineScope
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchableHandlerImpl(
    phase: SearchPhase,
    internal val coroutineScope: CoroutineScope,
    internal val outsideUpdates: Flow<Any> = flowOf(),
    private val onCleared: () -> Unit = {}
): SearchableHandler, KoinComponent {

    private var searchJob: Job? = null
    internal val coroutineConfig by inject<CoroutineConfig>()

    // The starting phase gets no list state, so listState returns null there; every other phase
    // gets its own LazyListState.
    private val searchBarState = when (phase) {
        is SearchPhase.StartingPhase -> null
        else -> LazyListState()
    }

    internal val searchText = mutableStateOf("")
    internal val searchResults = mutableStateOf<SearchResult>(SearchResult.IdleResult())
    private val pendingDialog = mutableStateOf<Any?>(null)
    // StartingPhase maps to annotations and ClosedPhase to routes, and every other phase falls
    // back to drivers.
    internal val repository = when(phase) {
        is SearchPhase.StartingPhase -> AnnotationsSearchableStrategy()
        is SearchPhase.ClosedPhase -> RoutesSearchableStrategy()
        else -> DriversSearchableStrategy()
    }
    internal val repositoryUpdates = repository.searchEvents

    override val showSearch: MutableState<SearchResult>
        get() = searchResults

    override val query: MutableState<String>
        get() = searchText

    override val selectedItem: MutableState<Any?>
        get() = pendingDialog

    override fun onTextChanged(text: String) {
        searchText.value = text
        // debounce: each new text cancels the pending search and
        // restarts it after 500 milliseconds
        searchJob?.cancel()
        searchJob = coroutineConfig.launchOnIO(coroutineScope) {
            delay(500)
            handleSearch()
        }
    }

    override fun listState(): LazyListState? {
        return searchBarState
    }

    // The search runs immediately with an empty query instead of waiting out the 500 millisecond
    // delay.
    override fun clear() {
        searchText.value = ""
        handleSearch()
    }
    override fun close() {
        searchText.value = ""
        handleSearch()
        pendingDialog.value = null
    }

    internal fun handleSearch() {
        // Results drop back to idle before the new search starts, so stale matches are not shown
        // while it runs.
        searchResults.value = SearchResult.IdleResult()
        searchJob?.cancel()
        searchJob = coroutineConfig.launchOnIO(coroutineScope) {
            val search = normalizeSearchText(searchText.value)
            val results = repository.search(search)
            // publish the results on the main thread
            withContext(Dispatchers.Main) {
                searchResults.value = results
            }
        }
    }

    fun showSearch(
        callback: (Any?) -> Unit
    ) {
        // load the initial results on the IO thread
        coroutineConfig.launchOnIO(coroutineScope) {
            val results = repository.initData()
            withContext(Dispatchers.Main) {
                // A query typed while loading is searched again over the loaded data.
                if (searchText.value.isEmpty()) { searchResults.value = results } else { handleSearch() }
            }
        }
        // The builder is set straight away, while the initial data may still be loading; a
        // selection made through it forwards the value to callback.
        selectedItem.value = SearchBuilder(onItemSelected = { value2: Any? ->
            callback(value2)
        })
    }
}
