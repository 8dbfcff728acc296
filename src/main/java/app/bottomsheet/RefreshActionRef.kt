package app.bottomsheet

import app.admin.AdminViewModel
import app.resources.openDrawer

/**
 * Bound reference on [AdminViewModel] that launches [openDrawer] (its drawer-open request).
 */
class RefreshActionRef(private val receiver: AdminViewModel) : () -> Unit {
    override fun invoke() {
        // Each call launches a new job for this view model.
        receiver.launchMain { openDrawer(receiver) }
    }
}
