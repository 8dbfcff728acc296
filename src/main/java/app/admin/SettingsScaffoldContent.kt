package app.admin

import app.resources.R
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables

class SettingsScaffoldContent(
        val viewModel: ManagerSettingsViewModel,
        val routeHandler: SettingsClickAction,
        val settingsState: ManagerSettingsState
      ) : Function0<Unit> {

        /**
         * Wraps the settings body in the shared scaffold titled action_settings. The body comes
         * from ScaffoldContentLambda2 kind 0.
         */
        override fun invoke() {
          ToolbarComposables.ScreenScaffold(
            viewModel,
            R.string.action_settings,
            routeHandler,
            ScreenSettings(true, true),
            ScaffoldContentLambda2(0, settingsState, viewModel)
          )
        }
      }
