/*
 * Dispatches on key across six behaviours: showing the offline maps offer, forwarding a day value,
 * building the maps download confirmation dialog, choosing graphics layer values from a press
 * state, emitting a close event and cancelling an offline map package. Owner and argument are cast
 * per branch, so a wrong type throws ClassCastException. The cancel branch carries the real logic.
 * It stops the running download work only when the repository is busy with the same package, and
 * it restores that package's status according to the action being cancelled.
 */
package app.mainviewmodel

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import dialogs.addDefaultNegativeAction
import dialogs.addNegativeAction
import dialogs.addPositiveAction
import gestures.PressState
import maps.OfflineMapsRepository
import app.mydrive.MyDriveViewModel
import app.navigation.ui.MyNavigatorViewModel
import offlinemaps.InstalledMapsLoadStatus
import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.OfflineMapsViewModel

/**
 * Lambda shared by several call sites; [key] selects which one runs.
 */
class OfflineMapsLambda(@JvmField val owner: Any, @JvmField val key: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (key) {
            0 -> OfflineMapsOffer(owner as MainViewModel).invoke(p1 as DialogBuilder)
            1 -> {
                // A null day throws NullPointerException at the !! before the callback runs.
                val day = p1 as Long?
                owner as (Long) -> Any?
                owner.invoke(day!!)
            }
            2 -> {
                p1 as DialogBuilder
                owner as MyDriveViewModel
                p1.titleRes = 2131886440
                p1.messageRes = 2131886439
                val buttons = ArrayList<DialogButtonBuilder>()
                addDefaultNegativeAction(2131886114, buttons)
                addPositiveAction(2131886438, owner::confirmMapsDownload, buttons)
                p1.buttons = buttons
            }
            3 -> {
                p1 as GraphicsLayerScope
                owner as PressState
                // While pressed, the first call gets 0 and the second gets the scale. While
                // released, the first call gets the alpha and the second gets 0.
                p1.l(if (!owner.pressed) owner.alpha else 0.0f)
                p1.c(if (owner.pressed) owner.scale else 0.0f)
            }
            4 -> {
                p1 as DialogBuilder
                owner as MyNavigatorViewModel
                owner.closeEvents.c(Unit)
                return Unit
            }
            else -> {
                p1 as OfflineMapPackage
                owner as OfflineMapsViewModel
                owner.messageBus.track("offline_maps_cancel")
                val repository = owner.offlineMapsRepository
                val state = repository.state
                val packageId = p1.packageId
                // Tasks are touched only when the repository's current package has the same id as
                // the package passed in.
                if (state != null) {
                    val pkg = state.pkg
                    if (pkg != null && pkg.packageId == packageId) {
                        val actions = listOf(
                            OfflineMapsRepository.Action.INSTALL,
                            OfflineMapsRepository.Action.INSTALL_UPDATES
                        )
                        val state2 = repository.state
                        // A null state makes the action null, which is not in the list, so nothing
                        // is cancelled.
                        if (state2?.action in actions) {
                            val mapManager = repository.mapsLoader
                            mapManager.downloaderTask?.cancel()
                            mapManager.downloaderTask = null
                            mapManager.catalogUpdateTask?.cancel()
                            mapManager.catalogUpdateTask = null

                            // Cancelling an INSTALL reports the package as NOT_INSTALLED, while
                            // cancelling INSTALL_UPDATES reports it as INSTALLED.
                            if (repository.state?.action == OfflineMapsRepository.Action.INSTALL) {
                                repository.update(p1.copy(status = InstalledMapsLoadStatus.NOT_INSTALLED))
                            } else if (repository.state?.action == OfflineMapsRepository.Action.INSTALL_UPDATES) {
                                repository.update(p1.copy(status = InstalledMapsLoadStatus.INSTALLED))
                            }
                        }
                    }
                }
                val current = repository.state?.pkg
                // This is checked after any update, so a package the repository was not holding is
                // passed to resetTo.
                if (current == null || current.packageId != packageId) {
                    repository.resetTo(p1)
                }
            }
        }
        return Unit
    }
}
