package app.manifest

import com.talsatro.base.api.models.manifest.ManifestColumn
import kotlinx.coroutines.withContext

/**
 * Moves the sort to the first selected column if its column was filtered out, saves the
 * selection on the IO dispatcher, then updates the columns and items.
 */
class FilterUpdateJob(
    private val viewModel: ManifestViewModel,
    private val sortColumns: Set<ManifestColumn>
) {
    suspend fun run() {
        val sortState = viewModel.sortState
        if (!sortColumns.contains(sortState.column)) {
            // Takes the first column in the set's iteration order. An empty set throws
            // NoSuchElementException.
            val column = sortColumns.first()
            viewModel.sortState =
                ManifestViewModel.SortState(column, true)
            viewModel.sortColumnSignal.value = column.id
        }

        // The preferences are saved before the columns and items are updated, so both use the new
        // selection.
        withContext(viewModel.coroutineConfig.ioDispatcher) {
            SaveColumnPrefs(viewModel, sortColumns).run()
        }
        viewModel.updateColumns()
        viewModel.refreshItems(false)
    }
}
