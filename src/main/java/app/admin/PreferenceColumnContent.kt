package app.admin

import app.resources.Strings
import app.settings.Preferences
import K0.C0_2

class PreferenceColumnContent(
    val settings: ManagerSettingsState,
    val onOpenAccount: () -> Unit,
    val onOpenAppearance: () -> Unit,
    val onOpenNotifications: () -> Unit,
    val onOpenAbout: () -> Unit,
    val themeState: C0_2,
    val onThemeChange: (String, String) -> Unit,
    val onClockFormatChange: (String, Any) -> Unit
) : (Any, Any, Any) -> Unit {
    override fun invoke(p0: Any, p1: Any, p2: Any) {
        val composer0 = p1 as K0.k_2
        // The flags arrive in the third argument. They are masked with 0x51 and compared with 16,
        // unlike the two-argument lambdas, which use 0xb and 2.
        if ((p2 as Number).toInt() and 0x51 == 16 && composer0.t()) {
            composer0.z()
        } else {
            // Order on screen is fixed: the account category, then appearance, then the version
            // line showing settings.appVersion.
            Preferences.PreferenceCategory(
                false,
                null,
                Strings.account_pref_category,
                S0.c_2.c(
                    1251897138,
                    AccountMenuContent(onOpenAccount, onOpenAppearance, onOpenNotifications, onOpenAbout),
                    composer0
                ),
                composer0,
                3072,
                3
            )
            Preferences.PreferenceCategory(
                false,
                null,
                Strings.appearance_pref_category_title,
                S0.c_2.c(
                    509480027,
                    AppearanceSettingsContent(settings, themeState, onThemeChange, onClockFormatChange),
                    composer0
                ),
                composer0,
                3072,
                3
            )
            Preferences.TextPreference(
                false,
                false,
                Strings.version_pref_title,
                0,
                settings.appVersion,
                null,
                composer0,
                0,
                43
            )
        }
    }
}
