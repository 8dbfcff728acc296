/*
 * Packs several small callbacks into one Function1, chosen by the integer kind given at
 * construction. The target and the event are cast to the types each kind expects, so a mismatched
 * pair throws ClassCastException. Kinds 0 and 2 return values; the others act on dialogs or view
 * models and return Unit.
 */
package app.manager

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.talsatro.base.api.models.Stop
import app.mainviewmodel.MainViewModel
import app.mydrive.MyDriveViewModel
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import app.offlinemaps.ui.InstallMapsCoroutine
import app.offlinemaps.ui.OfflineMapsViewModel
import app.offlinemaps.ui.OfflineMapPackage
import app.nav.ScreenCallbacks
import timecard.EffectActionLambda
import kotlinx.coroutines.launch

class UiActionFunction(target: Any, num: Int) : Function1<Any, Any> {
    private val target: Any = target
    private val kind = num

    override fun invoke(event: Any): Any {
        when (kind) {
            0 -> {
                val stop = (event as Stop)
                val bindings = (this.target as RouteInfo)
                // Example: for a stop with id S and packages with stopIds S, T, S, the result is
                // Pair(S, the two packages with stopId S).
                return Pair(stop.id, bindings.packages.filter { it.stopId == stop.id })
            }
            1 -> (event as DialogBuilder).apply {
                (this@UiActionFunction.target as MainViewModel).onDialogAction()
            }
            2 -> {
                val argName = event as String
                val bundle = (target as Bundle)
                // True when the named argument is missing from the bundle: with key "x" absent,
                // the result is true.
                return !bundle.containsKey(argName)
            }
            3 -> (event as DialogBuilder).apply {
                (this@UiActionFunction.target as MyDriveViewModel).let {
                    titleRes = 2131887083
                    messageRes = 2131887082
                    buttons = mutableListOf<DialogButtonBuilder>().apply {
                        addPositiveAction(2131887080, EffectActionLambda(it, 2))
                        addNegativeAction(2131887081, ScreenCallbacks(it, 2))
                    }
                }
            }
            else -> event.let {
                (this@UiActionFunction.target as OfflineMapsViewModel).apply {
                    messageBus.send("offline_maps_install")
                    viewModelScope.launch(block = InstallMapsCoroutine(this, (it as OfflineMapPackage), null))
                }
            }
        }
        return Unit
    }
}
