/*
 * Returns a composable lambda that renders DriveScreen with the given arguments unchanged. Nothing
 * is drawn until the caller invokes that lambda during composition.
 */
package app.mydrive

import androidx.compose.runtime.Composable
import app.navigation.Destination
import app.screen.ScreenConfig
import app.shared.SharedState
import app.sheet.SheetHandler
import app.state.SheetStates

fun destinationContent(
    destination: Destination,
    navController: f3.L_2,
    sheetStates: SheetStates,
    sharedState: SharedState,
    screenConfig: ScreenConfig,
    sheetHandler: SheetHandler,
): @Composable () -> Unit = {
    DriveScreen(
        destination,
        navController,
        sheetStates,
        sharedState,
        screenConfig,
        sheetHandler,
    )
}
