/*
 * Holds a sid, its number, stripe flag, and colors as resources and Compose values.
 */
package app

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

data class SidInfo(
    val sid: String,
    @param:ColorRes val bgColorRes: Int,
    @param:ColorRes val textColorRes: Int,
    val bgColor: Color,
    val textColor: Color,
    val isStriped: Boolean,
    val sidNumber: Int
)
