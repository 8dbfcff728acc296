/*
 * Maps each sort change from the manifest filter to a manifest column and forwards it, with its
 * direction, to the view model. listenToSortChanged suspends while collecting, so the caller's
 * coroutine stays occupied until the flow ends or its scope is cancelled.
 */
package app.manifest

import app.route.menu.StopSortState
import com.talsatro.base.api.models.manifest.ManifestColumn

/**
 * Listens for sort property changes in the ManifestFilter.
 * When the sort property changes, applies the matching sort column in the ViewModel.
 */
class ManifestSortListener(
    private val viewModel: ManifestViewModel
) {
    /**
     * Starts listening for sort property changes.
     * Call this from a coroutine scope.
     */
    suspend fun listenToSortChanged() {
        // The emitted event is ignored; the current sortOrder is read from the filter on each
        // emission instead.
        viewModel.filter.sortChanged.collect { event: StopSortState ->
            val sort = viewModel.filter.sortOrder
            // STATUS maps to STOP_TYPE and SHIPMENT_TYPE maps to CLASSIFICATION, where the names
            // differ. Any property without an entry falls back to SEQUENCE.
            val column = when (sort.sortProperty) {
                SortProperty.SEQUENCE -> ManifestColumn.SEQUENCE
                SortProperty.STATUS -> ManifestColumn.STOP_TYPE
                SortProperty.RECIPIENT -> ManifestColumn.RECIPIENT
                SortProperty.ADDRESS -> ManifestColumn.ADDRESS
                SortProperty.APT_SUITE -> ManifestColumn.ADDRESS_TWO
                SortProperty.CITY -> ManifestColumn.CITY
                SortProperty.ZIP_CODE -> ManifestColumn.ZIP
                SortProperty.STOP_ID -> ManifestColumn.SID
                SortProperty.NOTES -> ManifestColumn.NOTES
                SortProperty.DELIVERY_INSTRUCTIONS -> ManifestColumn.INSTRUCTIONS
                SortProperty.SIGNATURE_REQUIRED -> ManifestColumn.SIGNATURE
                SortProperty.COMPLETED -> ManifestColumn.COMPLETED
                SortProperty.NEW_STOP -> ManifestColumn.NEW
                SortProperty.SHIPMENT_TYPE -> ManifestColumn.CLASSIFICATION
                SortProperty.TIME_COMMIT -> ManifestColumn.TIME_COMMIT
                SortProperty.TOTAL_PACKAGES -> ManifestColumn.TOTAL_PACKAGES
                else -> ManifestColumn.SEQUENCE
            }
            // Direction comes from the same sortOrder read. For example, CITY descending yields
            // sortColumnPressed(CITY, ascending = false).
            viewModel.sortColumnPressed(column, ascending = sort.ascending)
        }
    }
}
