/*
 * Holds a composable lambda that renders SettingsContent, for passing as a slot.
 */
package app.login

import androidx.compose.runtime.Composable

internal object SettingsComposables {
    @JvmStatic
    val SettingsContentLambda =
        @Composable
        {
            SettingsContent()
        }
}
