package app.nav

import androidx.compose.runtime.State
import app.mydrive.MyDriveViewModel

/** What My Drive's map screens draw: the view model's stops and the id of the open stop. */
class MapScope(val viewModel: MyDriveViewModel, val selectedStop: State<Long?>)
