/*
 * Holds one head-up display entry: a styled description, an optional icon id and an optional
 * styled distance.
 */
package app.navigation.ui

import androidx.compose.ui.text.AnnotatedString

data class HeadUpDisplayData(
    val description: AnnotatedString,
    val icon: Int?,
    val distance: AnnotatedString?,
)
