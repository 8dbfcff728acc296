@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.marker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.icon.IconStyle

/**
 * Captures the type, selection state, icon style and flags for markerIcon, then replays them as a
 * (Composer, Int) content lambda, setting the low changed bit on each invocation.
 */
class TypeIconContentLambda(private val type: MarkerType, private val isSelected: Boolean, private val style: IconStyle, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        markerIcon(type, isSelected, style, composer, updateChangedFlags(changed or 1), defaults)
    }
}
