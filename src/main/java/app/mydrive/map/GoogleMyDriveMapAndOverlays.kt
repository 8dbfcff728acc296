/*
 * Builds the MyDrive screen's Google map and passes it to MyDriveMapPresenter as its map handle.
 * Clicking the map resets the shared MyDriveManager state to Default. The overlay draws
 * MainControls, which gets a zoom value read from the camera and sends map actions to the view
 * model together with that same camera state.
 */
package app.mydrive.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel
import app.maps.createGoogleMap
import app.mydrive.MyDriveViewModel
import app.mydrive.controls.MainControls
import app.managers.MyDriveManager

@Composable
internal fun GoogleMyDriveMapAndOverlays(
    showOverlays: Boolean,
    padding: PaddingValues,
    viewModel: MyDriveViewModel,
    mainNavController: NavHostController,
    mainViewModel: MainViewModel,
    myDriveManager: MyDriveManager,
) {
    MyDriveMapPresenter(
        viewModel = viewModel,
        mapHandle = createGoogleMap(
            padding = padding,
            mapSettings = viewModel.mapSettings,
            onMapClick = {
                // Put the drive state back to its default
                myDriveManager.state.value = MyDriveManager.State.Default()
            },
            overlay = { cameraPositionState ->
                val zoomLevelHolder = remember {
                    // derivedStateOf lets readers of the zoom recompose only when the zoom itself
                    // changes, not on panning or other camera moves, and remember keeps that one
                    // derived state across recompositions.
                    derivedStateOf { cameraPositionState.position.zoom }
                }
                MainControls(
                    navController = mainNavController,
                    viewModel = viewModel,
                    mainViewModel = mainViewModel,
                    myDriveManager = myDriveManager,
                    zoomLevelHolder = zoomLevelHolder,
                    mapActionHandler = { action ->
                        viewModel.onMapAction(action, cameraPositionState)
                    },
                )
            }
        )
    )
}
