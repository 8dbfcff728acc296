package app.mainviewmodel

import app.admin.StopMapper
import app.mydrive.MyDriveViewModel
import app.mydrive.StopSelectionHandler
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addOptionWithResId

/**
 * kind picks the behaviour, and captured must be the type that branch casts it to, or a
 * ClassCastException is thrown.
 */
class DialogLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as DialogBuilder
                val terminalFunction = captured as MainViewModel
                it.title = 2131886328
                it.message = 2131886325
                it.allowDismiss = false
                val builders: MutableList<DialogButtonBuilder> = ArrayList()
                addOptionWithResId(
                    2131886327,
                    FunctionLambda(terminalFunction, 0),
                    builders,
                )
                it.buttons = builders
                Unit
            }
            1 -> {
                val it = p1 as Long
                // Returns true only for ids not in the captured list, so listed ids are filtered
                // out.
                val contains = (captured as ArrayList<*>).contains(it)
                !contains
            }
            2 -> {
                val ssid = p1 as String
                val stopId = StopSelectionHandler.SID
                (captured as (Any?, Any?) -> Any?).invoke(stopId, ssid)
                Unit
            }
            3 -> {
                val myDriveViewModel = captured as MyDriveViewModel
                // No destination is set when the route or its terminal is null.
                myDriveViewModel.currentState().route?.terminal?.let { terminal ->
                    myDriveViewModel.setDestination(StopMapper.toTerminalAddress(terminal))
                }
                Unit
            }
            else -> {
                (captured as c1.n_2).t(false)
                // Any kind outside 0 to 3 treats captured as c1.n_2 and calls t(false).
                Unit
            }
        }
    }
}
