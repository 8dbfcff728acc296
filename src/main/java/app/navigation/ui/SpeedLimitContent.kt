/*
 * Shows the speed display by passing value, limit, unit and alert flag to AnimatedLabel under
 * renamed parameters.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable

@Composable
fun SpeedLimitContent(
    value: Int,
    unit: String,
    limit: Int,
    showAlert: Boolean,
) {
    AnimatedLabel(
        value = value,
        speedLimit = limit,
        speedUnit = unit,
        showSpeedAlert = showAlert,
    )
}
