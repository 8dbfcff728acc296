package app.admin

import app.resources.Strings
import app.settings.Preferences
import I6.z_2
import K0.C0_2

class AppearanceSettingsContent(
    val settings: ManagerSettingsState,
    val themeState: C0_2,
    val onThemeChange: (String, String) -> Unit,
    val onClockFormatChange: (String, Any) -> Unit
) : (Any, Any) -> Unit {
    override fun invoke(p0: Any, p1: Any) {
        val composer0 = p0 as K0.k_2
        // Masking with 0xb keeps bits 0, 1 and 3 of the flags. The body is built unless those bits
        // equal 2 and t() also returns true.
        if ((p1 as Number).toInt() and 0xb == 2 && composer0.t()) {
            composer0.z()
        } else {
            val themeKey = z_2.q(Strings.theme_key, composer0)
            val themeOptions = mapOf(
                Pair(Strings.theme_light, z_2.q(Strings.theme_light_value, composer0)),
                Pair(Strings.theme_dark, z_2.q(Strings.theme_dark_value, composer0)),
                Pair(Strings.theme_system_default, z_2.q(Strings.theme_system_default_value, composer0))
            )
            // Remembered wrapper around the theme change callback
            composer0.N(288417255)
            // A new ThemeChangeHandler is stored only when onThemeChange changed or the slot holds
            // K0.k_2.a_2.a. Otherwise the stored instance is reused.
            val callbackChanged = composer0.M(onThemeChange)
            var rememberedCallback = composer0.f()
            if (callbackChanged || rememberedCallback === K0.k_2.a_2.a) {
                rememberedCallback = ThemeChangeHandler(onThemeChange)
                composer0.G(rememberedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onThemeSelected = rememberedCallback as (String, String) -> Unit
            composer0.F()
            Preferences.ListPreference(
                themeKey,
                Strings.theme_title,
                0,
                false,
                false,
                themeState,
                themeOptions,
                settings.theme,
                onThemeSelected,
                composer0,
                0,
                28
            )
            // The label is derived from the same use24Format value that is passed as the switch
            // state, so the two never disagree.
            val tfLabel = if (settings.use24Format) {
                Strings.use_twenty_four_format_on_value
            } else {
                Strings.use_twenty_four_format_off_value
            }
            Preferences.SwitchPreference(
                null,
                false,
                false,
                z_2.q(Strings.use_twenty_four_format_key, composer0),
                Strings.use_twenty_four_format_title,
                tfLabel,
                null,
                false,
                settings.use24Format,
                onClockFormatChange,
                composer0,
                0,
                199
            )
        }
    }
}
