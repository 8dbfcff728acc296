/*
 * Renders the given snackbar data as a standard Material snackbar.
 */
package app.bottomsheet

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

@Composable
fun BottomBarContent(it: SnackbarData) {
    Snackbar(it)
}
