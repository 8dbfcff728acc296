/*
 * Wraps an upstream flow of repo resources and passes on only values whose isSuccess is true,
 * dropping the rest; each collect collects the upstream again.
 */
package app.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstSuccessfulFlow<T>(private val upstream: Flow<RepoResource<T>>) : Flow<RepoResource<T>> {
	override suspend fun collect(collector: FlowCollector<RepoResource<T>>) {
		upstream.collect(FirstSuccessfulCollector(collector))
	}
	
	private class FirstSuccessfulCollector<T>(private val downstream: FlowCollector<RepoResource<T>>) : FlowCollector<RepoResource<T>> {
		override suspend fun emit(value: RepoResource<T>) {
				// If the upstream never succeeds, the downstream collector receives nothing.
				if (value.isSuccess) {
					downstream.emit(value)
				}
		}
	}
}
