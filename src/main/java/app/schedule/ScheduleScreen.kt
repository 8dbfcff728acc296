package app.schedule

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.res.stringResource
import app.R
import app.mydrive.TimeOffPressedAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import app.mainviewmodel.MainViewModel
import app.mydrive.MyDriveViewModel
import io.github.boguszpawlowski.composecalendar.CalendarState
import io.github.boguszpawlowski.composecalendar.header.MonthState
import io.github.boguszpawlowski.composecalendar.selection.DynamicSelectionState
import org.koin.androidx.compose.koinViewModel

/**
 * The schedule screen (route "schedule"): a month calendar with dots for the scheduled shifts,
 * routes and time off, and the events of the selected day. Turning the month loads its events.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleScreen(mainViewModel: MainViewModel, myDriveViewModel: MyDriveViewModel) {
    val viewModel = koinViewModel<MyScheduleViewModel>()
    val calendarState = remember {
        CalendarState(MonthState(viewModel.selectedMonth), DynamicSelectionState())
    }
    val month = calendarState.monthState.currentMonth
    LaunchedEffect(month) {
        viewModel.selectedMonth = month
        viewModel.loadMonth(month)
    }
    val events = viewModel.eventsLiveData.asFlow().collectAsState(emptyList()).value
    val isLoading = viewModel.loadingLiveData.asFlow().collectAsState(true).value
    val onEventSelect = remember { SelectDayFunction() }
    // The top bar's time-off button opens the driver's time-off requests (TimeOffPressedAction).
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.schedule)) }, actions = {
            TextButton(onClick = remember(viewModel) { TimeOffPressedAction(viewModel) }) { Text(stringResource(R.string.time_off)) }
        })
    }) { contentPadding ->
        ScheduleList(events, contentPadding, isLoading, calendarState, onEventSelect)
    }
}
