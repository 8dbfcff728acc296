/*
 * Builds themed app-bar pieces: a dropdown menu item and round and extended floating action
 * buttons. Colors come from LocalAppTheme and MaterialTheme. Each button wraps the caller's click
 * in a remembered lambda that checks the enabled flag, so the lambda is rebuilt only when its keys
 * change. appbarContainer puts appbarMenu inside a badge with fixed blue and white colors, and the
 * icon id it receives decides both the badge content and whether the button counts as selected.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun dropdownMenuContent(
    text: Int,
    expanded: Boolean = true,
    hideMenu: () -> Unit,
    hideOnClick: Boolean = true,
    onClick: () -> Unit
) {
    // When expanded is false nothing is emitted, so the item leaves the menu instead of showing as
    // disabled.
    if (expanded) {
        // The caller's action runs first and the menu is hidden after it; the lambda is rebuilt
        // only when onClick changes.
        val itemClick = remember(onClick) {
            {
                onClick()
                hideMenu()
            }
        }
        DropdownMenuItem(onClick = itemClick) {
            val label = stringResource(text)
            var style = MaterialTheme.typography.body1
            // without hideOnClick the label is drawn in the disabled alpha
            if (!hideOnClick) {
                // Only the alpha of the body1 color is lowered; font size, weight and the rest of
                // the theme style stay as they are.
                style = style.copy(color = style.color.copy(alpha = ContentAlpha.disabled))
            }
            Text(label, style = style)
        }
    }
}

@Composable
fun appbarContainer(
    modifier: Modifier = Modifier, painter: Painter, icon: Int?, onForward: () -> Unit
) {
    // A non-null icon is passed to the badge and also marks the wrapped button as selected; a null
    // icon gives a plain, unselected button.
    ChipComponents.BadgeContent(
        modifier,
        icon,
        BadgeColors(Color(0xFF0277BD), Color.White)
    ) {
        // Only the painter reaches appbarMenu, so the badge's icon id is never drawn as the button
        // image.
        appbarMenu(
            painter = painter,
            selected = icon != null,
            onClick = onForward
        )
    }
}

@Composable
fun appbarMenu(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    painter: Painter? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
    compact: Boolean = false,
    clickWhenDisabled: Boolean = false,
    contentModifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit
) {
    // The height comes from fabHeight with the compact flag; the width is left to the button's own
    // sizing.
    val buttonModifier = modifier.height(fabHeight(compact))
    val background = LocalAppTheme.current.fabBackground
    // Disabled is checked before selected, so a button that is both selected and disabled still
    // gets fabDisabledContent.
    val contentColor = if (!enabled) {
        LocalAppTheme.current.fabDisabledContent
    } else if (selected) {
        MaterialTheme.colors.primary
    } else {
        LocalAppTheme.current.fabContent
    }
    // only an enabled button gets its own interaction source
    val interactionSource = if (enabled) remember { MutableInteractionSource() } else null
    // A disabled click is dropped unless clickWhenDisabled is set; for example, enabled=false with
    // clickWhenDisabled=true still runs onClick while the button is drawn in the disabled color.
    val buttonClick = remember(enabled, clickWhenDisabled, onClick) {
        {
            if (enabled || clickWhenDisabled) {
                onClick()
            }
        }
    }
    FloatingActionButton(
        onClick = buttonClick,
        modifier = buttonModifier,
        interactionSource = interactionSource,
        shape = shape,
        backgroundColor = background,
        contentColor = contentColor
    ) {
        // A resource id wins over a painter. If both are null the button is drawn empty, and text
        // is used only as the content description.
        if (icon != null) {
            Icon(painter = painterResource(id = icon), contentDescription = text, modifier = contentModifier)
        } else if (painter != null) {
            Icon(painter = painter, contentDescription = text, modifier = contentModifier)
        }
    }
}

@Composable
fun menuTitle(
    modifier: Modifier,
    text: String,
    painter: Painter,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small.copy(CornerSize(percent = 50)),
    iconModifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Uses the same color rule as appbarMenu but without the selected branch.
    val background = LocalAppTheme.current.fabBackground
    val contentColor = if (!enabled) {
        LocalAppTheme.current.fabDisabledContent
    } else {
        LocalAppTheme.current.fabContent
    }
    val interactionSource = if (enabled) remember { MutableInteractionSource() } else null
    // There is no clickWhenDisabled override here, so a disabled title ignores every click.
    val buttonClick = remember(enabled, onClick) {
        {
            if (enabled) {
                onClick()
            }
        }
    }
    ExtendedFloatingActionButton(
        text = { Text(text) },
        onClick = buttonClick,
        modifier = modifier,
        icon = { Icon(painter = painter, contentDescription = "", modifier = iconModifier) },
        interactionSource = interactionSource,
        shape = shape,
        backgroundColor = background,
        contentColor = contentColor
    )
}
