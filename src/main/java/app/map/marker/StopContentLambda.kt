/*
 * Adapts AddressFlagLabel into a (Composer, Int) -> Unit content lambda by capturing the stop, its
 * selection state and changed flags, then replaying them when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.marker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose2.AddressFlagLabel
import app.ui.compose2.StopDisplay

class StopContentLambda(private val stop: StopDisplay, private val isSelected: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        AddressFlagLabel(stop, isSelected, composer, updateChangedFlags(changed or 1))
    }
}
