/*
 * Holds the arguments for an icon with a label and, when invoked as a composable, draws IconLabel
 * with them; the composer and changed arguments are not used.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

internal class ImageTextLambda(
    private val modifier: Modifier,
    private val imageVector: ImageVector,
    private val text: String,
    private val contentDescription: String,
    private val tint: Long,
) :
    Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        IconLabel(modifier, imageVector, text, contentDescription, tint)
    }
}
