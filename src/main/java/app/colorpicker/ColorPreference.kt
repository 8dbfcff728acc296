package app.colorpicker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.DialogBuilder

/** The colours the picker offers before the shades of the current one (ARGB). */
val presetColors: List<Int> = listOf(
    0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
    0xFF009688, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548
).map { it.toInt() }

/** One HSL-to-RGB channel: the component plus the lightness offset, scaled to 0..[scale]. */
internal fun channel(component: Float, offset: Float, scale: Float): Int = Math.round((component + offset) * scale)

/** A round swatch of [color], [sizeDp] wide; the selected one has the thicker ring. */
@Composable
fun ColorSwatch(color: Color, sizeDp: Float, selected: Boolean, onClick: () -> Unit) {
    Canvas(
        modifier = Modifier.padding(4.dp).size(sizeDp.dp).clickable(onClick = onClick),
        onDraw = CanvasDividerDrawer(color, MaterialTheme.colors.onSurface, selected)
    )
}

/** Picks a shade from the hue row: it becomes the selection and is saved like a preset colour. */
class ShadeSelectAction(private val builder: DialogBuilder, private val colorValue: Int) : () -> Unit {
    override fun invoke() {
        builder.selectedOption.value = colorValue
        builder.onOptionSelected(colorValue, builder.extraInfo)
    }
}

/**
 * The body of the colour picker dialog that [ColorPreferenceRow] opens: the preset colours, then
 * shades of the colour last picked from them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColorPickerContent(dialogState: DialogBuilder) {
    val selected = remember(dialogState) { mutableIntStateOf(dialogState.selectedOption.value) }
    Column(Modifier.padding(horizontal = 16.dp)) {
        FlowRow { ColorPaletteItems(dialogState, dialogState.selectedOption.value, selected)(this) }
        FlowRow { HuePaletteContent(selected, dialogState)(this) }
    }
}

/**
 * A settings row for a colour preference stored under [title]: its help text and a swatch of
 * [color]. A click (while enabled and not loading) opens the picker in [dialogState]; a pick is
 * saved through [onColorChange].
 */
@Composable
fun ColorPreferenceRow(
    title: String,
    helpRes: Int,
    dialogState: MutableState<DialogBuilder?>,
    loadingState: Boolean,
    controlEnabled: Boolean,
    color: Long,
    onColorChange: (String, Any) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = controlEnabled && !loadingState, onClick = DialogOpener(color, dialogState, onColorChange, title))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.subtitle1)
            Text(stringResource(helpRes), style = MaterialTheme.typography.caption)
        }
        ColorSwatch(Color(color), 35f, false) {}
    }
}
