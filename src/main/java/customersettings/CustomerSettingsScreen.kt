/*
 * Renders the customer settings screen once the view model has published preferences: one override
 * card holding ten toggles inside the shared toolbar scaffold. CustomerSettingsScreen collects the
 * view model's state and hands the current CustomerPreferences, the scaffold padding and a change
 * callback to PreferenceContainer. Each toggle looks up its own entry in the preferences map by a
 * string resource id. It shows that entry's local value and, when logged in, a server-value
 * summary. The card and every toggle report changes through the same handler, which ends in the
 * view model's onValueChanged.
 */
package customersettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.analytics.TrackScreenView
import app.settings.PreferenceCard
import app.settings.GroupTitle
import app.settings.PaddedColumn
import app.settings.TogglePreference
import app.ui.compose2.AppTheme
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables
import app.ui.compose2.DialogBuilder

/**
 * Until uiState holds a non-null value, only the analytics call runs; each new state recomposes
 * the screen with fresh preferences.
 */
@Composable
fun CustomerSettingsScreen(viewModel: CustomerSettingsViewModel, actions: () -> Unit) {
    // Reading value from collectAsState subscribes this composable, so each emission of uiState
    // triggers recomposition.
    val preferencesState = viewModel.uiState.collectAsState().value

    // While the state is null, neither the toolbar scaffold nor any toggle is composed.
    if (preferencesState != null) {

        // The scaffold gets the customer_settings title, an app bar without the drawer menu
        // button, and the same actions callback that is also handed to the container. Its content
        // lambda swaps the handler's arguments, so a toggle's (key, value) reaches onValueChanged
        // as (value, key).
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
                { key, value -> viewModel.onValueChanged(value, key) },
                actions
            )
        }
    }

    // The screen view is tracked on every composition, even while preferences are still null.
    TrackScreenView("MapSettings")
}

/**
 * Lays out a single settings group, and handler is the only route by which the card and its rows
 * report changes. The store parameter receives the view model's progressState.
 */
@Composable
fun PreferenceContainer(
    preferences: CustomerPreferences,
    paddingValues: PaddingValues,
    store: MutableState<DialogBuilder?>,
    handler: (String, Any) -> Unit,
    actions: () -> Unit,
) {

    AppTheme(false) {
        // Consumes the padding that the scaffold passed to its content lambda.
        PaddedColumn(paddingValues) {
            // Resolved here and passed to GroupTitle as text, with titleRes set to -1 rather than
            // a resource id.
            val title = stringResource(R.string.settings_app_behavior)
            GroupTitle(title = title, titleRes = -1) {
            // The card's checked state is the override flag, and it toggles through the same
            // handler as the rows. The boolean it hands to its content lambda becomes checked for
            // all ten rows, while each row's content carries its own stored local value.
            PreferenceCard(
                label = stringResource(R.string.droid_mangement_override_customer_settings_customer_pref_name),
                titleRes = R.string.settings_customer_setting_override,
                iconRes = R.string.settings_customer_setting_override_subtext,
                checked = preferences.overrideCustomerSettings,
                onToggle = handler
            ) { booleanValue ->
                // Each toggle reads, shows and saves the entry of the view model's key id at the
                // same place in its list; the title id only names the row.
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_encryption_required_customer_pref_name),
                    titleRes = R.string.pref_show_debug_menu,
                    iconRes = R.string.pref_show_debug_menu_subtext,
                    summary = preferences.describeServerValue(R.string.droid_mangement_encryption_required_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_encryption_required_customer_pref_name),
                    onToggle = handler
                )
                // With an entry of (localValue = true, serverValue = false) and isLoggedIn true,
                // this row gets content true and the summary "Server value: false".
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_screen_lock_required_customer_pref_name),
                    titleRes = R.string.pref_show_favorites,
                    iconRes = R.string.pref_show_favorites_subtext,
                    summary = preferences.describeServerValue(R.string.droid_mangement_screen_lock_required_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_screen_lock_required_customer_pref_name),
                    onToggle = handler
                )
                // When isLoggedIn is false, summary is null here whatever the map holds, while
                // content still reflects the stored localValue.
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_min_version_android_customer_pref_name),
                    titleRes = R.string.pref_show_stop_markers,
                    iconRes = R.string.pref_show_stop_markers_subtext,
                    summary = preferences.describeServerValue(R.string.droid_mangement_min_version_android_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_min_version_android_customer_pref_name),
                    onToggle = handler
                )
                // If the map lacks this id, content falls back to false and, when logged in, the
                // summary reads "Server value: false".
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_autolock_required_customer_pref_name),
                    titleRes = R.string.pref_show_database_explorer,
                    iconRes = R.string.pref_show_database_explorer_subtext,
                    summary = preferences.describeServerValue(R.string.droid_mangement_autolock_required_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_autolock_required_customer_pref_name),
                    onToggle = handler
                )
                // The label is the localized text of the same resource id that keys the map.
                // Changing that resource's text alters the label but not which entry is read.
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_password_complexity_required_customer_pref_name),
                    titleRes = R.string.pref_show_trip_deletion,
                    iconRes = R.string.pref_show_trip_deletion_subtext,
                    summary = preferences.describeServerValue(R.string.droid_mangement_password_complexity_required_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_password_complexity_required_customer_pref_name),
                    onToggle = handler
                )
                // Because the map is keyed by resource id, this row finds its entry only if the
                // state was built with this same id as the key.
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_unlock_attempts_required_customer_pref_name),
                    titleRes = R.string.pref_show_clock,
                    iconRes = R.string.pref_show_clock_subtext,
                    summary = preferences.describeServerValue(R.string.droid_mangement_unlock_attempts_required_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_unlock_attempts_required_customer_pref_name),
                    onToggle = handler
                )
                // Unlike the toggles above, this subtitle comes from a customer_setting_ resource.
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_bluetooth_disabled_customer_pref_name),
                    titleRes = R.string.pref_show_route_details,
                    iconRes = R.string.customer_setting_show_route_details_subscription,
                    summary = preferences.describeServerValue(R.string.droid_mangement_bluetooth_disabled_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_bluetooth_disabled_customer_pref_name),
                    onToggle = handler
                )
                // Like the row above, its subtitle id comes from a customer_setting_ resource
                // rather than a _subtext one.
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_wipe_undo_pin_customer_pref_name),
                    titleRes = R.string.pref_show_base_settings,
                    iconRes = R.string.customer_setting_show_base_settings_subscription,
                    summary = preferences.describeServerValue(R.string.droid_mangement_wipe_undo_pin_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_wipe_undo_pin_customer_pref_name),
                    onToggle = handler
                )
                // These two toggles use literal resource ids: the title, then the subtitle.
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_allow_camera_customer_pref_name),
                    titleRes = 2131886289,
                    iconRes = 2131886290,
                    summary = preferences.describeServerValue(R.string.droid_mangement_allow_camera_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_allow_camera_customer_pref_name),
                    onToggle = handler
                )
                // A change made in this last row goes through handler to onValueChanged exactly as
                // in every other row, and a missing entry shows as false.
                TogglePreference(
                    label = stringResource(R.string.droid_mangement_allow_screen_capture_customer_pref_name),
                    titleRes = 2131886291,
                    iconRes = 2131886292,
                    summary = preferences.describeServerValue(R.string.droid_mangement_allow_screen_capture_customer_pref_name),
                    checked = booleanValue,
                    content = preferences.isLocalValue(R.string.droid_mangement_allow_screen_capture_customer_pref_name),
                    onToggle = handler
                )
            }
            }
        }
    }
}
