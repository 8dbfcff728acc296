package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.DrawerState
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects [flow] while the screen's lifecycle is at least [minActiveState]; collection stops
 * below it and starts again when it is reached.
 */
@Composable
fun <T> CollectWithLifecycle(
    flow: Flow<T>,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
) {
    val owner = LocalLifecycleOwner.current
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(flow, owner, minActiveState) {
        owner.repeatOnLifecycle(minActiveState) {
            flow.collect { currentAction(it) }
        }
    }
}

/** One-off events of a view model, handled while the screen is started. */
@Composable
fun <T> ObserveEvents(flow: Flow<T>, onEvent: suspend (T) -> Unit) {
    CollectWithLifecycle(flow, Lifecycle.State.STARTED, onEvent)
}

/** Closes the drawer with its animation, in [scope]. */
fun closeDrawer(drawerState: DrawerState, scope: CoroutineScope) {
    scope.launch { drawerState.close() }
}

/**
 * Shows [dialog] while its showDialog is true: title, message, [content], the options (picked per
 * its choices and widget) and the buttons, each of which gets the dialog.
 */
@Composable
fun ShowMyComposeDialog(dialog: DialogBuilder, content: @Composable () -> Unit = {}) {
    if (!dialog.showDialog.value) return
    val title = dialog.title ?: dialog.titleRes?.let { stringResource(it) }
    val message = dialog.message ?: dialog.messageRes?.let { stringResource(it) }
    AlertDialog(
        onDismissRequest = {
            if (dialog.allowDismiss) {
                dialog.showDialog.value = false
                dialog.onDismiss()
            }
        },
        title = title?.let { { Text(it) } },
        text = {
            Column {
                message?.let { Text(it) }
                content()
                dialog.options?.forEachIndexed { index, option ->
                    DialogOptionRow(dialog, index, option)
                }
            }
        },
        buttons = {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
                dialog.buttons.sortedBy { it.type.ordinal }.reversed().forEach { button ->
                    TextButton(onClick = { button.onPress(dialog) }) {
                        Text(stringResource(button.textRes))
                    }
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = dialog.allowDismiss, dismissOnClickOutside = dialog.allowDismiss),
    )
}

@Composable
private fun DialogOptionRow(dialog: DialogBuilder, index: Int, option: DialogOption) {
    val multiple = dialog.choices != ChoiceType.SINGLE
    val selected = if (multiple) index in dialog.selectedOptions.value else dialog.selectedOption.value == index
    val onClick = {
        if (multiple) {
            val picked = dialog.selectedOptions.value
            dialog.selectedOptions.value = if (index in picked) picked - index else picked + index
        } else {
            dialog.selectedOption.value = index
            dialog.onOptionSelected(index, dialog.extraInfo)
        }
    }
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        when (dialog.widget) {
            WidgetType.RADIO -> RadioButton(selected = selected, onClick = onClick)
            WidgetType.CHECKBOX -> Checkbox(checked = selected, onCheckedChange = { onClick() })
            WidgetType.NONE -> Unit
        }
        Text(if (option.textRes != 0) stringResource(option.textRes) else option.text)
    }
}

/**
 * A stop's address: recipient, street lines, then city and zip; each part can be left out.
 */
@Composable
fun AddressLines(
    stop: StopDisplay,
    showName: Boolean = true,
    showLine1: Boolean = true,
    showLine2: Boolean = true,
    showZip: Boolean = true,
    showCity: Boolean = true,
) {
    Column {
        if (showName) stop.recipient?.let { Text(it) }
        if (showLine1) Text(stop.streetAddress)
        if (showLine2) stop.streetAddressTwo?.takeIf { it.isNotBlank() }?.let { Text(it) }
        val cityLine = listOfNotNull(
            stop.city.takeIf { showCity },
            stop.zip.takeIf { showZip },
        ).joinToString(" ")
        if (cityLine.isNotBlank()) Text(cityLine)
    }
}
