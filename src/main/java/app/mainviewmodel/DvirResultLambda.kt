/*
 * Serves two DVIR callbacks on MainViewModel. Branch 0 fills a dialog that cannot be dismissed,
 * with a positive action bound to onDvirResultWithNotification and a negative action bound to
 * dismissDialog. Any other branch reads the error and warning strings from a result Intent and
 * publishes a matching one-button dialog through progressState.
 */
package app.mainviewmodel

import android.content.Intent
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addDefaultPositiveAction
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons

/**
 * Builds the DVIR offline dialog or handles the DVIR activity result,
 * depending on [branch].
 */
class DvirResultLambda(@JvmField val owner: MainViewModel, @JvmField val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                p1 as DialogBuilder
                p1.titleRes = 2131886328
                p1.messageRes = 2131886329
                p1.allowDismiss = false
                val buttons = ArrayList<DialogButtonBuilder>()
                buttons.addPositiveAction(2131886327, owner::onDvirResultWithNotification)
                buttons.addNegativeAction(2131886326, owner::dismissDialog)
                p1.buttons = buttons
            }
            else -> {
                p1 as Intent
                val str = p1.getStringExtra("dvir_errors_extra")
                val str2 = p1.getStringExtra("dvir_warnings_extra")
                val progressState = owner.progressState
                // Errors win over warnings. With both extras set, only the error message is shown
                // and only inspection_failed is tracked. With neither set, nothing is tracked and
                // progressState keeps its previous value.
                if (str != null) {
                    owner.messageBus.track("inspection_failed")
                    progressState.value = DialogBuilder().apply {
                        message = str
                        titleRes = 2131886373
                        buttons {
                            addDefaultPositiveAction()
                        }
                    }
                } else if (str2 != null) {
                    owner.messageBus.track("inspection_complete_with_warnings")
                    progressState.value = DialogBuilder().apply {
                        message = str2
                        titleRes = 2131886375
                        buttons {
                            addDefaultPositiveAction()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
