/*
 * Shows an integer index as centred text that fills all the space it is given.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class IndexLabelLambda(
    val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val emptyModifier = Modifier
            // Filling the whole space gives the text the full area to be centred in.
            val boxModifier = emptyModifier.fillMaxSize()
            // Emit the box layout node.
            Box(boxModifier) {
            // Aligned to the box centre and full width, so TextAlign.Center also centres the
            // digits horizontally; index 7 draws "7" in the middle of the box.
            val textModifier = emptyModifier.align(Alignment.Center).fillMaxWidth()
            Text(
                index.toString(), textModifier, textAlign = TextAlign.Center,
            )
            }
    }
}
