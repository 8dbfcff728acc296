/*
 * Adds 16dp padding on all four sides of the given modifier and returns the extended chain.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object PaddingModifier: @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(arg: Modifier): Modifier {
        return arg.padding(16.dp)
    }
}
