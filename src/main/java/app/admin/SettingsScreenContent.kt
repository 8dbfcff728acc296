package app.admin

import app.settings.Preferences
import K0.C0_2

class SettingsScreenContent(
    val scaffoldState: p0.f0_2,
    val settings: ManagerSettingsState,
    val onOpenAccount: () -> Unit,
    val onOpenAppearance: () -> Unit,
    val onOpenNotifications: () -> Unit,
    val onOpenAbout: () -> Unit,
    val themeState: C0_2,
    val onThemeChange: (String, String) -> Unit,
    val onClockFormatChange: (String, Any) -> Unit
) : (Any, Any) -> Unit {
    override fun invoke(p0: Any, p1: Any) {
        val composer0 = p0 as K0.k_2
        if ((p1 as Number).toInt() and 0xB == 2 && composer0.t()) {
            composer0.z()
        } else {
            // scaffoldState goes to PreferenceColumn itself, and every other field is passed
            // unchanged to PreferenceColumnContent.
            Preferences.PreferenceColumn(
                scaffoldState,
                S0.c_2.c(
                    -1389647608,
                    PreferenceColumnContent(
                        settings,
                        onOpenAccount,
                        onOpenAppearance,
                        onOpenNotifications,
                        onOpenAbout,
                        themeState,
                        onThemeChange,
                        onClockFormatChange
                    ),
                    composer0
                ),
                composer0,
                48
            )
        }
    }
}
