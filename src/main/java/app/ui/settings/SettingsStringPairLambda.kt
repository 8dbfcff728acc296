/*
 * Forwards a string key and value to onStringSettingChanged in the same order.
 */
package app.ui.settings

internal class SettingsStringPairLambda(private val receiver: MainSettingsViewModel) : (String, String) -> Unit {
    override fun invoke(p0: String, p1: String) {
        receiver.onStringSettingChanged(p0, p1)
    }
}
