/*
 * Composable entry that renders EditStopMenu with the given view model and manager.
 */
package app.mydrive

import androidx.compose.runtime.Composable
import app.managers.MyDriveManager

@Composable
fun NavGraphEntry(owner: MyDriveViewModel, manager: MyDriveManager) = EditStopMenu(vm = owner, manager = manager)
