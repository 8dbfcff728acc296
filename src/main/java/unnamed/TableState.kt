/*
 * Holds column widths in a snapshot map, so Compose readers recompose when an entry changes.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap

data class TableState(
    val columnWidths: SnapshotStateMap<Int, Int> = SnapshotStateMap(),
)
