/*
 * Adds 16dp padding at the start, top and end of a modifier chain, leaving the bottom unpadded.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object PaddingAllModifier: @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(arg: Modifier): Modifier {
        return arg.padding(start = 16.dp, top = 16.dp, end = 16.dp)
    }
}
