package app.manifest

import com.talsatro.base.api.models.manifest.ManifestColumn
import kotlinx.coroutines.withContext
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.component.get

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
        if (!sortColumns.contains(sortState.manifestColumn)) {
            // Takes the first column in the set's iteration order. An empty set throws
            // NoSuchElementException.
            val column = sortColumns.first()
            viewModel.sortState =
                ManifestViewModel.SortState(column, true)
            viewModel.sortColumnSignal.intValue = column.id
        }

        // The preferences are saved before the columns and items are updated, so both use the new
        // selection.
        withContext(viewModel.get<CoroutineConfig>().ioDispatcher) {
            SaveColumnPrefs(viewModel, sortColumns).run()
        }
        viewModel.updateColumns()
        viewModel.refreshItems(false)
    }
}
