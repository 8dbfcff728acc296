/*
 * Passes its three fields in order to StatusMenu when invoked. onSortChange holds the Modifier and
 * onFilterChange holds the StopActionListener that StatusMenu receives.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Screen-content lambda that invokes [StatusMenu]. */
internal class StopStateLambda(
    private val onSortChange: Modifier,
    private val state: AdminStop,
    private val onFilterChange: StopActionListener,
) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        StatusMenu(onSortChange, state, onFilterChange)
    }
}
