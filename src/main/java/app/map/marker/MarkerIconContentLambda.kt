/*
 * Holds the arguments for drawIcon and replays them as a (Composer, Int) -> Unit content lambda.
 * The file-level Suppress lets it call Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.marker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class MarkerIconContentLambda(
    private val modifier: Modifier,
    private val icon: Painter,
    private val tintColor: Long,
    private val centerDot: Boolean,
    private val dotAlpha: Float,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The low bit is ORed into the captured changed flags before they are passed through
        // updateChangedFlags.
        drawIcon(modifier, icon, tintColor, centerDot, dotAlpha, composer, updateChangedFlags(changed or 1))
    }
}
