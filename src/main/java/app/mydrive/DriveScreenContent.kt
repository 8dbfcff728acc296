package app.mydrive

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.mainviewmodel.MainViewModel
import app.nav.MyDriveCallbacks
import app.nav.MyDriveNavigation
import app.ui.stops.StopSelectionListener

// Content of the my drive destination in the navigation graph
fun DriveScreenContent(
    stateHolder: MainViewModel,
    callbacks: MyDriveCallbacks,
    handler: MyDriveNavigation,
    listener: StopSelectionListener,
    sheetState: () -> Any?
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DriveScreen(stateHolder, callbacks, handler, listener, sheetState)
}
