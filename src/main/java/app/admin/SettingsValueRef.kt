/*
 * Adapts a (name, value) callback to onValueChanged, which takes the value first.
 */
package app.admin

internal class SettingsValueRef(
    private val receiver: ManagerSettingsViewModel,
) : (String, Any) -> Unit {
    override fun invoke(name: String, value: Any) {
        receiver.onValueChanged(value, name)
    }
}
