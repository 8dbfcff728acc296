package app.stops

import app.admin.toStopItem
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.Stop

/**
 * A stop as one manifest row: its display item, with the row's selection, whether its sequence was
 * changed by the driver, and whether the new-stop watcher tracks it (a new stop).
 */
fun Stop.toStopItem(isSelected: Boolean, isManifestSeqChanged: Boolean, inLocalRoute: Boolean): StopDisplay =
    toStopItem().copy(isSelected = isSelected, isManifestSeqChanged = isManifestSeqChanged, isNew = inLocalRoute)
