/*
 * Does the same as TimeCommitStopsContent: calls TimeCommitStops with the captured list, offline
 * flag and commit callback, with flags from updateChangedFlags(9).
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition entry point for TimeCommitStops
class TimeCommitStopsSection(
    val timeCommitStops: List<*>,
    val isOffline: Boolean,
    val onCommit: Function1<*, *>,
    changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TimeCommitStops(timeCommitStops, isOffline, onCommit, composer, updateChangedFlags(9))
    }
}
