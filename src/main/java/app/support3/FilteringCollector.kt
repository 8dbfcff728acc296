/*
 * Passes only successful RepoResource values to the delegate, with an unchecked cast to T, and
 * drops all the others.
 */
package app.support3

import app.repo.RepoResource
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(private val delegate: FlowCollector<T>) :
  FlowCollector<RepoResource<*>> {
  override suspend fun emit(value: RepoResource<*>) {
    if (value.isSuccess) {
      delegate.emit(value as T)
    }
  }

}
