/*
 * Stateless composables that wrap Material buttons, filter chips, surfaces and badges, filling in
 * theme colors, typography and resource dimensions as parameter defaults. They keep no state of
 * their own: callers pass selection, enabled flags and counts in, and get clicks back through
 * onClick lambdas. Several of them read a content color from a ButtonColors state and hand it to
 * Icon and Text explicitly, instead of relying on the inherited content color. The stop labels and
 * Banner share the chip_label_radius and stop_chip_text_padding resources, and ChipWithBadge
 * places its icon button inside BadgeContent.
 */
package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.SelectableChipColors
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R



/**
 * Chip, button and label composables.
 */
object ChipComponents {

    /**
     * Filled pill-shaped button with a leading icon and a label.
     */
    @Composable
    fun FilledChip(
        text: String,
        backgroundColor: Color = MaterialTheme.colors.surface,
        textColor: Color = MaterialTheme.colors.onSurface,
        icon: ImageVector,
        iconTint: Color = MaterialTheme.colors.primary,
        iconSize: Dp = ButtonDefaults.IconSize,
        contentPadding: PaddingValues = PaddingValues(16.dp, 2.dp, 16.dp, 2.dp),
        textStyle: TextStyle = MaterialTheme.typography.button,
        modifier: Modifier = Modifier.defaultMinSize(minHeight = 32.dp),
        shape: RoundedCornerShape = RoundedCornerShape(50),
        onClick: () -> Unit
    ) {
        // The default modifier carries the 32dp minimum height, so a caller that passes its own
        // modifier loses that minimum unless it adds it back. The default RoundedCornerShape(50)
        // rounds each corner by half the shorter side, so a 32dp-tall chip gets 16dp corners and
        // pill-shaped ends. Only backgroundColor goes into buttonColors; the icon and text colors
        // come from the explicit tints below.
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
            contentPadding = contentPadding
        ) {
            // contentDescription is null, so accessibility services read only the label text that
            // follows; Button content is a row, so the icon and text sit side by side.
            Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize), tint = iconTint)
            Text(text = text, color = textColor, style = textStyle)
        }
    }

    /**
     * Button with a text label; greyed out when disabled.
     */
    @Composable
    fun OutlinedChip(
        modifier: Modifier = Modifier,
        textModifier: Modifier = Modifier,
        text: String,
        textAlign: TextAlign? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        colors: ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
            disabledBackgroundColor = Color(0xFFC2C2C2).copy(alpha = 0.2f),
            disabledContentColor = Color(0xFFC2C2C2)
        ),
        enabled: Boolean = true,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        textStyle: TextStyle = MaterialTheme.typography.button,
        onClick: () -> Unit
    ) {
        // The same ButtonColors object drives both the button background here and the text color
        // below, so a custom colors argument changes both together.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            contentPadding = contentPadding
        ) {
            // Reading contentColor(enabled).value selects the enabled or disabled content color;
            // with the defaults, enabled=false turns the text solid grey while the background
            // becomes the same grey at 0.2 alpha.
            Text(
                text = text,
                modifier = textModifier,
                color = colors.contentColor(enabled).value,
                fontSize = fontSize,
                textAlign = textAlign,
                style = textStyle
            )
        }
    }

    /**
     * Text button in the dialog button color, with an optional leading icon.
     */
    @Composable
    fun DialogButton(
        modifier: Modifier = Modifier,
        text: String,
        colors: ButtonColors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(R.color.dialog_button_text_color)
        ),
        enabled: Boolean = true,
        textStyle: TextStyle = MaterialTheme.typography.button,
        icon: ImageVector? = null,
        iconSize: Dp = 12.dp,
        contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
        onClick: () -> Unit
    ) {
        // This is fully qualified to reach Material's TextButton rather than this object's own
        // TextButton composable.
        androidx.compose.material.TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            contentPadding = contentPadding
        ) {
            // The content color is resolved from colors for the current enabled state and then
            // applied to both the icon and the text.
            val contentColor = colors.contentColor(enabled).value
            // With a null icon, only the text is composed.
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize), tint = contentColor)
            }
            Text(text = text, color = contentColor, style = textStyle)
        }
    }

    /**
     * Icon button with an optional count badge.
     */
    @Composable
    fun ChipWithBadge(
        modifier: Modifier = Modifier,
        icon: ImageVector,
        text: String,
        badgeStyle: BadgeColors,
        badgeCount: Int?,
        tint: Color,
        onClick: () -> Unit
    ) {
        // BadgeContent receives the outer modifier, so sizing and placement apply to the Box that
        // holds both the icon button and the badge; a null badgeCount shows no badge.
        BadgeContent(modifier, badgeCount, badgeStyle) {
            IconButton(onClick = onClick) {
                // The text parameter serves only as the icon's content description, so screen
                // readers announce it but it is never drawn.
                Icon(icon, contentDescription = text, tint = tint)
            }
        }
    }

    /**
     * Icon on a rounded colored background.
     */
    @Composable
    fun ChipIcon(
        modifier: Modifier = Modifier,
        backgroundColor: Color,
        icon: ImageVector,
        tint: Color = MaterialTheme.colors.onPrimary,
        size: Dp = if (isLargeScreen()) 22.dp else 17.dp
    ) {
        // The corner radius comes from the chip_label_radius dimension resource, which the stop
        // labels below also use, so they all round alike.
        val radius = dimensionResource(R.dimen.chip_label_radius)
        Surface(
            shape = RoundedCornerShape(radius),
            color = backgroundColor
        ) {
            // The caller's modifier goes on the Icon, not the Surface, so it sizes or pads the
            // glyph inside the colored background. Unless overridden, size is 22dp when
            // isLargeScreen() returns true and 17dp otherwise.
            Icon(icon, contentDescription = null, modifier = modifier.size(size), tint = tint)
        }
    }

    /**
     * Floating action button showing an icon tinted to suit the given color.
     */
    @Composable
    fun TextButton(
        modifier: Modifier,
        icon: ImageVector,
        color: Color = MaterialTheme.colors.secondary,
        contentDescription: String = "Button",
        onClick: () -> Unit
    ) {
        // The icon tint is derived from the background color by contentColorOn, so the glyph color
        // changes with whatever color the caller passes.
        val tint = contentColorOn(color)
        // Material floating action button; color is used only as its background, and
        // contentDescription defaults to "Button".
        FloatingActionButton(
            onClick = onClick,
            modifier = modifier,
            backgroundColor = color
        ) {
            Icon(icon, contentDescription = contentDescription, tint = tint)
        }
    }

    /**
     * Rounded stop label with an optional leading icon.
     */
    @Composable
    fun OutlinedStopChip(
        modifier: Modifier = Modifier,
        text: String,
        backgroundColor: Color = MaterialTheme.colors.primary,
        textColor: Color = MaterialTheme.colors.onPrimary,
        icon: ImageVector? = null,
        iconTint: Color = MaterialTheme.colors.onPrimary,
        fontSize: TextUnit = if (isLargeScreen()) 18.sp else 14.sp,
        showIcon: Boolean = true
    ) {
        // Horizontal padding and corner radius are both resolved from dimension resources during
        // composition, so editing those resources changes every label that reads them.
        val horizontalPadding = dimensionResource(R.dimen.stop_chip_text_padding)
        val radius = dimensionResource(R.dimen.chip_label_radius)
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(radius),
            color = backgroundColor
        ) {
            Row(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon needs both showIcon true and a non-null icon; passing an icon with
                // showIcon=false yields text only.
                if (showIcon && icon != null) {
                    Icon(icon, contentDescription = null, tint = iconTint)
                }
                // fontSize defaults to 18sp when isLargeScreen() returns true and 14sp otherwise.
                Text(text = text, color = textColor, fontSize = fontSize)
            }
        }
    }

    /**
     * Filter chip with an optional leading icon.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun CheckboxChip(
        modifier: Modifier = Modifier,
        text: String,
        selected: Boolean,
        icon: ImageVector? = null,
        onClick: () -> Unit
    ) {
        // The colors come from selectedChipColors with a fixed accent color rather than a
        // parameter, so every CheckboxChip shares the same selection colors.
        FilterChip(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            colors = selectedChipColors(Color(0xFF0277BD)),
            leadingIcon = {
                if (icon != null) {
                    // The leadingIcon lambda is passed in every case, so the chip always has a
                    // leading slot; when icon is null, that slot composes nothing.
                    Icon(icon, contentDescription = null)
                }
            }
        ) {
            Text(text)
        }
    }

    /**
     * Icon button; the icon tint defaults to the current content color.
     */
    @Composable
    fun IconChip(
        modifier: Modifier = Modifier,
        iconModifier: Modifier = Modifier.size(24.dp),
        icon: ImageVector,
        contentDescription: String,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
        onClick: () -> Unit
    ) {
        // IconButton provides the touch target, while iconModifier (24dp by default) sizes only
        // the glyph inside it.
        IconButton(
            onClick = onClick,
            modifier = modifier
        ) {
            // The default tint matches what Material's Icon uses on its own: the ambient content
            // color with its alpha replaced by the ambient content alpha.
            Icon(icon, contentDescription = contentDescription, modifier = iconModifier, tint = tint)
        }
    }

    /**
     * Outlined button with a text label.
     */
    @Composable
    fun ActionChip(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean = true,
        textAlign: TextAlign? = null,
        textColor: Color = LocalContentColor.current,
        onClick: () -> Unit
    ) {
        // The modifier parameter is not given to OutlinedButton but to the Text inside it.
        OutlinedButton(
            onClick = onClick,
            enabled = enabled
        ) {
            // When disabled, the text keeps textColor's hue but takes the theme's
            // ContentAlpha.disabled alpha; when enabled, textColor is used as passed.
            Text(
                text = text,
                modifier = modifier,
                color = if (enabled) textColor else textColor.copy(alpha = ContentAlpha.disabled),
                textAlign = textAlign
            )
        }
    }

    /**
     * Flat button with a leading icon and a label in [labelColor]; the icon keeps its own colours.
     */
    @Composable
    fun IconLabelChip(
        icon: Painter,
        label: String,
        labelColor: Color,
        onClick: () -> Unit
    ) {
        // This is fully qualified for the same reason as in DialogButton, to reach Material's
        // TextButton rather than this object's own.
        androidx.compose.material.TextButton(onClick = onClick) {
            // A Color.Unspecified tint draws the painter without a color filter, so multicolored
            // icons keep their own colors.
            Icon(icon, contentDescription = null, tint = Color.Unspecified)
            Text(text = label, color = labelColor)
        }
    }

    /**
     * Outlined button in the dialog button color with a leading icon.
     */
    @Composable
    fun LabeledField(
        modifier: Modifier = Modifier,
        text: String,
        colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
            contentColor = colorResource(R.color.dialog_button_text_color)
        ),
        border: BorderStroke = ButtonDefaults.outlinedBorder,
        icon: ImageVector,
        enabled: Boolean = true,
        onClick: () -> Unit
    ) {
        // border and colors default to the outlined-button styles, with the content color replaced
        // by the dialog_button_text_color resource.
        OutlinedButton(
            onClick = onClick,
            enabled = enabled,
            border = border,
            colors = colors
        ) {
            // The content color is resolved for the current enabled state and applied to both icon
            // and text, so the disabled color reaches both.
            val contentColor = colors.contentColor(enabled).value
            Icon(icon, contentDescription = null, tint = contentColor)
            // Here too, modifier is applied to the Text rather than to the button.
            Text(text = text, modifier = modifier, color = contentColor)
        }
    }

    /**
     * Transparent rounded label with a 1dp border.
     */
    @Composable
    fun Banner(
        modifier: Modifier = Modifier,
        text: String,
        textColor: Color = MaterialTheme.colors.onSurface,
        borderColor: Color = MaterialTheme.colors.onSurface
    ) {
        // Banner uses the same padding and radius resources as the stop labels, so they match in
        // padding and rounding.
        val horizontalPadding = dimensionResource(R.dimen.stop_chip_text_padding)
        val radius = dimensionResource(R.dimen.chip_label_radius)
        // A transparent fill with a 1dp border in borderColor gives an outline-only label;
        // textColor and borderColor both default to onSurface.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(radius),
            color = Color.Transparent,
            border = BorderStroke(1.dp, borderColor)
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                color = textColor
            )
        }
    }

    /**
     * Stop label with 16dp rounded corners and an optional leading icon.
     */
    @Composable
    fun StopChipLabel(
        modifier: Modifier = Modifier,
        text: String,
        backgroundColor: Color,
        textColor: Color,
        icon: ImageVector? = null,
        iconTint: Color = MaterialTheme.colors.onPrimary,
        fontSize: TextUnit = 13.sp
    ) {
        // Unlike the other stop labels, the corners are a fixed 16dp and the Row has no horizontal
        // padding, so the content starts right at the shape's edge.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = backgroundColor
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is drawn before the text only when it is non-null; fontSize defaults to
                // 13sp.
                if (icon != null) {
                    Icon(icon, contentDescription = null, tint = iconTint)
                }
                Text(text = text, color = textColor, fontSize = fontSize)
            }
        }
    }

    /**
     * Rounded stop label with horizontal text padding.
     */
    @Composable
    fun StopChipWithPadding(
        modifier: Modifier = Modifier,
        text: String,
        backgroundColor: Color,
        textColor: Color,
        accentColor: Color = MaterialTheme.colors.onPrimary,
        fontSize: TextUnit = if (isLargeScreen()) 18.sp else 14.sp
    ) {
        val horizontalPadding = dimensionResource(R.dimen.stop_chip_text_padding)
        val radius = dimensionResource(R.dimen.chip_label_radius)
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(radius),
            color = backgroundColor
        ) {
            // takeOrElse keeps textColor when it is specified and falls back to accentColor only
            // for Color.Unspecified; for example, textColor = Color.Unspecified with the defaults
            // yields onPrimary text.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                color = textColor.takeOrElse { accentColor },
                fontSize = fontSize
            )
        }
    }

    /**
     * Filter chip that shows a check icon while selected.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SelectableChip(
        modifier: Modifier = Modifier,
        selected: Boolean,
        text: String,
        showCheckIcon: Boolean = true,
        colors: SelectableChipColors = selectedChipColors(Color(0xFF0277BD)),
        onClick: () -> Unit
    ) {
        // leadingIcon is a lambda only when showCheckIcon and selected are both true. For example,
        // selected=true with showCheckIcon=false, or selected=false, passes null, so the check
        // icon appears and disappears with selection.
        FilterChip(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            colors = colors,
            leadingIcon = if (showCheckIcon && selected) {
                { Icon(Icons.Filled.Check, contentDescription = null) }
            } else {
                null
            }
        ) {
            Text(text)
        }
    }

    /**
     * Draws [content] with a count badge at the top end when [count] is set.
     */
    @Composable
    fun BadgeContent(
        modifier: Modifier,
        count: Int?,
        badgeStyle: BadgeColors,
        content: @Composable () -> Unit
    ) {
        // The Box lets the badge align against the content's bounds; the caller's modifier sizes
        // this Box, not the content.
        Box(modifier = modifier) {
            // The content is composed first, so the badge composed after it draws on top.
            content()
            // Only null hides the badge; zero or negative counts are still shown as numbers, so a
            // count of 0 shows "0".
            if (count != null) {
                // TopEnd alignment puts the badge in the upper end corner, which moves to the left
                // in right-to-left layouts. BadgeColors supplies only the background, and the text
                // color is left to Badge.
                Badge(
                    modifier = Modifier.align(Alignment.TopEnd),
                    backgroundColor = badgeStyle.badgeColor
                ) {
                    Text(count.toString())
                }
            }
        }
    }
}
