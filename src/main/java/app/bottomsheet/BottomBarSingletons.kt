/*
 * Holds one shared composable lambda that shows snackbar data through BottomBarContent, so callers
 * pass the same instance every time.
 */
package app.bottomsheet

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

object BottomBarSingletons {
    val bottomBarLambda: @Composable (SnackbarData) -> Unit = { BottomBarContent(it) }
}
