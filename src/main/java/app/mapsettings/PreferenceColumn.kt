package app.mapsettings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.settings.PreferenceComposables

class PreferenceColumn(
    val preferences: MapPreferences,
    val onValueChanged: (String, Any) -> Unit,
    val onResetClick: () -> Unit,
    val mapState: K0.C0_2,
    val onBackClick: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {

    private fun stringResource(id: Int, composer: Composer): String {
        return I6.z_2.q(id, composer)
    }

    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        // The whole column is skipped only when nothing forces recomposition and the composer
        // permits skipping.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Resource ids are raw ints and must match the generated R values of this build.
        val animateNextStopTitle = stringResource(2131886194, composer)
        val manualMode = preferences.manualMode
        // This switch gets !manualMode as its third argument, while the sequence switch below gets
        // manualMode.
        PreferenceComposables.SwitchPreference(
            null, false, !manualMode, animateNextStopTitle, 2131886196, 2131886195, null, false,
            preferences.animateNextStop, onValueChanged, composer, 0, 195
        )

        val allowReorderTitle = stringResource(2131886649, composer)
        val allowReorder = preferences.allowReorder
        // allowReorder selects between two string ids; when it is false the checked value is
        // forced to false, and when it is true the checked value is manualMode rather than
        // allowReorder.
        PreferenceComposables.SwitchPreference(
            null, false, allowReorder, allowReorderTitle, 2131886654,
            if (allowReorder) 2131886653 else 2131886648, null, false,
            if (allowReorder) manualMode else false, onValueChanged, composer, 0, 195
        )

        val showSeqTitle = stringResource(2131886650, composer)
        PreferenceComposables.SwitchPreference(
            null, false, preferences.manualMode, showSeqTitle, 2131886652, 2131886651, null, false,
            preferences.showSeqInManualMode, onValueChanged, composer, 0, 195
        )

        // These switches pass false as the third argument, so they do not follow manual mode.
        PreferenceComposables.SwitchPreference(
            null, false, false, stringResource(2131887098, composer), 2131887100, 2131887099, null, false,
            preferences.showSubZones, onValueChanged, composer, 0, 199
        )

        val showDirectionArrowsTitle = stringResource(2131886919, composer)
        val notManualMode = !manualMode
        PreferenceComposables.SwitchPreference(
            null, false, notManualMode, showDirectionArrowsTitle, 2131886921, 2131886920, null, false,
            preferences.showDirectionArrows, onValueChanged, composer, 0, 195
        )

        PreferenceComposables.SwitchPreference(
            null, false, false, stringResource(2131887095, composer), 2131887097, 2131887096, null, false,
            preferences.showSpeed, onValueChanged, composer, 0, 199
        )

        PreferenceComposables.ActionPreference(
            false, false, 2131886887, 2131886888, null, onResetClick, composer, 0, 19
        )

        PreferenceComposables.SwitchPreference(
            null, false, false, stringResource(2131887102, composer), 2131887104, 2131887103, null, false,
            preferences.showSIDColors, onValueChanged, composer, 0, 199
        )

        PreferenceComposables.SwitchPreference(
            null, false, false, stringResource(2131886528, composer), 2131886530, 2131886529, null, false,
            preferences.hideDeliveredStops, onValueChanged, composer, 0, 199
        )

        val navigationAppTitle = stringResource(2131887296, composer)
        // Maps each option's string id to its localized name.
        val navigationApps = mapOf(
            2131886658 to stringResource(2131886659, composer),
            2131886656 to stringResource(2131886657, composer),
            2131886660 to stringResource(2131886661, composer)
        )
        PreferenceComposables.ListPreference(
            navigationAppTitle, 2131887298, 0, false, false, mapState, navigationApps,
            preferences.navigationApp, onValueChanged, composer, 0, 28
        )

        val googleMapsName = stringResource(2131886659, composer)
        // True only when the chosen navigation app equals the localized name for 2131886659 and
        // offline maps are enabled; navigationApp is compared as text, not by id.
        PreferenceComposables.ActionPreference(
            false,
            preferences.navigationApp == googleMapsName && preferences.offlineMapsEnabled,
            2131886969,
            2131886968,
            null,
            onBackClick,
            composer,
            0,
            17
        )

        PreferenceComposables.SwitchPreference(
            null, false, notManualMode, stringResource(2131886916, composer), 2131886917, 2131886918, null, false,
            preferences.launchNavigationOnDelivery, onValueChanged, composer, 0, 195
        )

        val autoDeliveryTitle = stringResource(2131886206, composer)
        // allowDriverSetAutoDelivery goes in the second argument, which every other switch sets to
        // false.
        PreferenceComposables.SwitchPreference(
            null, preferences.allowDriverSetAutoDelivery, notManualMode, autoDeliveryTitle, 2131886208, 2131886207,
            null, false, preferences.autoDeliveryEnabled, onValueChanged, composer, 0, 193
        )
    }
}
