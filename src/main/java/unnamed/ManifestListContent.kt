/*
 * Lays out the manifest screen body as a (Composer, Int) function object. A full-size Column holds
 * either the tablet list or the phone list, followed by the announcement overlay. The constructor
 * captures the UI state and fifteen callbacks: the first nine feed the list and the last six feed
 * the overlay. Both children read the same state.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.talsatro.base.api.models.manifest.ManifestColumn
import manifest.AnnouncementOverlay
import manifest.ManifestViewModel.UiState
import manifest.ReorderableItem
import manifest.TabOrPhone
import ui.isTablet

/**
 * Full-size Column with the tablet or phone manifest list, followed by the overlay that takes the remaining
 * callbacks.
 */
internal class ManifestListContent(
    private val state: UiState,
    private val onItemClick: (Long) -> Unit,
    private val onColumnSelected: (ManifestColumn) -> Unit,
    private val onPageChange: (Long) -> Unit,
    private val onEditItem: (Long) -> Unit,
    private val onDeleteItem: (Long) -> Unit,
    private val onReorder: (Long, ManifestColumn?) -> Unit,
    private val onPageScroll: (Int, Int) -> Unit,
    private val onSizeChange: (Int, Int) -> Unit,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onOpen: () -> Unit,
    private val onClose: () -> Unit,
    private val onSave: () -> Unit,
    private val onCancel: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Column(modifier = Modifier.fillMaxSize()) {
            // isTablet is checked on every invocation, so the list shown follows the current
            // device check.
            if (isTablet()) {
                // Arguments are positional, so their order must match TabOrPhone's parameters:
                // state, then nine callbacks including onColumnSelected.
                TabOrPhone(
                    state, onItemClick, onColumnSelected, onPageChange,
                    onEditItem, onDeleteItem, onReorder, onPageScroll,
                    onSizeChange, onRefresh,
                )
            } else {
                // Same positional order as the tablet call without onColumnSelected, so that
                // callback is never forwarded on phones.
                ReorderableItem(
                    state, onItemClick, onPageChange, onEditItem,
                    onDeleteItem, onReorder, onPageScroll,
                    onSizeChange, onRefresh,
                )
            }

            // It comes after the list inside the Column, so it is placed below it, and it receives
            // the same state with the six remaining callbacks.
            AnnouncementOverlay(
                state = state,
                onRetry = onRetry,
                onDismiss = onDismiss,
                onOpen = onOpen,
                onClose = onClose,
                onSave = onSave,
                onCancel = onCancel,
            )
        }
    }
}
