package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Map controls stand at the start side in a narrow landscape window (where the sheet takes the end), else at the end. */
@Composable
@ReadOnlyComposable
fun alignControlsToStart(): Boolean = isNarrowLandscape()
