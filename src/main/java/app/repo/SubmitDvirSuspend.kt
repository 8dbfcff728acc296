/*
 * Wraps one DVIR submission so that invoking it sends it through the repo's API.
 */
package app.repo

import com.talsatro.base.api.models.dvir.DVIRSubmit

class SubmitDvirSuspend (
    val repo: DriverDVIRRepo,
    val submit: DVIRSubmit
) {

    suspend operator fun invoke() = repo.api.completeDVIR(submit)

}
