package app.mapsettings

import kotlin.jvm.internal.FunctionReferenceImpl

class PreferenceChangeHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String, Any) -> Unit {
    /**
     * Reverses the argument order, so onValueChanged receives (value, key); the receiver must be a
     * MapSettingsViewModel.
     */
    override fun invoke(key: String, value: Any) {
        (this.receiver as MapSettingsViewModel).onValueChanged(value, key)
    }
}
