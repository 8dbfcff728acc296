/*
 * Forwards a terminal stop, its optional settings and its expanded and selected state to
 * DisplayComponents.StatusDisplayable with the composer passed to invoke.
 */
package app.ui.compose2

import app.ui.settings.SettingsLambda

class TerminalLambda(
    val terminal: TerminalStopDisplay,
    val model: SettingsLambda?,
    val expanded: Boolean,
    val selected: Boolean,
    val changed: Int,
) : Cc.p_2 {
    override fun invoke(
        composer: Any?,
        changedArg: Any?,
    ): Any? {
        // Bit 0 of changed is set first.
        val flags = Id.H_2.t(changed or 1)
        DisplayComponents.StatusDisplayable(terminal, model, expanded, selected, composer as K0.k_2, flags)
        return oc.E_2.a
    }
}
