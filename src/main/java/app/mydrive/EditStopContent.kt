/*
 * Draws a stack of map action buttons below a primary action and an add button. Tapping the add
 * button flips editState, which drives one transition that animates both the spacing between
 * actions and the add icon's rotation. While that spacing is above zero, six actions are composed.
 * Each is offset by its index times the spacing and faded by how far the spread has progressed,
 * through offsetByDistance. The third action opens a dropdown whose open flag is held in this
 * composable.
 */
package app.mydrive

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.AspectRatio
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.appbarMenu
import app.ui.compose2.appbarContainer as badgedAppbarMenu
import app.ui.compose2.iconButtonSize
import app.ui.compose2.isNarrowLandscape
import app.maps2.MapScheme
import androidx.compose.ui.res.stringResource
import com.talsatro.android.R

@Composable
fun content(onBack: () -> Unit,
            onDelete: () -> Unit,
            onEdit: () -> Unit,
            onSave: (MapScheme) -> Unit,
            onCancel: () -> Unit,
            onToggle: () -> Unit,
            onRemove: () -> Unit,
            title: Int?,
            editState: MutableState<Boolean>,
            bottomSheetState: MutableState<Boolean>,
            primaryActionMode: Int) {

    // One step between stacked actions: a button plus the spacing
    val actionDistance = iconButtonSize() + 8.dp

    // remember has no key, so the first editState object passed in is kept for the life of this
    // composition, and the caller's state is read and written through it.
    val expanded = remember { editState }

    // Both animations below read from this one transition, so spacing and rotation move together
    // on each toggle.
    val transition = updateTransition(targetState = expanded.value, label = "DistanceAnim")
    val distance by transition.animateDp(transitionSpec = { tween() }) { shown ->
        if (shown) actionDistance else 0.dp
    }
    // Turns the add icon into a close icon while the actions are shown
    val rotation by transition.animateFloat(transitionSpec = { tween() }) { shown ->
        if (shown) 45.0f else 0.0f
    }

    // Held at this level, outside the if, so it survives the actions being collapsed and expanded
    // again.
    val menuExpanded = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End
    ) {
        // Sits above the stack and is not moved by the animation.
        PrimaryActionButton(null, onBack, primaryActionMode)

        Box(contentAlignment = Alignment.TopEnd) {
            // Stays at the Box's top-end corner; every spread action is offset from this same
            // anchor.
            appbarMenu(
                painter = rememberVectorPainter(Icons.Filled.Add), text = stringResource(R.string.map_controls),
                contentModifier = Modifier.rotate(rotation),
                onClick = { expanded.value = !expanded.value }
            )

            // How far the actions have spread, from 0 to 1
            val fraction = distance / actionDistance
            // Actions are composed only while the spacing is positive, so they appear as expansion
            // starts and vanish once collapse reaches 0dp. If iconButtonSize() gave 48dp, one step
            // is 56dp; halfway through, distance is 28dp and fraction is 0.5.
            if (distance > 0.dp) {
                appbarMenu(
                    modifier = offsetByDistance(distance, 1, fraction),
                    painter = rememberVectorPainter(Icons.Outlined.AspectRatio),
                    onClick = onDelete
                )
                appbarMenu(
                    modifier = offsetByDistance(distance, 2, fraction),
                    icon = 2131231068, text = stringResource(R.string.priority_zones),
                    selected = bottomSheetState.value,
                    onClick = onEdit
                )
                // The dropdown is placed relative to this wrapper, so it opens at the third
                // action's shifted position.
                Box(
                    modifier = offsetByDistance(distance, 3, fraction),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Used both as the menu's dismiss request and inside its content, so either
                    // path closes the menu.
                    val dismissMenu = { menuExpanded.value = false }
                    appbarMenu(
                        icon = 2131230850,
                        onClick = { menuExpanded.value = true }
                    )
                    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = dismissMenu) {
                        // DropdownMenuContent returns a function, which is then called with the
                        // menu's ColumnScope.
                        DropdownMenuContent(dismissMenu, onSave)(this)
                    }
                }
                // Badged variant at index 4; title is passed through unchanged and may be null.
                badgedAppbarMenu(offsetByDistance(distance, 4, fraction), rememberVectorPainter(Icons.Filled.FilterList), title, onCancel)
                appbarMenu(
                    modifier = offsetByDistance(distance, 5, fraction),
                    icon = 2131231240,
                    onClick = onToggle
                )
                appbarMenu(
                    modifier = offsetByDistance(distance, 6, fraction),
                    painter = rememberVectorPainter(Icons.Filled.Settings),
                    onClick = onRemove
                )
            }
        }
    }
}

// Places an action [index] steps of [distance] away: leftwards in narrow landscape, downwards otherwise
@Composable
fun offsetByDistance(distance: Dp, index: Int, fraction: Float): Modifier {
    // Negative x moves left. With distance 28dp and index 3, the offset is 84dp down, or -84dp
    // across, at alpha 0.5 when fraction is 0.5.
    return fadedBy(
        if (isNarrowLandscape()) Modifier.offset(x = -(distance * index))
        else Modifier.offset(y = distance * index),
        fraction
    )
}

// The actions fade in as they spread: [fraction] is their alpha.
private fun fadedBy(modifier: Modifier, fraction: Float): Modifier = modifier.alpha(fraction)
