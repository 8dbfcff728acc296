/*
 * Holds a break request and, when invoked, suspends while the repository's api creates it.
 */
package app.repo

import com.talsatro.base.api.models.workedshifts.WorkedShiftBreakCreate

class CreateBreakSuspendLambda(
    val repo: WorkedShiftBreaksRepo,
    val breakRequest: WorkedShiftBreakCreate
){
    suspend operator fun invoke() = repo.api.createWorkedShiftBreak(breakRequest)
}
