/*
 * Fills a lazy list with one row per item and draws each row with a shared InspectionItemContent.
 */
package app.inspection

import androidx.compose.foundation.lazy.LazyListScope
import com.talsatro.base.api.models.dvir.DVIRType

class InspectionListContent(
    val items: List<InspectionItem>,
    val onComplete: (DVIRType) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val content = InspectionItemContent(items, onComplete)
        // No key function is given, so rows are keyed by position; the content type from
        // ItemKeyLambda with NullLambda is null for every row.
        scope.items(items.size, null, ItemKeyLambda(NullLambda, items)) { index ->
            content(this, index)
        }
    }
}
