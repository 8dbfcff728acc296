/*
 * Restart lambda with two forms set by the constructor. Mode 0 draws CustomNtfScaffold again from
 * a title, subtitle and two slots; mode 1 draws a labeled chip again. The generic fields hold
 * different values in each mode, and the casts in invoke depend on mode matching the constructor
 * that was used.
 */
package app.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.compose2.ChipComponents
import components.ChipLabel
import scaffold.CustomNtfScaffold

class TitledContent : Function2<Composer, Int, Unit> {

    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val content: Function2<*, *, *>
    val flags: Int

    constructor(modifier: Modifier, count: Int?, label: ChipLabel, content: Function2<*, *, *>, flags: Int) {
        mode = 1
        first = modifier
        second = count
        third = label
        this.content = content
        this.flags = flags
    }

    // The changed flags are fixed here; only the defaults mask is kept.
    constructor(title: String, subtitle: String?, actions: S0.b_2, body: S0.b_2, changedFlags: Int, defaults: Int) {
        mode = 0
        first = title
        second = subtitle
        third = actions
        content = body
        flags = defaults
    }

    override operator fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val title = first as String
                val actions = third as S0.b_2
                val body = content as S0.b_2
                // 3457 is 3456, the flags notificationContent passes to the scaffold, plus the
                // force bit so the rerun does not skip.
                val changedFlags = updateChangedFlags(3457)
                CustomNtfScaffold(title, second as String?, actions, body, composer, changedFlags, flags)
            }
            else -> {
                // Chip mode keeps the caller's flags and only adds the force bit.
                val changedFlags = updateChangedFlags(flags or 1)
                val label = third as ChipLabel
                val chipContent = content
                ChipComponents.labeledChip(first as Modifier, second as Int?, label, chipContent, composer, changedFlags)
            }
        }
    }
}
