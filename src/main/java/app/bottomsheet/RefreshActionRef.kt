package app.bottomsheet

import app.admin.AdminViewModel
import app.resources.OpenDrawerJob

/**
 * Bound reference on [AdminViewModel] that launches [OpenDrawerJob].
 */
class RefreshActionRef(private val receiver: AdminViewModel) : () -> Unit {
    override fun invoke() {
        // Each call launches a new job with this view model and null.
        receiver.launchMain(OpenDrawerJob(receiver, null))
    }
}
