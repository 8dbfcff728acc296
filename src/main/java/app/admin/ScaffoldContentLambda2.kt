/*
 * A three-argument content function whose kind picks the screen. Kind 0 lays out the manager
 * settings scaffold from padding values and wires the view model's handlers into it. Any other
 * kind renders the time-off range header in a lazy item.
 */
package app.admin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentManager
import app.timeoff.DayScheduleScreensKt
import app.timeoff.TimeOffViewModel

class ScaffoldContentLambda2(
        val kind: Int,
        val state: Any,
        val host: Any
      ) : Function3<Any?, Any?, Any?, Any> {

        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
          0 -> {
            val paddingValues = p1 as PaddingValues
            val intValue = p3 as Int
            val vm = host as ManagerSettingsViewModel
            // Each callback ref is built with kind 0, so the logout action is SettingsActionRef2's
            // logout branch and the dark-mode callback is DateRangeOrDarkModeRef's forward to
            // onDarkModeChanged.
            SettingsScaffold(
              state as ManagerSettingsState,
              paddingValues,
              vm.screenState,
              vm::onValueChanged,
              SettingsCallbackRef(vm, 0),
              vm::showPrivacyPolicy,
              SupportActionRef(vm, 0),
              SettingsActionRef2(vm, 0),
              DateRangeOrDarkModeRef(vm, 0),
              p2 as Composer,
              (intValue shl 3) and 112
            )
            Unit
          }

          else -> {
            val item = p1 as LazyItemScope
            val dateRange = state as TimeOffViewModel
            val fragment = host as FragmentManager
            DayScheduleScreensKt.renderRangeHeader(dateRange, fragment, p2 as Composer, 72)
            Unit
          }
        }
      }
