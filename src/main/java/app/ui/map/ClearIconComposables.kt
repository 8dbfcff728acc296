/*
 * Holds a composable lambda that draws the filled Clear icon with the content description "Clear".
 */
package app.ui.map

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ClearIconComposables {
    /**
     * Clear action icon.
     */
    val clearIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Clear, "Clear")
    }
}
