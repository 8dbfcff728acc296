/*
 * Renders a manifest column's header by passing the column and the state's full column list to
 * renderColumnHeader.
 */
package app.manifest

import androidx.compose.runtime.Composable
import com.talsatro.base.api.models.manifest.ManifestColumn

class ManifestColumnContent(
    val state: ManifestViewModel.ManifestUiState,
)
{
    @Composable
    fun render(column: ManifestColumn) {
        renderColumnHeader(column, state.columns)
    }
}
