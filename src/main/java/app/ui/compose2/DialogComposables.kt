/*
 * Draws two dialog models as Compose dialogs and supplies builders that fill one of them.
 * AppDialog shows a DialogState (title, message, caller content, then buttons sorted by type), and
 * its option composables pass every tap to state.onOptionClicked. ConditionalContent shows a
 * DialogBuilder with its own option rows, which write the builder's selection state directly. Each
 * dialog is shown only while its observable flag (visible or showDialog) is true at composition,
 * so setting that flag opens or closes it. The builder helpers run a receiver lambda to fill fresh
 * lists on a DialogState; DialogHost.showDialog assigns the result to the host's dialog value.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.map.state.GCLatLng
import app.text.formatCoordinate
import com.talsatro.base.api.models.ReverseGeoAddress
import com.talsatro.ui.DialogHost

/**
 * Shows a bold street line, a "city, state zip" line and both coordinates run through
 * formatCoordinate. The street font is 30sp when isTablet() is true and 22sp otherwise.
 */
@Composable
fun ReverseGeoAddressContent(location: GCLatLng, address: ReverseGeoAddress) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = address.recipientStreet.toString(),
            style = TextStyle(
                fontSize = if (isTablet()) 30.sp else 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = montserratFontFamily
            )
        )
        Text(
            text = "${address.recipientCity}, ${address.recipientState} ${address.recipientZip}",
            style = MaterialTheme.typography.titleSmall
        )
        SmallSpacer()
        Text(
            text = "${formatCoordinate(location.lat)}, ${formatCoordinate(location.lng)}",
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Shows one selectable chip per option, highlighted when selectedIds contains its id. The flow row
 * scrolls vertically when the chips are taller than the space given to them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OptionChips(state: DialogState, options: List<DialogOption>) {
    MyFlowRowForChips(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        for (option in options) {
            val selected = state.selectedIds.value.contains(option.id)
            // A positive textRes is taken as a string resource id; 0 or below falls back to the
            // literal text. The option composables below use the same rule for their labels.
            val text = if (option.textRes > 0) stringResource(option.textRes) else option.text
            ChipComponents.SelectableChip(
                text = text,
                selected = selected,
                onClick = { state.onOptionClicked(option) }
            )
        }
    }
}

/**
 * Shows a centred row of icon-over-label columns, and tapping a column calls onOptionClicked. Each
 * option must carry a non-null icon, because it is unwrapped with !!, and a textRes, which is used
 * for both the label and the icon's description.
 */
@Composable
fun IconOptionRow(state: DialogState, options: List<DialogOption>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (option in options) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .clickable { state.onOptionClicked(option) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(option.icon!!, stringResource(option.textRes), Modifier.size(48.dp))
                Text(
                    text = stringResource(option.textRes),
                    style = MaterialTheme.typography.headlineMedium
                )
            }
        }
    }
}

/**
 * Each button receives the whole state in onClick. This composable does not change visibility
 * before or after the call.
 */
@Composable
fun DialogButtons(state: DialogState) {
    // Buttons are shown in the order of their action type
    for (button in state.buttons.sortedBy { it.type }) {
        TextActionButton(
            text = stringResource(button.textRes),
            onClick = { button.onClick(state) }
        )
    }
}

@Composable
fun DialogMessage(state: DialogState, modifier: Modifier) {
    // A literal message wins over messageRes. When both are null, nothing is drawn and no space is
    // taken.
    val message = state.message ?: state.messageRes?.let { stringResource(it) }
    if (message != null) {
        Text(
            text = message,
            modifier = modifier,
            style = MaterialTheme.typography.titleSmall.copy(lineHeight = 20.sp)
        )
    }
}

/**
 * Shows one DialogState option. Its icon and label use the primary colour when the option's id
 * equals selectedId. optionType picks the control: a leading radio button, a leading checkbox, or
 * a trailing switch.
 */
@Composable
fun OptionRow(state: DialogState, option: DialogOption) {
    val color = if (option.id == state.selectedId.value) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = option.rowHeight ?: 48.dp)
            .clickable(enabled = state.mode != DialogMode.ONLY_CONFIRM) { state.onOptionClicked(option) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.optionType == OptionType.RADIO) {
            RadioButton(
                selected = option.id == state.selectedId.value,
                onClick = { state.onOptionClicked(option) }
            )
        }
        if (state.optionType == OptionType.CHECKBOX) {
            Checkbox(
                checked = state.selectedIds.value.contains(option.id),
                onCheckedChange = { state.onOptionClicked(option) }
            )
        }
        // An ImageVector in icon is used before iconRes. The icon takes the selection colour and
        // is 14dp unless iconSize is set.
        val icon = option.icon ?: option.iconRes?.let { ImageVector.vectorResource(it) }
        if (icon != null) {
            Icon(
                icon,
                if (option.textRes > 0) stringResource(option.textRes) else option.text,
                Modifier.size(option.iconSize ?: 14.dp),
                color
            )
            SmallSpacer()
        }
        val bitmap = option.bitmap
        if (bitmap != null) {
            // The description uses text first and turns to textRes only when text is empty. The
            // label below does the reverse, checking textRes first.
            val description = if (option.text.isEmpty()) stringResource(option.textRes) else option.text
            // Keyed on the bitmap, the painter is built once per bitmap and reused across
            // recompositions; a new bitmap object gets a new painter.
            val painter = remember(bitmap) { BitmapPainter(bitmap) }
            Image(
                painter,
                description,
                Modifier.size(option.iconSize ?: 24.dp),
                Alignment.Center,
                ContentScale.Fit,
                1f,
                null
            )
            SmallSpacer()
        }
        Text(
            text = if (option.textRes > 0) stringResource(option.textRes) else option.text,
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 1.dp)
                .then(if (state.optionType == OptionType.SWITCH) Modifier.weight(1f) else Modifier),
            color = color,
            style = MaterialTheme.typography.titleSmall
        )
        if (state.optionType == OptionType.SWITCH) {
            Switch(
                checked = state.selectedIds.value.contains(option.id),
                onCheckedChange = { state.onOptionClicked(option) },
                modifier = Modifier
            )
        }
    }
}

@Composable
fun DialogTitle(state: DialogState) {
    val title = state.title ?: state.titleRes?.let { stringResource(it) }
    if (title != null) {
        Text(
            text = title,
            modifier = Modifier,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

/**
 * Draws nothing while visible is false. Dismiss requests go to state.dismiss(), and back press or
 * an outside tap counts only when dismissible is set. Caller content sits between the message and
 * the end-aligned buttons.
 */
@Composable
fun AppDialog(state: DialogState, content: (@Composable ColumnScope.() -> Unit)? = null) {
    if (!state.visible.value) return
    // Because the content is keyed on the title, a new title throws away the state remembered
    // inside this block.
    key(state.title) {
        AppTheme(false) {
            Dialog(
                onDismissRequest = { state.dismiss() },
                properties = DialogProperties(
                    dismissOnBackPress = state.dismissible,
                    dismissOnClickOutside = state.dismissible
                )
            ) {
                Column {
                    DialogTitle(state)
                    DialogMessage(state, Modifier)
                    content?.invoke(this)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        DialogButtons(state)
                    }
                }
            }
        }
    }
}

/**
 * Draws a [DialogBuilder] while its showDialog is true: title, message, its options, the given
 * [content] and its buttons; a button closes it, then runs its action (which may show it again). Dismissing by
 * back press or outside click is allowed only when allowDismiss is set.
 */
@Composable
fun ConditionalContent(
    dialogState: DialogBuilder,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    if (!dialogState.showDialog.value) return
    AppTheme(false) {
        Dialog(
            onDismissRequest = {
                if (dialogState.allowDismiss) {
                    // The dialog is hidden before onDismiss runs, so a callback that sets
                    // showDialog back to true keeps it open.
                    dialogState.showDialog.value = false
                    dialogState.onDismiss()
                }
            },
            properties = DialogProperties(
                dismissOnBackPress = dialogState.allowDismiss,
                dismissOnClickOutside = dialogState.allowDismiss
            )
        ) {
            Surface(shape = MaterialTheme.shapes.large) {
                Column(Modifier.padding(vertical = 16.dp)) {
                    val title = dialogState.title ?: dialogState.titleRes?.let { stringResource(it) }
                    if (title != null) {
                        Text(title, Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.headlineSmall)
                    }
                    val message = dialogState.message ?: dialogState.messageRes?.let { stringResource(it) }
                    if (message != null) {
                        Text(message, Modifier.padding(horizontal = 24.dp, vertical = 8.dp), style = MaterialTheme.typography.bodyMedium)
                    }
                    // Options with neither a label nor an icon (the colours of the colour picker) are
                    // drawn by the dialog's content instead.
                    dialogState.options
                        ?.filter { it.textRes > 0 || it.text.isNotEmpty() || it.icon != null || it.iconRes != null }
                        ?.forEach { option -> DialogBuilderOptionRow(dialogState, option) }
                    content?.invoke(this)
                    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                        // Buttons appear in list order here, while DialogButtons sorts them by
                        // type.
                        for (button in dialogState.buttons) {
                            TextActionButton(text = stringResource(button.textRes), onClick = { dialogState.showDialog.value = false; button.onPress(dialogState) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * One option of a [DialogBuilder]. A single choice records the option, closes the dialog and
 * reports it through onOptionSelected; multiple choices toggle it in selectedOptions.
 */
@Composable
private fun DialogBuilderOptionRow(dialogState: DialogBuilder, option: DialogOption) {
    // The row, radio button and checkbox share one handler, so tapping the label or the control
    // has the same effect.
    val onClick = {
        when (dialogState.choices) {
            ChoiceType.SINGLE -> {
                dialogState.selectedOption.value = option.id
                dialogState.showDialog.value = false
                // extraInfo is handed to the callback as it is, together with the chosen id.
                dialogState.onOptionSelected(option.id, dialogState.extraInfo)
            }
            ChoiceType.MULTIPLE, ChoiceType.MULTIPLE_CONFIRM -> {
                val ids = dialogState.selectedOptions.value
                // A new collection is assigned instead of changing the old one in place, so the
                // observable value changes and the checkboxes recompose. Example: with {2, 5},
                // tapping 5 gives {2} and tapping 7 gives {2, 5, 7}. The membership check keeps an
                // id from being added twice.
                dialogState.selectedOptions.value = if (option.id in ids) ids - option.id else ids + option.id
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = option.rowHeight ?: 48.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // widget is chosen apart from choices, so for example a single choice can show no control
        // at all. NONE draws only the icon and label.
        when (dialogState.widget) {
            WidgetType.RADIO -> RadioButton(selected = option.id == dialogState.selectedOption.value, onClick = onClick)
            WidgetType.CHECKBOX -> Checkbox(checked = option.id in dialogState.selectedOptions.value, onCheckedChange = { onClick() })
            WidgetType.NONE -> Unit
        }
        // Icons here have no content description and are 24dp by default, against 14dp in
        // OptionRow. An ImageVector is used before iconRes.
        val iconSize = Modifier.size(option.iconSize ?: 24.dp)
        option.icon?.let { Icon(it, null, iconSize) }
            ?: option.iconRes?.let { Icon(painterResource(it), null, iconSize) }
        Text(
            text = if (option.textRes > 0) stringResource(option.textRes) else option.text,
            modifier = Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * The text resource id doubles as the option id. Two options with the same textRes would share an
 * id, and so would share selection.
 */
fun MutableList<DialogOption>.addOptionWithResAsId(
    textRes: Int,
    icon: ImageVector? = null,
    iconRes: Int? = null,
    iconSize: Dp? = null
) {
    add(
        DialogOption(
            id = textRes,
            textRes = textRes,
            icon = icon,
            iconRes = iconRes,
            iconSize = iconSize
        )
    )
}

/**
 * Builds a fresh list and replaces buttons, so a second call drops the buttons added by the first
 * rather than appending.
 */
fun DialogState.dialogButtons(block: MutableList<DialogAction>.() -> Unit) {
    val list = ArrayList<DialogAction>()
    list.block()
    buttons = list
}

/**
 * Only creates and fills a DialogState. It is shown once passed to AppDialog with visible set.
 */
fun buildDialog(block: DialogState.() -> Unit): DialogState {
    val state = DialogState()
    state.block()
    return state
}

/**
 * Leaving out onClick gives a no-op action. neutralButton has no such default and needs one.
 */
fun MutableList<DialogAction>.negativeButton(textRes: Int, onClick: (DialogState) -> Unit = {}) {
    add(DialogAction(textRes, DialogActionType.NEGATIVE, onClick))
}

fun MutableList<DialogAction>.neutralButton(textRes: Int, onClick: (DialogState) -> Unit) {
    add(DialogAction(textRes, DialogActionType.NEUTRAL, onClick))
}

/**
 * Replaces options with a new list on each call, in the same way dialogButtons replaces buttons.
 */
fun DialogState.dialogOptions(block: MutableList<DialogOption>.() -> Unit) {
    val list = ArrayList<DialogOption>()
    list.block()
    options = list
}

fun MutableList<DialogAction>.positiveButton(textRes: Int, onClick: (DialogState) -> Unit = {}) {
    add(DialogAction(textRes, DialogActionType.POSITIVE, onClick))
}

/**
 * Assigning the new state replaces whatever value the host's dialog held before.
 */
fun DialogHost.showDialog(block: DialogState.() -> Unit) {
    val state = DialogState()
    state.block()
    dialog.value = state
}
