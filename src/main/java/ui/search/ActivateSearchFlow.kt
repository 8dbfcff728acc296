/*
 * Hands the searching flow to collectFlow, runs handleSearch, then reruns it for each
 * outsideUpdates value.
 */
package ui.search

import app.api2.collectFlow

internal suspend fun SearchableHandlerImpl.activateSearchFlow() {
    collectFlow(repository.isSearching)
    handleSearch()
    outsideUpdates.collect(SearchResetCollector(this))
}
