/*
 * Describes one toolbar action: label resource, optional icon, overflow placement, visibility,
 * enablement, badge and click callback.
 */
package app.ui.compose2

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.painter.Painter

/**
 * Only nameRes and doAction have no defaults, so both must always be given.
 */
data class ActionItem(
    @param:StringRes val nameRes: Int,
    val icon: Painter? = null,
    val overflowMode: OverflowMode = OverflowMode.IF_ROOM,
    val showText: Boolean = false,
    val visible: Boolean = true,
    val enabled: Boolean = true,
    val badgeCount: Int? = null,
    val badgeColors: BadgeColors? = null,
    val doAction: () -> Unit
)
