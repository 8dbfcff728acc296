package app.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstSuccessfulFlow(private val upstream: Flow<RepoResource<Any>>) : Flow<RepoResource<Any>> {
	override suspend fun collect(collector: FlowCollector<RepoResource<Any>>) {
		upstream.collect(FirstSuccessfulCollector(collector))
	}
	
	/**
	 * Passes each successful value on in order and drops the others; if none succeed, nothing is
	 * emitted.
	 */
	private class FirstSuccessfulCollector(private val downstream: FlowCollector<RepoResource<Any>>) : FlowCollector<RepoResource<Any>> {
		override suspend fun emit(value: RepoResource<Any>) {
				if (value.isSuccess) {
					downstream.emit(value)
				}
		}
	}
}
