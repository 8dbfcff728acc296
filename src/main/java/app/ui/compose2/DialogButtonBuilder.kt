/*
 * Button spec: label resource, type, and callback that receives its DialogBuilder.
 */
package app.ui.compose2

import androidx.annotation.StringRes

data class DialogButtonBuilder(
    @StringRes val textRes: Int = -1,
    val type: ButtonType = ButtonType.NEUTRAL,
    val onPress: (DialogBuilder) -> Unit = {},
)
