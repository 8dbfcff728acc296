package app.ui.compose2

import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration

/** Filter-chip colours: the selected chip is filled with [selectedColor] and drawn in white. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun selectedChipColors(selectedColor: Color): SelectableChipColors =
    ChipDefaults.filterChipColors(
        selectedBackgroundColor = selectedColor,
        selectedContentColor = Color.White,
        selectedLeadingIconColor = Color.White
    )

/** Black on light backgrounds, white on dark ones. */
fun contentColorOn(background: Color): Color =
    if (background.luminance() > 0.5f) Color.Black else Color.White

/** Large layouts (tablets) start at a smallest width of 600dp. */
@Composable
@ReadOnlyComposable
fun isLargeScreen(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** Where an action goes when the app bar has too little room: always shown, shown if room, or always in the overflow menu. */
enum class OverflowMode { ALWAYS, IF_ROOM, NEVER }
