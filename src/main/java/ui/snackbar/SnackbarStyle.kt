package ui.snackbar

import androidx.compose.ui.graphics.Color

/**
 * Modifiable background and text colors of a snackbar.
 *
 * @param bgColor The [Color] to color the background of the snackbar.
 * @param textColor The [Color] to color the text of the snackbar.
 *
 */
data class SnackbarStyle(val bgColor: Color?, val textColor: Color?)
