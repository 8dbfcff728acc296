/*
 * No-argument action chosen by kind: 0 forwards a pulled refresh to the screen callbacks, and any
 * other kind opens the legend dialog on the admin view model.
 */
package app.admin

import dialog.createDialogState
import dialogcontent.SettingsListenerAdapter
import app.admin.AdminViewModel
import map.MapOption

internal class ScreenActionRef(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as AdminScreenCallbacks).refreshPulled()
            else -> {
                val viewModel = receiver as AdminViewModel
                // The dialog offers the four map options in this order, and assigning
                // legendDialog.value replaces any dialog state it already held.
                viewModel.legendDialog.value = createDialogState(
                    SettingsListenerAdapter(
                        viewModel = viewModel,
                        options = listOf(
                            MapOption.OPTION_ONE,
                            MapOption.OPTION_TWO,
                            MapOption.OPTION_THREE,
                            MapOption.OPTION_FOUR,
                        ),
                    ),
                )
            }
        }
    }
}
