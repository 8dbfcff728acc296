/*
 * Delegates waiting for search data to the repository's listenToData call.
 */
package ui.search

internal suspend fun SearchableHandlerImpl.activateSearchWait() {
    repository.listenToData()
}
