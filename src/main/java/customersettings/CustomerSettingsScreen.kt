package customersettings

import K0.C0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.admin.ModifierHelpers2
import app.diagnostics.ProviderKind
import app.route.menu.StopSortActions
import app.settings.PreferenceCard
import app.settings.PreferenceColumn
import app.settings.TogglePreference
import app.ui.compose2.AppTheme
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables
import app.ui.compose2.handleDialogState
import app.ui2.AppHelpers

@Composable
fun CustomerSettingsScreen(viewModel: CustomerSettingsViewModel, actions: StopSortActions) {
    // Null until the flow emits its first value, and the whole screen body is skipped until then.
    val preferencesState = AppHelpers.rememberStateOf(viewModel.preferencesFlow).value

    // Without preferences there is nothing to render, so the toolbar and content are left out
    // entirely.
    if (preferencesState != null) {

        ToolbarComposables.ViewModelScreen(
            viewModel,
            R.string.customer_settings,
            actions,
            ScreenSettings(includeAppbar = true, includeDrawerMenuButton = false),
        ) { paddingValues ->
            PreferenceContainer(
                preferencesState,
                paddingValues,
                viewModel.progressState,
                viewModel::onValueChanged,
                actions
            )
        }
    }

    // Dialog handling and the binding below run on every composition, even while preferences are
    // still null.
    handleDialogState(viewModel)
    ProviderKind.bindViewModel("MapSettings")
}

/**
 * Every toggle reports changes through the single handler passed in, which the screen wires to the
 * view model's onValueChanged.
 */
@Composable
fun PreferenceContainer(
    preferences: CustomerPreferences,
    paddingValues: PaddingValues,
    store: C0_2,
    handler: (String, Any) -> Unit,
    actions: StopSortActions,
) {

    AppTheme(false) {
        PreferenceColumn(paddingValues) {
            val title = ModifierHelpers2.stringResource(R.string.settings_app_behavior)
            // The card gets the override flag as its pref and hands a booleanValue to its content.
            // Every toggle below takes that same booleanValue as its pref, so they all follow the
            // card's one value instead of their own entries.
            PreferenceCard(
                title = title,
                subtitle1 = R.string.settings_customer_setting_override,
                subtitle2 = R.string.settings_customer_setting_override_subtext,
                pref = preferences.overrideCustomerSettings,
                handler = handler
            ) { booleanValue ->
                val subtitle1 = ModifierHelpers2.stringResource(R.string.pref_show_debug_menu)
                // Each toggle passes its title's string resource id to isLocalValue and
                // describeServerValue. The preferences map must be keyed by those same ids, or the
                // toggle reads false locally.
                TogglePreference(
                    title = subtitle1,
                    subtitle1 = R.string.pref_show_debug_menu_subtext,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(R.string.pref_show_debug_menu),
                    serverValue = preferences.describeServerValue(R.string.pref_show_debug_menu),
                    handler = handler
                )
                TogglePreference(
                    title = ModifierHelpers2.stringResource(R.string.pref_show_favorites),
                    subtitle1 = R.string.pref_show_favorites_subtext,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(R.string.pref_show_favorites),
                    serverValue = preferences.describeServerValue(R.string.pref_show_favorites),
                    handler = handler
                )
                TogglePreference(
                    title = ModifierHelpers2.stringResource(R.string.pref_show_stop_markers),
                    subtitle1 = R.string.pref_show_stop_markers_subtext,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(R.string.pref_show_stop_markers),
                    serverValue = preferences.describeServerValue(R.string.pref_show_stop_markers),
                    handler = handler
                )
                TogglePreference(
                    title = ModifierHelpers2.stringResource(R.string.pref_show_database_explorer),
                    subtitle1 = R.string.pref_show_database_explorer_subtext,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(R.string.pref_show_database_explorer),
                    serverValue = preferences.describeServerValue(R.string.pref_show_database_explorer),
                    handler = handler
                )
                TogglePreference(
                    title = ModifierHelpers2.stringResource(R.string.pref_show_trip_deletion),
                    subtitle1 = R.string.pref_show_trip_deletion_subtext,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(R.string.pref_show_trip_deletion),
                    serverValue = preferences.describeServerValue(R.string.pref_show_trip_deletion),
                    handler = handler
                )
                TogglePreference(
                    title = ModifierHelpers2.stringResource(R.string.pref_show_clock),
                    subtitle1 = R.string.pref_show_clock_subtext,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(R.string.pref_show_clock),
                    serverValue = preferences.describeServerValue(R.string.pref_show_clock),
                    handler = handler
                )
                // Unlike the toggles above, this subtitle comes from a customer_setting_ resource,
                // while the lookups still use the pref_ title id.
                val title1 = ModifierHelpers2.stringResource(R.string.pref_show_route_details)
                TogglePreference(
                    title = title1,
                    subtitle1 = R.string.customer_setting_show_route_details_subscription,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(R.string.pref_show_route_details),
                    serverValue = preferences.describeServerValue(R.string.pref_show_route_details),
                    handler = handler
                )
                val title2 = ModifierHelpers2.stringResource(R.string.pref_show_base_settings)
                TogglePreference(
                    title = title2,
                    subtitle1 = R.string.customer_setting_show_base_settings_subscription,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(R.string.pref_show_base_settings),
                    serverValue = preferences.describeServerValue(R.string.pref_show_base_settings),
                    handler = handler
                )
                // These two toggles use literal resource ids. The first id is both the title and
                // the lookup key, and the next id is the subtitle.
                TogglePreference(
                    title = ModifierHelpers2.stringResource(2131886289),
                    subtitle1 = 2131886290,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(2131886289),
                    serverValue = preferences.describeServerValue(2131886289),
                    handler = handler
                )
                TogglePreference(
                    title = ModifierHelpers2.stringResource(2131886291),
                    subtitle1 = 2131886292,
                    pref = booleanValue,
                    localValue = preferences.isLocalValue(2131886291),
                    serverValue = preferences.describeServerValue(2131886291),
                    handler = handler
                )
            }
        }
    }
}
