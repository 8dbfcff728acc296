/*
 * Suspend body, launched by SyncLambda, that calls refresh on the current dashboard data value.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope

internal class RefreshDataCoroutine(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        viewModel.dashboardData.value.refresh()
    }
}
