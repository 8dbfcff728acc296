/*
 * Renders the my-location indicator settings screen from the view model's preference state and
 * sends every edit back to the view model. MyLocationIndicatorScreen collects the state, owns the
 * two dialog states and composes the dialogs. SettingsLayout is stateless: it draws the custom
 * indicator switch, the size options and the color row, and reports changes through one callback.
 * Both dialog states are hoisted here, so the rows only write to them and the screen decides what
 * to show.
 */
package app.locationsettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.colorpicker.ColorPickerContent
import app.colorpicker.ColorPreferenceRow
import app.settings.GroupTitle
import app.settings.MappedPreference
import app.settings.PaddedColumn
import app.settings.PreferenceCard
import app.analytics.TrackScreenView
import app.ui.compose2.AppTheme
import app.ui.compose2.ConditionalContent
import app.ui.compose2.DialogBuilder
import app.ui.compose2.OptionsDialogState
import app.settings.OptionsDialog
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables

/**
 * Settings screen for the my-location indicator.
 *
 * Once the preferences are loaded, the screen shows a switch for the custom
 * indicator together with its size and color preferences. The color picker
 * dialog is held in a local state and shown while it is set.
 */
@Composable
fun MyLocationIndicatorScreen(
    viewModel: MyLocationIndicatorSettingsViewModel,
    onNavigateBack: () -> Unit
) {
    // Stays null until the view model first emits loaded preferences, and each later emission
    // recomposes the screen.
    val preferences by viewModel.uiState.collectAsState()
    // Kept across recompositions by remember; ColorPreferenceRow gets this state, and while it
    // holds a builder the color picker below is shown.
    val dialogState = remember { mutableStateOf<DialogBuilder?>(null) }
    // The size options dialog that MappedPreference opens.
    val optionsState = remember { mutableStateOf<OptionsDialogState?>(null) }

    // While preferences are still null the toolbar screen and the rows are skipped, but the
    // dialogs and tracking below are still composed.
    preferences?.let { loadedPreferences ->
        ToolbarComposables.ViewModelScreen(
            viewModel = viewModel,
            titleRes = 2131886889,
            onNavButtonPressed = onNavigateBack,
            settings = ScreenSettings(true, false)
        ) { paddingValues ->
            SettingsLayout(
                preferences = loadedPreferences,
                paddingValues = paddingValues,
                progressState = optionsState,
                dialogState = dialogState,
                onValueChanged = { key, value -> viewModel.onValueChanged(value, key) },
                onNavigateBack = onNavigateBack
            )
        }
    }

    // Composed on every pass, even before loading, and given the same state that MappedPreference
    // receives as progressState.
    OptionsDialog(optionsState)

    // Reading dialogState.value here makes this composable recompose when it changes, so clearing
    // it to null removes the picker.
    dialogState.value?.let { activeDialog ->
        ConditionalContent(dialogState = activeDialog) {
            // The picker gets the same builder that was stored in dialogState.
            ColorPickerContent(activeDialog)
        }
    }

    // Passes a fixed screen name on every composition.
    TrackScreenView("MyLocationIndicatorSettings")
}

/**
 * Holds no state of its own; every toggle, size choice and color change goes through
 * onValueChanged, and the two dialog states come from the caller.
 */
@Composable
fun SettingsLayout(
    preferences: MyLocationPreferences,
    paddingValues: PaddingValues,
    progressState: MutableState<OptionsDialogState?>,
    dialogState: MutableState<DialogBuilder?>,
    onValueChanged: (String, Any) -> Unit,
    onNavigateBack: () -> Unit
) {
    AppTheme(false) {
        PaddedColumn(paddingValues = paddingValues) {
            // The content lambda receives an enabled flag, which becomes the size row's checked
            // value and the color row's controlEnabled, so both follow this card.
            PreferenceCard(
                label = stringResource(2131886890),
                titleRes = 2131886890,
                iconRes = 2131886896,
                checked = preferences.useCustomIndicator,
                onToggle = onValueChanged,
                content = { enabled ->
                    GroupTitle(title = "", titleRes = 2131886892) {
                        // The options map resource ids to localized labels, and selectedOption is
                        // the stored size string.
                        MappedPreference(
                            label = stringResource(2131886893),
                            titleRes = 2131886895,
                            iconRes = 2131886894,
                            checked = enabled,
                            dialogState = progressState,
                            options = mapOf(
                                2131886541 to stringResource(2131886542),
                                2131886539 to stringResource(2131886540),
                                2131886537 to stringResource(2131886538)
                            ),
                            selectedOption = preferences.indicatorSize,
                            onSelect = onValueChanged
                        )
                        // Shows the stored Long color, and loadingState is always false here.
                        ColorPreferenceRow(
                            title = stringResource(2131886883),
                            helpRes = 2131886884,
                            dialogState = dialogState,
                            loadingState = false,
                            controlEnabled = enabled,
                            color = preferences.indicatorColor,
                            onColorChange = onValueChanged
                        )
                    }
                }
            )
        }
    }
}
