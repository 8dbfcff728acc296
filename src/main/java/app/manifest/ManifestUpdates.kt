package app.manifest

import app.data.StopDataManager
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get

/** Rows follow the stop filter: each filter change rebuilds them (FilterListenerCoroutine). */
suspend fun observeStopUpdates(viewModel: ManifestViewModel) {
    FilterListenerCoroutine(viewModel)()
}

/** Columns follow the driver's settings: each reload of them (a changed column choice) redraws the table. */
suspend fun observeColumnUpdates(viewModel: ManifestViewModel) {
    viewModel.get<StopDataManager>().settingsChanges.collect {
        withContext(Dispatchers.Main) {
            viewModel.updateColumns()
            viewModel.refreshItems(false)
        }
    }
}

/**
 * The rows ordered by the effective sort column and direction; rows with equal values keep their
 * sequence order.
 */
fun sortManifestItems(items: List<StopDisplay>, viewModel: ManifestViewModel): List<StopDisplay> {
    val sortState = viewModel.getEffectiveSortState()
    val byColumn: Comparator<StopDisplay> = compareBy(columnValue(sortState.manifestColumn))
    val ordered = if (sortState.isAscending) byColumn else byColumn.reversed()
    return items.sortedWith(ordered.thenBy { it.seq })
}

internal fun columnValue(column: ManifestColumn): (StopDisplay) -> Comparable<*>? = when (column) {
    ManifestColumn.SEQUENCE -> { stop -> stop.seq }
    ManifestColumn.STOP_TYPE -> { stop -> stop.stopType.name }
    ManifestColumn.RECIPIENT -> { stop -> stop.recipient }
    ManifestColumn.ADDRESS -> { stop -> stop.streetAddress }
    ManifestColumn.ADDRESS_TWO -> { stop -> stop.streetAddressTwo }
    ManifestColumn.CITY -> { stop -> stop.city }
    ManifestColumn.ZIP -> { stop -> stop.zip }
    ManifestColumn.SID -> { stop -> stop.sidInfo.sid }
    ManifestColumn.NOTES -> { stop -> stop.notes }
    ManifestColumn.INSTRUCTIONS -> { stop -> stop.instructions }
    ManifestColumn.SIGNATURE -> { stop -> stop.stopSignatureLevel.ordinal }
    ManifestColumn.COMPLETED -> { stop -> stop.stopCompleted }
    ManifestColumn.NEW -> { stop -> stop.isNew }
    ManifestColumn.CLASSIFICATION -> { stop -> stop.isBusiness }
    ManifestColumn.TIME_COMMIT -> { stop -> stop.deliverBy }
    ManifestColumn.TOTAL_PACKAGES -> { stop -> stop.totalPackages }
}
