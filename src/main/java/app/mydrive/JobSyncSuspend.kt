/*
 * Copies a job state's details into the view model and only then calls refreshMap, so the refresh
 * can read the new details.
 */
package app.mydrive

import kotlinx.coroutines.CoroutineScope
import repository.JobRepository

internal class JobSyncSuspend(
    private val viewModel: MyDriveViewModel,
    private val job: JobRepository.JobState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.jobDetails.set(job.details)
        viewModel.refreshMap()
    }
}
