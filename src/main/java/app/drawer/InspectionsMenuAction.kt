/*
 * Runs onOpen, navigates to "inspections" with inspectionsNavOptions and then runs onClose, in
 * that order.
 */
package app.drawer

import androidx.navigation.NavController
import app.di3.inspectionsNavOptions

class InspectionsMenuAction(
    val onOpen: () -> Unit,
    val preferences: NavController,
    val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOpen()
        preferences.navigate("inspections") { inspectionsNavOptions(this) }
        onClose()
    }
}
