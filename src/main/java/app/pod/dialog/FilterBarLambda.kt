/*
 * Captures the scanner state, the filter holder and the search callbacks so the search bar can be
 * passed around as a parameterless composable.
 */
package app.pod.dialog

import androidx.compose.runtime.Composable

internal class FilterBarLambda(
    private val state: ScannerState,
    private val onBack: () -> Unit,
    private val filters: PodStateCopier,
    private val onQueryChange: (String) -> Unit,
    private val onClear: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        searchBar(state, onBack, filters, onQueryChange, onClear)
    }
}
