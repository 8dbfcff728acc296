/*
 * Runs one action chosen by kind: 0 adds a create-DVIR positive button to a list, 1 returns false,
 * anything else returns Unit.
 */
package app.mainviewmodel

import app.resources.R
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addPositiveAction

class ButtonsBuilder(val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // For kind 0 the argument must be a MutableList of DialogButtonBuilder, or the cast
        // throws.
        return if (kind == 0) {
            (p1 as MutableList<DialogButtonBuilder>).addPositiveAction(R.string.action_create_dvir) { }
            Unit
        } else if (kind == 1) {
            false
        } else {
            Unit
        }
    }
}
