/*
 * Runs a single search that passes an item id along with the query. It normalizes the handler's
 * current text, calls the handler's repository with both values, and then writes the results into
 * the handler's result state on the main thread.
 */
package ui.search

import app.text.normalizeSearchText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScrollToIdCoroutine(
    private val handler: SearchableHandlerImpl,
    private val itemId: Long
) {

    suspend fun run() =
        handler.repository.let { repository ->
            normalizeSearchText(handler.searchText.value).let { search ->
                repository.search(search, itemId)
            }
        }.let { results ->
            // publish the results on the main thread
            withContext(Dispatchers.Main) {
                handler.searchResults.value = results
            }
        }
}
