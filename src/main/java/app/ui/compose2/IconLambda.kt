/*
 * Draws one Icon from either a vector drawable resource id or an ImageVector, and draws nothing
 * when both are null.
 */
package app.ui.compose2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

class IconLambda(
    val drawable: Int?,
    val image: ImageVector?,
    val contentDescription: String?,
    val modifier: Modifier?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val drawable = this.drawable
            // A drawable resource takes precedence over the image vector.
            val vector = if (drawable == null) image else ImageVector.vectorResource(drawable)
            if (vector != null) {
                // contentDescription may be null, and a null modifier falls back to the empty
                // Modifier.
                Icon(vector, contentDescription, modifier ?: Modifier)
            }
    }
}
