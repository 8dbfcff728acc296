package app.mapsettings

// The bound reference to MapSettingsViewModel.onValueChanged; the reference details stay for
// reading only.
class PreferenceChangeHandler(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (String, Any) -> Unit {
    /**
     * Reverses the argument order, so onValueChanged receives (value, key); the receiver must be a
     * MapSettingsViewModel.
     */
    override fun invoke(key: String, value: Any) {
        (this.receiver as MapSettingsViewModel).onValueChanged(value, key)
    }
}
