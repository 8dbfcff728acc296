package app.repo

import com.talsatro.base.api.models.workedshifts.WorkedShiftBreakCreate

/**
 * Binds a repo and request so the break-creation call can be invoked later as a suspend function.
 */
class CreateBreakSuspendLambda(
    val repo: WorkedShiftsBreaksRepo,
    val breakRequest: WorkedShiftBreakCreate
){
    suspend operator fun invoke() = repo.getApi().createWorkedShiftBreak(breakRequest)
}
