/*
 * Builds the time-off requests screen from the injected view model. It first hooks up the model's
 * effects and dialogs. A Scaffold then shows a back-arrow top bar and ListBodyContent, which gets
 * the requests and the actions built on the view model and the expanded-card map.
 */
package app.timeoff

import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.R
import app.admin.CreateTimeOffRequestAction
import app.schedule.DeletePressedFunction
import app.schedule.TimeRequestCardPressedFunction
import app.ui.compose2.HandleDialogState
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.ScreenTopBar
import org.koin.compose.koinInject

/**
 * The time-off requests screen (route "timeOffRequests", opened from the schedule): the list of
 * TimeOffRequestsViewModel with its create, expand and cancel actions.
 */
@Composable
fun TimeOffRequestsScreen(onBack: () -> Unit) {
    val viewModel = koinInject<TimeOffRequestsViewModel>()
    HandleViewModelEffects(viewModel)
    viewModel.HandleDialogState()
    // Card expansion is kept here rather than in the view model, so it is lost when the screen
    // leaves composition; the list and the toggle share this one map.
    val expandedItems = remember { SnapshotStateMap<Long, Boolean>() }
    Scaffold(topBar = {
        ScreenTopBar(R.string.time_off, {}, Icons.AutoMirrored.Filled.ArrowBack, onBack, true, null)
    }) { paddingValues ->
        ListBodyContent(
            viewModel.requests,
            expandedItems,
            paddingValues,
            CreateTimeOffRequestAction(viewModel),
            TimeRequestCardPressedFunction(expandedItems),
            DeletePressedFunction(viewModel)
        )()
    }
}
