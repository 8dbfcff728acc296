/*
 * Draws the list of map preferences from one MapSettingsState snapshot. Every toggle and the
 * navigation app picker report changes through the single onValueChanged callback. The picker's
 * dialog runs on the shared mapState, while the two switches only invoke their click callbacks.
 * Several rows depend on manual route mode, which is read once into manualMode at the top.
 */
package app.mapsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.settings.MappedPreference
import app.settings.SwitchPreference
import app.settings.TogglePreference
import app.ui.compose2.OptionsDialogState

class PreferenceColumn(
    val preferences: MapSettingsState,
    val onValueChanged: (String, Any) -> Unit,
    val onResetClick: () -> Unit,
    val mapState: MutableState<OptionsDialogState?>,
    val onBackClick: () -> Unit
) {

    /**
     * Thin wrapper over Compose's stringResource, so it can only be called from composable code.
     */
    @Composable
    private fun stringResource(id: Int): String {
        return androidx.compose.ui.res.stringResource(id)
    }

    // Each switch takes its preference key (the string of the first id), its title and its
    // summary; the first callback opens the my-location indicator settings, onBackClick the
    // offline maps settings.
    @Composable
    fun Content() {

        val animateNextStopTitle = stringResource(2131886194)
        // Read once and reused below: the animate, direction arrows, launch-on-delivery and auto
        // delivery rows get its negation as checked.
        val manualMode = preferences.isManualRouteEnabled
        TogglePreference(
            checked = !manualMode, label = animateNextStopTitle, titleRes = 2131886196, iconRes = 2131886195, content = preferences.animateNextStopIcon, onToggle = onValueChanged
        )

        val allowReorderTitle = stringResource(2131886649)
        val allowReorder = preferences.canReorderStops
        // When allowReorder is false, both the icon and the content change, and the content is
        // forced to false; with it true, the content is manualMode, so canReorderStops=true and
        // manual mode off shows false.
        TogglePreference(
            checked = allowReorder, label = allowReorderTitle, titleRes = 2131886654, iconRes = if (allowReorder) 2131886653 else 2131886648, content = if (allowReorder) manualMode else false, onToggle = onValueChanged
        )

        val showSeqTitle = stringResource(2131886650)
        // Unlike the rows around it, this one passes isManualRouteEnabled itself, not its
        // negation, as checked.
        TogglePreference(
            checked = preferences.isManualRouteEnabled, label = showSeqTitle, titleRes = 2131886652, iconRes = 2131886651, content = preferences.showSeqInManualMode, onToggle = onValueChanged
        )

        // No checked argument is given here or for the speed, colors and hide-delivered rows, so
        // they use TogglePreference's default.
        TogglePreference(
            label = stringResource(2131887098), titleRes = 2131887100, iconRes = 2131887099, content = preferences.showSubZones, onToggle = onValueChanged
        )

        val showDirectionArrowsTitle = stringResource(2131886919)
        val notManualMode = !manualMode
        TogglePreference(
            checked = notManualMode, label = showDirectionArrowsTitle, titleRes = 2131886921, iconRes = 2131886920, content = preferences.showDirectionArrows, onToggle = onValueChanged
        )

        TogglePreference(
            label = stringResource(2131887095), titleRes = 2131887097, iconRes = 2131887096, content = preferences.showSpeed, onToggle = onValueChanged
        )

        // Has no preference value; tapping it only calls onResetClick.
        SwitchPreference(
            titleRes = 2131886887, iconRes = 2131886888, onClick = onResetClick
        )

        TogglePreference(
            label = stringResource(2131887102), titleRes = 2131887104, iconRes = 2131887103, content = preferences.showSIDColors, onToggle = onValueChanged
        )

        TogglePreference(
            label = stringResource(2131886528), titleRes = 2131886530, iconRes = 2131886529, content = preferences.hideDeliveredStops, onToggle = onValueChanged
        )

        val navigationAppTitle = stringResource(2131887296)
        // Keys are resource ids and values are their strings; the first entry's string is the one
        // currentNavigationApp is compared with further down.
        val navigationApps = mapOf(
            2131886658 to stringResource(2131886659),
            2131886656 to stringResource(2131886657),
            2131886660 to stringResource(2131886661)
        )
        // A pick goes to onValueChanged, and the dialog is driven by mapState, the view model's
        // selection state.
        MappedPreference(
            label = navigationAppTitle, titleRes = 2131887298, dialogState = mapState, options = navigationApps, selectedOption = preferences.currentNavigationApp, onSelect = onValueChanged
        )

        val googleMapsName = stringResource(2131886659)
        // True only when the chosen navigation app is the value of 2131886659 (the built-in
        // navigation) and offline maps are enabled; navigationApp is compared as text, not by id.
        SwitchPreference(
            checked = preferences.currentNavigationApp == googleMapsName && preferences.showOfflineMaps, titleRes = 2131886969, iconRes = 2131886968, onClick = onBackClick
        )

        TogglePreference(
            checked = notManualMode, label = stringResource(2131886916), titleRes = 2131886917, iconRes = 2131886918, content = preferences.launchNavOnDelivery, onToggle = onValueChanged
        )

        val autoDeliveryTitle = stringResource(2131886206)
        // The only row with an enabled flag, taken from allowDriverSetAutoDelivery; checked still
        // follows manual mode.
        TogglePreference(
            enabled = preferences.allowDriverSetAutoDelivery, checked = notManualMode, label = autoDeliveryTitle, titleRes = 2131886208, iconRes = 2131886207, content = preferences.autoDeliveryEnabled, onToggle = onValueChanged
        )
    }
}
