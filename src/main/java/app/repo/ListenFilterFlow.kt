/*
 * Wraps a repository flow so collectors receive only successful resources: each collect routes
 * upstream values through a filtering collector that forwards isSuccess values and drops the rest.
 */
package app.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListenFilterFlow(
    private val flow: Flow<RepoResource<Any>>
) : Flow<RepoResource<Any>> {
    override suspend fun collect(collector: FlowCollector<RepoResource<Any>>) {
        flow.collect(FilterCollector(collector))
    }

    private class FilterCollector(
        private val collector: FlowCollector<RepoResource<Any>>
    ) : FlowCollector<RepoResource<Any>> {
        override suspend fun emit(value: RepoResource<Any>) {
            if (value.isSuccess) {
                collector.emit(value)
            }
        }
    }
}
