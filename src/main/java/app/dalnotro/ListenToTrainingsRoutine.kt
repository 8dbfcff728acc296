package app.dalnotro

import app.announcements.PaginatedResult
import com.talsatro.base.api.models.training.SessionAndTrainingModule
import kotlinx.coroutines.flow.FlowCollector

class ListenToTrainingsRoutine(val vm: TrainingOnlyViewModel) {

    /**
     * This suspends for as long as the repository flow keeps emitting.
     */
    suspend fun run() {
        val trainingRepo = vm.trainingRepoLazy.value
        val trainingFlow = trainingRepo.createFlow()
        trainingFlow.collect(TrainingsCollector(vm))
    }

    /**
     * Passes each emitted result on to the view model.
     */
    internal class TrainingsCollector(val vm: TrainingOnlyViewModel) : FlowCollector<PaginatedResult<List<SessionAndTrainingModule>>> {

        /**
         * Stores the result on the view model and lets it handle the update.
         */
        override suspend fun emit(value: PaginatedResult<List<SessionAndTrainingModule>>) {
            // The field is set before the handler is called, so it already holds this page during
            // the call.
            vm.trainingSessions = value
            vm.handleTrainingSessions(value)
        }
    }
}
