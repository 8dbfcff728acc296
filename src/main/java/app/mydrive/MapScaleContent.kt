/*
 * Builds a navigation destination body that shows the my-drive screen. The map scale State is read
 * inside the composable, so a scale change recomposes it, and the value is passed on as a Float.
 */
package app.mydrive

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.mainviewmodel.MainViewModel

fun mapScaleContent(
    viewModel: MyDriveViewModel,
    sheetStates: MainViewModel,
    mapScale: State<Double>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
   showMyDriveScreen(viewModel, sheetStates, mapScale.value.toFloat())
}
