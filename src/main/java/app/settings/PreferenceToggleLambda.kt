/*
 * Works the same as PreferenceSwitchLambda: a no-argument composable lambda that calls
 * ValuePreference with all eight captured arguments unchanged and in constructor order.
 */
package app.settings

import androidx.compose.runtime.Composable

class PreferenceToggleLambda(private val title: String, private val enabled: Boolean, private val checked: Boolean, private val iconRes: Int, private val labelRes: Int, private val flag: Boolean, private val value: Any, private val content: (String, Any) -> Unit): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ValuePreference(title, enabled, checked, iconRes, labelRes, flag, value, content)
    }
}
