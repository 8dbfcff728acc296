package managermap

import androidx.compose.runtime.Composable
import app.admin.AdminViewModel
import app.admin.MapFilter

/**
 * Overlay drawn inside the map scaffold, with the list button wired to
 * [AdminViewModel.onListPressed].
 */
@Composable
internal fun GoogleMapContent(
    showBottomSheet: Boolean,
    filter: MapFilter,
    adminViewModel: AdminViewModel,
) {
    // A new action is made on every recomposition; it calls onListPressed on the given view model.
    MapOverlayControls(showBottomSheet, filter, LoginOrListAction(0, adminViewModel))
}
