/*
 * Small shared widgets: an animated show/hide wrapper, a tappable coloured chip and DialogHost,
 * which draws a DialogBuilder's state as an AlertDialog. DialogHost reads the builder's flag,
 * texts, options and buttons and writes back only the selected option index. Every tap goes to the
 * builder's own callbacks.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.DialogBuilder

/** Shows [content] while [visible], fading and expanding it in and out. */
@Composable
fun AnimateVisible(visible: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    // [modifier] goes on the animated container, so it stays in effect while the content enters
    // and leaves.
    AnimatedVisibility(visible, modifier) { content() }
}

/** A rounded chip of [text] on [color] in [textColor], with an optional leading [icon]. */
@Composable
fun ColoredChip(text: String, color: Color, textColor: Color, icon: ImageVector?, onClick: () -> Unit) {
    Surface(shape = RoundedCornerShape(16.dp), color = color, modifier = Modifier.clickable(onClick = onClick)) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) {
            // With no icon the row holds only the text; the icon has no description because the
            // text labels the chip.
            if (icon != null) Icon(icon, null, tint = textColor)
            Text(text, color = textColor)
        }
    }
}

/**
 * Draws [builder] as a dialog while its showDialog is set: its title, message, options (a tap
 * selects one and reports it through onOptionSelected) and buttons.
 */
@Composable
fun DialogHost(builder: DialogBuilder) {
    // Returning early composes nothing at all while the flag is off.
    if (!builder.showDialog.value) return
    // A literal title wins over titleRes; with neither, the dialog gets no title slot.
    val title = builder.title ?: builder.titleRes?.let { stringResource(it) }
    val message = builder.message ?: builder.messageRes?.let { stringResource(it) }
    // When allowDismiss is false, back presses and taps outside the dialog are ignored and the
    // dialog stays open.
    AlertDialog(
        onDismissRequest = { if (builder.allowDismiss) builder.onDismiss() },
        title = title?.let { { Text(it) } },
        text = {
            Column {
                if (message != null) Text(message)
                // Null options count as none. An option whose textRes is 0 shows its plain text
                // instead.
                builder.options.orEmpty().forEachIndexed { index, option ->
                    val label = if (option.textRes != 0) stringResource(option.textRes) else option.text
                    Text(label, Modifier.padding(vertical = 8.dp).clickable {
                        // The index is stored before onOptionSelected runs, so the callback
                        // already sees the new selection.
                        builder.selectedOption.value = index
                        builder.onOptionSelected(option.id, builder.extraInfo)
                    })
                }
            }
        },
        buttons = {
            Row(Modifier.padding(8.dp)) {
                // Each button receives the whole builder, so its handler can read selectedOption
                // and extraInfo.
                builder.buttons.forEach { button ->
                    TextButton(onClick = { button.onPress(builder) }) { Text(stringResource(button.textRes)) }
                }
            }
        }
    )
}
