/*
 * The three outcomes of the settings check; only Resolvable carries data, the exception.
 */
package location.provider

import com.google.android.gms.common.api.ResolvableApiException

sealed class SettingsResult {
    class Resolvable(val resolvableApiException: ResolvableApiException) : SettingsResult()
    class Satisfied : SettingsResult()
    class Unsatisfied : SettingsResult()
}
