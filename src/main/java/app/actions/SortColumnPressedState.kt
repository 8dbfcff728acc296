package app.actions

import app.manifest.ManifestViewModel
import app.ui.events.ScrollToTop
import app.util.orFalse

/**
 * The manifest's next state from its view model: the current rows and columns, the effective sort,
 * the selection of rows, and a scroll to the top when [toTop] is set.
 */
class SortColumnPressedState(private val viewModel: ManifestViewModel, private val toTop: Boolean) :
    (ManifestViewModel.State?) -> ManifestViewModel.State {
    override fun invoke(previous: ManifestViewModel.State?): ManifestViewModel.State {
        val items = viewModel.manifestItems
        val selected = items.filter { it.isSelected }
        return ManifestViewModel.State(
            manifestItems = items,
            columns = viewModel.columns,
            editMode = viewModel.editMode,
            podEnabled = viewModel.customer?.isPODEnabled().orFalse(),
            sortState = viewModel.getEffectiveSortState(),
            selectionState = ManifestViewModel.SelectionState(
                selectionStarted = selected.isNotEmpty(),
                allSelected = selected.isNotEmpty() && selected.size == items.size,
                movable = viewModel.editMode && selected.isNotEmpty(),
                showDelete = selected.any { !it.stopCompleted },
            ),
            scrollToTopEvent = if (toTop) ScrollToTop.Trigger else ScrollToTop.None,
        )
    }
}
