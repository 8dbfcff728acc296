/*
 * Returns the stops sorted under the view model's effective sort state. The original list is left
 * untouched.
 */
package app.manifest

import app.lambdas.ManifestLambdas
import app.sorting.SortKeySelectors
import app.ui.compose2.StopDisplay

internal class HandleSortingCoroutine(
    private val stops: List<StopDisplay>,
    private val viewModel: ManifestViewModel
) {
    suspend operator fun invoke(): List<StopDisplay> {
        val sortState = viewModel.getEffectiveSortState()

        // In manifest order, compareBy applies the two selectors in turn, and the second breaks
        // ties on the first. Otherwise SelectorComparator gets the view model and the same
        // selectors.
        val comparator: Comparator<StopDisplay> = when (sortState.isByManifest) {
            true -> compareBy(
                ManifestLambdas(viewModel, 3),
                SortKeySelectors(2)
            )
            false -> SelectorComparator(
                viewModel,
                arrayOf(ManifestLambdas(viewModel, 3), SortKeySelectors(2))
            )
        }

        // sortedWith is stable, so stops that compare equal keep their input order.
        return stops.sortedWith(comparator)
    }
}
