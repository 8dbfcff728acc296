/*
 * Builds Material-styled text fields from one shared BasicTextField wrapper that draws the
 * foundation text field inside Material's TextFieldDecorationBox. ValueField, ReadOnlyTextField,
 * MultilineTextField and InputFields.LabeledTextField each choose colours, modifiers, keyboard
 * settings and line limits, then delegate to that wrapper. The wrapper resolves the text colour,
 * pads for a label, paints the background and enforces Material's minimum size. It gives one
 * interaction source to both the inner field and the decoration box, so focus drives the label and
 * indicator. The file-level opt-in covers the experimental Material APIs these calls use.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.R

/**
 * Read-only field that shows [value] and reacts to clicks on the whole field.
 */
@Composable
fun ValueField(
    modifier: Modifier,
    value: String,
    icon: ImageVector? = null,
    singleLine: Boolean = true,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    backgroundColor: Color = MaterialTheme.colors.background,
    textStyle: TextStyle = MaterialTheme.typography.button,
    onClick: () -> Unit
) {
    // The field below is disabled, so taps reach this clickable modifier on the caller's modifier
    // and never start text editing.
    val clickableModifier = modifier.clickable(onClick = onClick)
    // The field is always disabled, so the disabled text and indicator colours are the ones
    // actually drawn; setting them keeps the value readable instead of faded.
    val colors = TextFieldDefaults.textFieldColors(
        disabledTextColor = MaterialTheme.colors.onSurface,
        backgroundColor = backgroundColor,
        disabledIndicatorColor = MaterialTheme.colors.onSurface.copy(alpha = 0.42f)
    )
    // With no icon the slot stays null and the decoration box reserves no leading space.
    val leadingIcon: (@Composable () -> Unit)? = if (icon == null) {
        null
    } else {
        { Icon(imageVector = icon, contentDescription = null) }
    }
    // onValueChange is ignored: the shown text only changes when the caller passes a new value.
    BasicTextField(
        value = value,
        onValueChange = {},
        modifier = clickableModifier,
        enabled = false,
        readOnly = true,
        textStyle = textStyle,
        leadingIcon = leadingIcon,
        singleLine = singleLine,
        colors = colors,
        contentPadding = contentPadding
    )
}

/**
 * Shared wrapper behind every field here; it shares its name with the foundation composable, which
 * is why that one is called by full name below.
 */
@Composable
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle,
    label: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: CornerBasedShape = MaterialTheme.shapes.small,
    colors: TextFieldColors,
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding()
) {
    // An unspecified text colour falls back to the colour given by the field colours.
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // Merging the resolved colour into the style means the inner field always gets a concrete
    // colour, whether the caller's style had one or not.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // Leave room above the field for the floating label.
    val labelModifier = if (label != null) modifier.padding(top = 8.dp) else modifier
    // Padding comes before the background, so the 8dp gap above a labelled field stays unpainted;
    // defaultMinSize keeps short or empty fields at Material's minimum width and height.
    val fieldModifier = labelModifier
        .background(colors.backgroundColor(enabled).value, shape)
        .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight)
    // The same interactionSource goes to the field and its decoration box, so focus and press
    // states float the label and recolour the indicator; the cursor always uses the non-error
    // colour.
    androidx.compose.foundation.text.BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError = false).value),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                label = label,
                leadingIcon = leadingIcon,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}

/**
 * Disabled, read-only field with a label that spans the full width.
 */
@Composable
fun ReadOnlyTextField(
    value: String,
    label: String,
    textStyle: TextStyle = MaterialTheme.typography.body1
) {
    val fieldModifier = Modifier.fillMaxWidth()
    val textColor = MaterialTheme.colors.onBackground
    // The label is drawn at 80% of the onBackground colour so it sits visually below the value.
    val labelColor = MaterialTheme.colors.onBackground.copy(alpha = 0.8f)
    val indicatorColor = MaterialTheme.colors.onSurface.copy(alpha = 0.42f)
    val colors = TextFieldDefaults.textFieldColors(
        disabledTextColor = textColor,
        backgroundColor = MaterialTheme.colors.surface,
        disabledIndicatorColor = indicatorColor,
        disabledLabelColor = labelColor
    )
    // singleLine keeps its false default, so a long value wraps onto up to 10 lines before it is
    // cut off.
    BasicTextField(
        value = value,
        onValueChange = {},
        modifier = fieldModifier,
        enabled = false,
        readOnly = true,
        textStyle = textStyle,
        label = { Text(label) },
        maxLines = 10,
        colors = colors
    )
}

/**
 * Editable multi-line field with a label. No "done" action is offered, so Enter starts a new line
 * and the onDone handler below does not run.
 */
@Composable
fun MultilineTextField(
    value: String,
    label: String,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    onFocusChanged: (FocusState) -> Unit = {},
    onValueChange: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The height is fixed at 100dp, while maxLines below caps the text at 4 lines.
    val sizeModifier = Modifier.height(100.dp).fillMaxWidth()
    // Keyed on the callback, so a new wrapper lambda is made only when the caller passes a
    // different onFocusChanged.
    val focusChangedHandler: (FocusState) -> Unit = remember(onFocusChanged) { { focusState -> onFocusChanged(focusState) } }
    val focusModifier = sizeModifier.onFocusChanged(focusChangedHandler)
    // Sentence capitalisation makes the keyboard start each sentence in upper case.
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.None
    )
    val keyboardActions = KeyboardActions(onDone = {
        focusManager.clearFocus()
        keyboardController?.hide()
    })
    // Only the focused label takes the app's secondary text colour; other states keep Material
    // defaults.
    val focusedLabelColor = colorResource(R.color.secondary_text)
    val colors = TextFieldDefaults.textFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        focusedLabelColor = focusedLabelColor
    )
    // Enabled and editable by default, so each keystroke goes straight to the caller's
    // onValueChange.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = focusModifier,
        textStyle = textStyle,
        label = { Text(label) },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = 4,
        colors = colors
    )
}

/**
 * The kit's fields under the name callers use (InputFields.LabeledTextField).
 */
object InputFields {
    /**
     * A full-width field labelled [label] showing [text] (null shows an empty field). Without
     * [onValueChange] it is the read-only field; with one it takes input, typed as [options] say.
     */
    @Composable
    fun LabeledTextField(
        text: String?,
        label: String,
        textStyle: TextStyle?,
        options: KeyboardOptions?,
        onValueChange: ((String) -> Unit)?
    ) {
        // A null style falls back to body1, the same default ReadOnlyTextField uses.
        val style = textStyle ?: MaterialTheme.typography.body1
        // The presence of a change handler alone chooses the mode: for example, text = null with
        // no handler gives ReadOnlyTextField("", label, body1), which is disabled and full width.
        if (onValueChange == null) {
            ReadOnlyTextField(text ?: "", label, style)
        } else {
            // The editable branch keeps the wrapper defaults: enabled, multi-line, no line limit
            // and no leading icon, with null options meaning KeyboardOptions.Default.
            BasicTextField(
                value = text ?: "",
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = style,
                label = { Text(label) },
                keyboardOptions = options ?: KeyboardOptions.Default,
                colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.background)
            )
        }
    }
}
