package managermap

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.admin.AdminViewModel
import app.admin.MapFilter
import app.maps.GoogleMapScaffold

/**
 * Renders the map layer behind the bottom sheet.
 *
 * When [showBottomSheet] is set, the map gets a start padding of
 * `sheetPeekHeight * 0.4` dp.
 */
@Composable
internal fun MapScaffoldContent(
    showBottomSheet: Boolean,
    sheetPeekHeight: Float,
    viewModelRef: ManagerMapViewModel,
    filter: MapFilter,
    adminViewModel: AdminViewModel,
) {
    // The start padding is 40% of the peek height, e.g. 500 gives 200.dp; with the sheet hidden
    // the map has no padding.
    val mapPadding = if (showBottomSheet) {
        PaddingValues(start = (sheetPeekHeight * 0.4f).dp)
    } else {
        PaddingValues()
    }

    // The scaffold callback does nothing; only the overlay content adds to the map.
    val googleMap = GoogleMapScaffold(mapPadding, viewModelRef.mapController, GoogleMapCoroutine()) { _ ->
        GoogleMapContent(showBottomSheet, filter, adminViewModel)
    }
    ManagerMapLayer(viewModelRef, googleMap)
}
