package app.navigation.ui

import G1.DisplayText

/**
 * description is always required; icon and distance may be null.
 */
data class HeadUpDisplayData(
    val description: DisplayText,
    val icon: Int?,
    val distance: DisplayText?,
)
