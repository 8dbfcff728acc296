/*
 * Lays the preference column out inside the screen's padding. It keeps the start, end and bottom
 * insets but replaces the top inset with a fixed gap.
 */
package app.mapsettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.settings.PaddedColumn
import app.ui.compose2.OptionsDialogState

class MapSettingsSurface(
    val paddingValues: PaddingValues,
    val preferences: MapSettingsState,
    val preferenceChanged: (String, Any) -> Unit,
    val onResetClick: () -> Unit,
    val resources: MutableState<OptionsDialogState?>,
    val onBackClick: () -> Unit
) {

    @Composable
    fun Content() {
            val space = 8

            val layoutDirection = LocalLayoutDirection.current

            // Start and end are resolved against the current layout direction, so in a
            // right-to-left layout they land on the opposite physical sides.
            val startPadding = paddingValues.calculateStartPadding(layoutDirection)
            val endPadding = paddingValues.calculateEndPadding(layoutDirection)
            val bottomPadding = paddingValues.calculateBottomPadding()

            // The top is 8.dp whatever top inset came in; for example, an incoming 64.dp top
            // becomes 8.dp, while the other three sides pass through unchanged.
            val paddingValuesImpl = PaddingValues(
                start = startPadding,
                top = space.dp,
                end = endPadding,
                bottom = bottomPadding
            )

            PaddedColumn(paddingValuesImpl) {
                // From PreferenceSurface, onResetClick holds mapFeatures and onBackClick holds
                // navigationCallbacks, and they reach PreferenceColumn in that order.
                PreferenceColumn(preferences, preferenceChanged, onResetClick, resources, onBackClick).Content()
            }
    }
}
