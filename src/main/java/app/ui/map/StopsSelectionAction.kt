/*
 * Runs one no-argument action picked by the index given at construction, casting the captured
 * argument to the type that branch expects. Branch 0 returns the map's camera position, and every
 * other branch performs a side effect and returns Unit. An index paired with an argument of the
 * wrong type fails with a ClassCastException only when the action is invoked.
 */
package app.ui.map

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel
import app.manifest.ManifestViewModel
import com.talsatro.base.api.models.manifest.ManifestColumn
import galroro.GalroRoState

/**
 * Several parameterless callbacks sharing one class: [index] picks the callback and [arg] is the
 * value it captured.
 */
internal class StopsSelectionAction(
    private val index: Int,
    private val arg: Any?,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val map = arg as GalroRoState
                return map.cameraState.cameraPosition
            }
            // Selects every stop of the manifest
            1 -> {
                val vm = arg as ManifestViewModel
                vm.messageBus.track("manifest_selected_all_stops")
                val iterator = vm.manifestItems.listIterator()
                while (iterator.hasNext()) {
                    val stop = iterator.next()
                    vm.changedStopIds.add(stop.stopKey)
                }
                // Replaces each element in place with a selected copy. Indexed assignment keeps
                // the list's size and order, so for three stops only indices 0, 1 and 2 are
                // rewritten.
                val size = vm.manifestItems.size
                for (i in 0 until size) {
                    vm.manifestItems[i] = vm.manifestItems[i].copy(
                        isSelected = true,
                    )
                }
                vm.refreshItems(false)
            }
            2 -> {
                val vm = arg as MainViewModel
                // The foreground location service is requested before work starts. startWork then
                // runs in the launchIo coroutine, so this callback returns without waiting for it.
                vm.foregroundLocationManager.startServiceIfNeeded("Start work pressed")
                vm.launchIo {
                    vm.startWork(false)
                }
            }
            3 -> {
                val onFieldChanged = arg as (ManifestColumn, String) -> Unit
                onFieldChanged(ManifestColumn.CLASSIFICATION, "2")
            }
            4 -> {
                val mapState = arg as MutableState<Boolean>
                mapState.value = true
            }
            else -> {
                (arg as NavHostController).popBackStack()
            }
        }
        return Unit
    }
}
