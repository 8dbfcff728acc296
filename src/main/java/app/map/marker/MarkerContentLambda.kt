/*
 * Wraps markerContent as a (Composer, Int) -> Unit so captured marker state can be handed to
 * Compose as content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.marker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class MarkerContentLambda(private val marker: Marker, private val isSelected: Boolean, private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The changed flags come from the constant 1, not from the incoming flags.
        markerContent(marker, isSelected, composer, updateChangedFlags(1), defaults)
    }
}
