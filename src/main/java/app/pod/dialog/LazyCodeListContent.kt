/*
 * Fills a lazy list with one row per code, or with a single header row when there are no codes.
 */
package app.pod.dialog

import androidx.compose.foundation.lazy.LazyListScope
import app.ui2.ItemContentTypeLambda
import com.talsatro.base.scanner.GCCode

internal class LazyCodeListContent(
    private val codes: ArrayList<GCCode>,
    private val state: ScannerState,
    private val itemContent: (GCCode, List<String>) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        if (codes.isEmpty()) {
            lazyListScope.item(content = SearchHeaderComposables.headerComposable)
            return
        }

        val itemCount = codes.size
        // The content-type lambda receives the same code list that the rows are drawn from.
        val contentType = ItemContentTypeLambda(3, NoOpLambda, codes)
        val content = LazyCodeItemContent(codes, state, itemContent)

        // Passing null as the key makes the lazy list identify rows by position, so an index such
        // as 2 always maps to codes[2].
        lazyListScope.items(itemCount, null, contentType, content)
    }
}
