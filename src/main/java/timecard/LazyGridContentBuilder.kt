/*
 * Fills a lazy grid with three items in fixed order: the shift card, the drive card and the break
 * timer, each built from the same state and view model.
 */
package timecard

import androidx.compose.foundation.lazy.grid.LazyGridScope

class LazyGridContentBuilder(
    val state: TimeCardViewModel.ClockedState,
    val viewModel: TimeCardViewModel
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        scope.item { MenuItemContent(state, viewModel).Content() }
        scope.item { SecondaryMenuItemContent(state, viewModel).Content() }
        scope.item { ToggleItemContent(state, viewModel).Content() }
    }
}
