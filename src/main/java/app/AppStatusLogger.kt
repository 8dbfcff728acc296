/*
 * Logs every AppStatus value it collects as a Timber debug line.
 */
package app

import kotlinx.coroutines.flow.FlowCollector

internal object AppStatusLogger : FlowCollector<AppStatus> {
    override suspend fun emit(value: AppStatus) {
        timber.log.Timber.d("GCPreference -> App Status -> $value")
    }
}
