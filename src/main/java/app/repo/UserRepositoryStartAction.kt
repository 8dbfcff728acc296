package app.repo

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started by BaseApplication on IO: restores the saved session through [UserRepository.startAction].
 * The completion is unused; the action is launched as a coroutine block.
 */
class UserRepositoryStartAction(
    private val repository: UserRepository,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.startAction()
    }
}
