/*
 * Holds one stop, its expanded flag and its callbacks. Each composable invoke builds that stop's
 * action menu through buildActionMenu with those same arguments, and nothing is kept between
 * calls.
 */
package app.manifest

import androidx.compose.runtime.Composable
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn

class ColumnPanelInvoker(
    private val stopItem: StopDisplay,
    private val expanded: Boolean,
    private val onClick: (Long) -> Unit,
    private val onLongClick: (Long) -> Unit,
    private val onSwipe: (Long) -> Unit,
    private val onShowFieldDetailsClick: (Long, ManifestColumn) -> Unit
) {
    @Composable
    operator fun invoke() {
        buildActionMenu(stopItem, expanded, onClick, onLongClick, onSwipe, onShowFieldDetailsClick)
    }
}
