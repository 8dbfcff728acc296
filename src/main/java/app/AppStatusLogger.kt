package app

import kotlinx.coroutines.flow.FlowCollector

internal object AppStatusLogger : FlowCollector<AppStatus> {
    override suspend fun emit(value: AppStatus) {
        // Logs each status the flow delivers, starting with its current value.
        Hf.a_2.a.n("GCPreference -> App Status -> $value")
    }
}
