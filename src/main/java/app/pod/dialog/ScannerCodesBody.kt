/*
 * Lays out the scanner codes panel as a full-size column: the search bar at the top, then the
 * filter chips, then a lazy list of codes. The chips' second argument is true only when
 * state.codes holds both attempted and not-attempted codes. That check reads state.codes, while
 * the list draws the separate codes parameter.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talsatro.base.scanner.GCCode

internal class ScannerCodesBody(
    private val state: ScannerState,
    private val onBack: () -> Unit,
    private val filters: PodStateCopier,
    private val onQueryChange: (String) -> Unit,
    private val onClear: () -> Unit,
    private val onFilterToggle: () -> Unit,
    private val onRefresh: () -> Unit,
    private val codes: ArrayList<GCCode>,
    private val onCodeSelected: (GCCode, List<String>) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            searchBar(state, onBack, filters, onQueryChange, onClear)

            // Codes with distinct attempted states; the filter is only useful when both states occur
            val deduped = HashSet<Boolean>()
            val uniqueCodes = ArrayList<GCCode>()
            for (code in state.codes) {
                // HashSet.add returns false for a value already present, so at most two codes are
                // kept. For example, attempted flags true, true, false keep the first and third
                // codes, which gives a size of 2.
                if (deduped.add(code.isAttempted())) {
                    uniqueCodes.add(code)
                }
            }

            showFilterChips(filters, uniqueCodes.size > 1, onFilterToggle, onRefresh)

            // Takes the remaining space; an empty codes list shows the header row instead of
            // items.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = LazyCodeListContent(codes, state, onCodeSelected)
            )
        }
    }
}
