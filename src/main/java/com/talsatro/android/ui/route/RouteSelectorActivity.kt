/*
 * Shows the route selection screen in Compose. Inside the app theme it gets a view model from Koin
 * and draws its state as a route list in a toolbar screen. Row clicks go back to that view model
 * through an ItemCallback. The screen closes when the toolbar action runs or when the view model's
 * finish channel emits.
 */
package com.talsatro.android.ui.route

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.ItemCallback
import com.talsatro.android.R
import app.ui.compose2.AppTheme
import app.ui.compose2.HandleViewModelEffects
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen
import lifecycleflow.observeWithLifecycle
import org.koin.androidx.compose.koinViewModel
import app.analytics.TrackScreenView
import viewstate.rememberViewModelState

class RouteSelectorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(false) {

                // koinViewModel resolves the instance through the activity's ViewModelStoreOwner,
                // so recomposition and configuration changes reuse the same view model.
                val viewModel: RouteSelectorViewModel = koinViewModel()

                ViewModelScreen(
                    viewModel,
                    R.string.destination,
                    {
                        // This is the toolbar's navigation action, so leaving through the toolbar
                        // ends the activity without going through the view model.
                        finish()
                    },
                    ScreenSettings(true)
                ) { innerPadding ->

                    val state = viewModel.state.rememberViewModelState().value

                    // While the view model has no state yet, an empty State is passed in, so the
                    // list draws no rows instead of failing on null.
                    RouteSelectorComposables.RouteList(
                        state = state ?: RouteSelectorViewModel.State(emptyList()),
                        padding = innerPadding,
                        // Route clicks are handed to the view model
                        callback = ItemCallback(viewModel, 3)
                    )

                    TrackScreenView("RouteSelection")
                }
                // The confirmation and the already-assigned dialogs stand in the view model's progressState.
                HandleViewModelEffects(viewModel)

                // Closes the screen whenever the view model emits an action
                viewModel.finishChannel.observeWithLifecycle(owner = this@RouteSelectorActivity) {
                    finish()
                }
            }
        }
    }
}
