/*
 * Acts as one function chosen by kind: 0 returns a DVIRSubmitPoint's text, 1 adds a positive
 * action to a dialog button list, and any other kind just casts its argument to String.
 */
package app.repo

import app.actions.ButtonAction
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addPositiveAction
import com.talsatro.base.api.models.dvir.DVIRSubmitPoint

class DvirLambda(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                arg as DVIRSubmitPoint
                return arg.toString()
            }
            1 -> {
                arg as MutableList<DialogButtonBuilder>
                arg.addPositiveAction(
                    2131886153,
                    ButtonAction(3)
                )
            }
            else -> {
                arg as String
            }
        }
        // Every kind except 0 ends here and returns Unit.
        return Unit
    }
}
