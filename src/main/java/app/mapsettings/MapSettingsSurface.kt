package app.mapsettings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.settings.PreferenceComposables

class MapSettingsSurface(
    val paddingValues: PaddingValues,
    val preferences: MapPreferences,
    val preferenceChanged: (String, Any) -> Unit,
    val onResetClick: () -> Unit,
    val resources: K0.C0_2,
    val onBackClick: () -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when nothing forces recomposition and the composer permits
        // skipping.
        if (!((changed and 11) == 2 && composer.skipping)) {
            val space = 8

            // The group key must stay constant so the composer matches this group across
            // recompositions.
            composer.startReplaceGroup(1597253757)

            val layoutDirection = composer.consume(LocalLayoutDirection)

            // Start and end are resolved against the current layout direction, so right-to-left
            // layouts keep the correct sides.
            val startPadding = paddingValues.calculateStartPadding(layoutDirection)
            val endPadding = paddingValues.calculateEndPadding(layoutDirection)
            val bottomPadding = paddingValues.calculateBottomPadding()

            // The incoming start, end and bottom padding are kept, but the top is replaced with 8
            // dp.
            val paddingValuesImpl = PaddingValues(
                start = startPadding,
                top = space.dp,
                end = endPadding,
                bottom = bottomPadding
            )

            composer.endReplaceGroup()

            PreferenceComposables.PreferenceLayout(
                paddingValuesImpl,
                S0.c_2.c(
                    1075489155,
                    PreferenceColumn(preferences, preferenceChanged, onResetClick, resources, onBackClick),
                    composer
                ),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
