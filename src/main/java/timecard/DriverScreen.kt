package timecard

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.mainviewmodel.MainViewModel
import app.mydrive.MyDriveViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The time card screen (route "timecard"): shift, drive time and break cards.
 */
@Composable
fun DriverScreen(mainViewModel: MainViewModel, myDriveViewModel: MyDriveViewModel) {
    val viewModel = koinViewModel<TimeCardViewModel>(parameters = { parametersOf(mainViewModel) })
    Scaffold { paddingValues ->
        SettingsScreenContent(viewModel).Content(paddingValues)
    }
}
