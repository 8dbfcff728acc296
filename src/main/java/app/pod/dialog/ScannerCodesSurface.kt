/*
 * Wraps the scanner codes panel in an elevated Surface2 that fills the available size, with
 * rounded top corners and square bottom corners. Every callback and the data pass unchanged into
 * ScannerCodesBody, which draws the search bar, chips and list.
 */
package app.pod.dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.modifiers.ModifierHelpers
import app.ui2.Surface2
import com.talsatro.base.scanner.GCCode

internal class ScannerCodesSurface(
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
        // The full-size modifier goes through ModifierHelpers.decorate before it reaches the
        // surface.
        val modifier = ModifierHelpers.decorate(Modifier.fillMaxSize())
        // Only the top corners are rounded, at 15.dp each; the bottom corners stay square.
        val shape = RoundedCornerShape(
            topStart = 15.dp,
            topEnd = 15.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
        // A new body is built on every recomposition, from the same arguments this surface
        // received.
        val content = ScannerCodesBody(
            state = state,
            onBack = onBack,
            filters = filters,
            onQueryChange = onQueryChange,
            onClear = onClear,
            onFilterToggle = onFilterToggle,
            onRefresh = onRefresh,
            codes = codes,
            onCodeSelected = onCodeSelected
        )
        Surface2(
            modifier = modifier,
            shape = shape,
            elevation = 4.dp,
            content = content
        )
    }
}
