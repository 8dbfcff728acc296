/*
 * A composable wrapper that holds a view model, a navigation handler and the settings state from
 * construction. Each invocation renders them inside the shared view-model screen.
 */
package app.admin

import app.resources.R
import androidx.compose.runtime.Composable
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables

internal class SettingsScaffoldContent(
        val viewModel: ManagerSettingsViewModel,
        val routeHandler: () -> Unit,
        val settingsState: ManagerSettingsState
      ) {

        /**
         * Wraps the settings body in the shared scaffold titled action_settings. The body
         * is ManagerSettingsBody.
         */
        @Composable
        operator fun invoke() {
          ToolbarComposables.ViewModelScreen(
            viewModel,
            R.string.action_settings,
            routeHandler,
            ScreenSettings(true, true)
          ) { ManagerSettingsBody(settingsState, it, viewModel) }
        }
      }
