/*
 * Turns a document list into an index-based lazy-item lambda. content reads documents[index] and
 * draws it as a clickable DocumentCard, so an index outside the list throws.
 */
package app.document

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talsatro.base.api.models.DriverDocument

class DocumentItemContent(
    private val onClick: (DriverDocument) -> Unit,
    private val documents: List<DriverDocument>
) {

    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val document = documents[index]
        DocumentCard(document, onClick)
    }
}
