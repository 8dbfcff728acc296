/*
 * Builds the screen frame around the view model: title, status-bar settings, quick action, save
 * button and body.
 */
package com.talsatro.android.ui.schedule.timeoffrequest

import androidx.compose.runtime.Composable
import shift.ReviewQuickAction
import app.timeoff.TimeOffViewModel
import ui.MVVMScreen
import app.ui.compose2.ScreenSettings

/**
 * Composable content root for [TimeOffRequestActivity].
 */
@Composable
fun TimeOffRequestContent(viewModel: TimeOffViewModel, activity: TimeOffRequestActivity) {
    // The save button fills the action slot and TimeOffScreenContent fills the body, and both get
    // the same view model instance.
    MVVMScreen(
        viewModel = viewModel,
        titleResId = 2131887239,
        settings = ScreenSettings(
            useUiModeStatusBarColor = true
        ),
        onAction = ReviewQuickAction(viewModel),
        actionButton = { SaveButtonContent(viewModel) },
        content = { TimeOffScreenContent(viewModel, activity) }
    )
}
