/*
 * Hosts the time-off request screen in Compose, taking the view model from Koin and routing system
 * back presses to it.
 */
package com.talsatro.android.ui.schedule.timeoffrequest

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.compose.koinViewModel
import app.timeoff.TimeOffViewModel
import app.ui.compose2.AppTheme

class TimeOffRequestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewModel = koinViewModel<TimeOffViewModel>()
            // The view model decides on back whether to show the submit dialog or finish.
            BackHandler(onBack = viewModel::showSubmitDialogOrFinish)
            AppTheme(false) {
                TimeOffRequestContent(viewModel, this)
            }
        }
    }
}
