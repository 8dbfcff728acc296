/*
 * Passes the value first and the key second to onSettingChanged.
 */
package app.ui.settings

internal class SettingsStringPairReference(private val receiver: MainSettingsViewModel) : (String, Any) -> Unit {
    override fun invoke(p0: String, p1: Any) {
        receiver.onSettingChanged(p1, p0)
    }
}
