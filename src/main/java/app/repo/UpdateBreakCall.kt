/*
 * Sends one break's changes to the API, addressed by that break's own id.
 */
package app.repo

import com.talsatro.base.api.models.workedshifts.WorkedShiftBreak

class UpdateBreakCall(
    private val repo: WorkedShiftBreaksRepo,
    private val breakToUpdate: WorkedShiftBreak
) {

    suspend operator fun invoke() =
        repo.api.updateWorkedShiftBreak(breakToUpdate.id, breakToUpdate)
}
