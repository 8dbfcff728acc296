/*
 * Draws one lazy-list row: each call looks up the code at the given index and hands it to
 * showCodeItem with the state's current tracking ids and enabled flag.
 */
package app.pod.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talsatro.base.scanner.GCCode

internal class LazyCodeItemContent(
    private val codes: ArrayList<GCCode>,
    private val state: ScannerState,
    private val itemContent: (GCCode, List<String>) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val code = codes[index]
        showCodeItem(code, state.trackingIds, state.enabled, itemContent)
    }
}
