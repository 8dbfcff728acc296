/*
 * Applies each job state to the view model in order: it sets whether jobs are enabled, hands a
 * sync step to runInScope, then refreshes the job and the route manager.
 */
package app.mydrive

import concurrency.runInScope
import kotlinx.coroutines.flow.FlowCollector
import repository.JobRepository

class JobCollector(private val viewModel: MyDriveViewModel) : FlowCollector<JobRepository.JobState> {
    override suspend fun emit(value: JobRepository.JobState) {
        viewModel.uiState.jobEnabled.value = value.isActive
        runInScope(JobSyncSuspend(viewModel, value))
        MyDriveViewModel.refreshJob(viewModel)
        viewModel.routeManager.refresh()
    }
}
