/*
 * Lays out a row of action items and splits them between buttons shown directly and a dropdown
 * opened by a chip. SectionedItems counts the visible items by overflow mode, fills the columns
 * and puts the rest in a DropdownMenu through MenuContent. One remembered boolean links the chip's
 * click to the menu's dismissal. LabelWithBadge shows text with an optional count badge.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Badge
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/**
 * Items whose visible flag is false are skipped. badgeCount is shown on the overflow chip and is
 * not taken from the items.
 */
@Composable
fun SectionedItems(
    items: List<ActionItem>,
    columns: Int = 3,
    badgeCount: Int? = null
) {
    val isMenuExpanded = remember { mutableStateOf(false) }

    if (items.isEmpty()) return

    // Recomputed only when items or columns changes. Example: with columns 3, one ALWAYS item and
    // three IF_ROOM items, 4 required columns exceed 3, so one slot goes to the chip. That leaves
    // 2 minus 1 = 1 slot, so one IF_ROOM item is primary and two overflow.
    val (primaryItems, overflowItems) = remember(items, columns) {
        var alwaysCount = 0
        var ifRoomCount = 0
        var neverCount = 0

        // Count visible items per overflow mode
        items.forEach { item ->
            if (!item.visible) return@forEach
            when (item.overflowMode) {
                OverflowMode.ALWAYS -> alwaysCount++
                OverflowMode.IF_ROOM -> ifRoomCount++
                OverflowMode.NEVER -> neverCount++
                // Items of any other mode are not counted
                else -> Unit
            }
        }

        // Calculate columns needed for the items shown in the row
        val requiredColumns = alwaysCount + ifRoomCount
        // Any NEVER item brings in the chip even when everything else would fit.
        val hasOverflow = requiredColumns > columns || neverCount > 0

        // Reserve space for overflow indicator if needed
        val availableColumns = if (hasOverflow) columns - 1 else columns

        // Split items into primary and overflow
        val primary = mutableListOf<ActionItem>()
        val overflow = mutableListOf<ActionItem>()
        // This is zero or negative when ALWAYS items fill the slots; then every IF_ROOM item
        // overflows, and the ALWAYS items still stay in the row.
        var remainingColumns = availableColumns - alwaysCount

        items.forEach { item ->
            if (!item.visible) return@forEach
            when (item.overflowMode) {
                OverflowMode.ALWAYS -> {
                    primary.add(item)
                }

                OverflowMode.IF_ROOM -> {
                    // IF_ROOM items take slots in list order, so earlier ones win.
                    if (remainingColumns > 0) {
                        primary.add(item)
                        remainingColumns--
                    } else {
                        overflow.add(item)
                    }
                }

                OverflowMode.NEVER -> {
                    overflow.add(item)
                }

                // Items of any other mode are shown nowhere
                else -> Unit
            }
        }

        Pair(primary, overflow)
    }

    primaryItems.forEach { item ->
        // Keyed by the item's hash code
        key(item.hashCode()) {
            StringUtils(
                icon = item.icon,
                labelResId = if (item.showText) stringResource(item.nameRes) else null,
                enabled = item.enabled,
                badgeCount = item.badgeCount,
                onClick = item.doAction
            )
        }
    }


    if (overflowItems.isNotEmpty()) {
        Box {
            val labelResId = stringResource(R.string.more)
            val primaryColor = MaterialTheme.colors.onPrimary
            // This is the first overflow item that has badgeColors; only its colors are used, and
            // error and onError are the fallback.
            val realBadgeCount = overflowItems.firstOrNull {
                it.badgeColors != null
            }

            ChipComponents.ChipWithBadge(
                Modifier,
                Icons.Filled.MoreVert,
                labelResId,
                realBadgeCount?.badgeColors ?: BadgeColors(
                    MaterialTheme.colors.error,
                    MaterialTheme.colors.onError
                ),
                badgeCount,
                primaryColor,
                remember(isMenuExpanded) { { isMenuExpanded.value = !isMenuExpanded.value } }
            )

            // The menu is shown while the shared flag is true. Dismissing it sets the flag false
            // and the chip's click toggles it.
            DropdownMenu(
                expanded = isMenuExpanded.value,
                onDismissRequest = remember(isMenuExpanded) { { isMenuExpanded.value = false } }
            ) {
                MenuContent(
                    overflowItems,
                    isMenuExpanded
                )
            }
        }
    }
}

/**
 * A badge appears for any non-null count, zero included.
 */
@Composable
fun LabelWithBadge(
    text: String,
    badgeCount: Int? = null,
    badgeColors: BadgeColors = BadgeColors(MaterialTheme.colors.error, MaterialTheme.colors.onError)
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text)

        badgeCount?.let {
            BadgeSpacer()
            Badge(
                backgroundColor = badgeColors.badgeColor
            ) {
                Text(
                    it.toString(),
                    color = badgeColors.badgeTextColor
                )
            }
        }
    }
}
