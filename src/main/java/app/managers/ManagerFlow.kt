/*
 * Collects the source through a collector chosen by kind: 0 keeps only successful RepoResource
 * values, 1 uses InitializedFilterCollector, and any other value uses MapCollector on pairs.
 */
package app.managers

import app.calendar.flow.MapCollector
import app.mydrive.InitializedFilterCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManagerFlow<T>(
    private val source: Flow<T>,
    private val kind: Int
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> source.collect(DvirFilterCollector(collector))
            1 -> (source as Flow<Boolean>).collect(InitializedFilterCollector(collector))
            else -> (source as Flow<Pair<T, Boolean>>).collect(MapCollector(collector))
        }
    }
}
