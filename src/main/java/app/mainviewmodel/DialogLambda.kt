/*
 * Packs five unrelated callbacks into one function object: kind picks the branch in invoke, and
 * each branch casts captured and the argument to its own types, so a mismatched pairing throws
 * ClassCastException. All branches return Unit except kind 1.
 */
package app.mainviewmodel

import app.admin.toTerminalAddress
import app.mydrive.MyDriveViewModel
import app.mydrive.StopField
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addPositiveAction
import androidx.compose.ui.focus.FocusManager

class DialogLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as DialogBuilder
                val terminalFunction = captured as MainViewModel
                it.titleRes = 2131886328
                it.messageRes = 2131886325
                it.allowDismiss = false
                val builders: MutableList<DialogButtonBuilder> = ArrayList()
                // Kind 0 makes the dialog non-dismissible, with one button that calls
                // onDvirResultWithNotification on the captured MainViewModel.
                builders.addPositiveAction(
                    2131886327,
                    terminalFunction::onDvirResultWithNotification,
                )
                it.buttons = builders
                Unit
            }
            1 -> {
                val it = p1 as Long
                // Kind 1 is a filter test: true when the Long is absent from the captured list, so
                // 5L against [3, 5] gives false.
                val contains = (captured as ArrayList<*>).contains(it)
                !contains
            }
            2 -> {
                val ssid = p1 as String
                val stopId = StopField.SID
                (captured as (Any?, Any?) -> Any?).invoke(stopId, ssid)
                Unit
            }
            3 -> {
                val myDriveViewModel = captured as MyDriveViewModel
                // Kind 3 sets the destination only when both route and terminal are non-null.
                myDriveViewModel.alriLio.route?.terminal?.let { terminal ->
                    myDriveViewModel.setDestination(terminal.toTerminalAddress())
                }
                Unit
            }
            else -> {
                (captured as FocusManager).clearFocus(false)
                // Any kind outside 0 to 3 treats captured as a FocusManager and clears its focus.
                Unit
            }
        }
    }
}
