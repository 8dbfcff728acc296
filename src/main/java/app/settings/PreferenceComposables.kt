/*
 * Builds the rows of a Compose Material 3 settings screen (switch, toggle, radio-style and
 * dialog-backed choice rows), plus a group header and a scrolling column to hold them. Each row
 * lays out through PreferenceRow and draws its text with PreferenceText and PreferenceSummary,
 * passing its own checked down as their enabled, so a row that cannot be clicked is also drawn in
 * the disabled color. Rows keep no state: clicks hand the label and requested value to a callback,
 * or write a new OptionsDialogState into the caller's dialogState. The caller must recompose with
 * the new values, and -1 means "no string resource" throughout.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.LocalAppTheme
import app.ui.compose2.MapUtils
import app.ui.compose2.OptionsDialogState

// Nothing is shown when enabled is false; checked controls clickability and text colors.
@Composable
fun SwitchPreference(
    enabled: Boolean = true,
    checked: Boolean = true,
    titleRes: Int,
    iconRes: Int = -1,
    summary: String? = null,
    onClick: () -> Unit = {},
) {
    if (!enabled) return
    // iconRes is used as the summary's resource id, so -1 with a null summary leaves a title-only
    // row; passing checked=false down means the primary highlight color is never used.
    PreferenceRow(modifier = Modifier.clickable(enabled = checked, onClick = onClick)) {
        Column(modifier = Modifier.weight(1f)) {
            PreferenceText(titleRes = titleRes, checked = false, enabled = checked)
            PreferenceSummary(summaryRes = iconRes, summary = summary, checked = false, enabled = checked)
        }
    }
}

@Composable
fun PreferenceCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    titleRes: Int,
    iconRes: Int = -1,
    checked: Boolean,
    onToggle: (String, Boolean) -> Unit,
    content: @Composable (Boolean) -> Unit,
) {
    // flag=true gives the title and summary the primary color whenever the row is clickable; the
    // card's checked becomes the switch state, and the background precedes PreferenceRow's padding
    // so it fills the padded area.
    TogglePreference(
        modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
        enabled = enabled,
        label = label,
        titleRes = titleRes,
        iconRes = iconRes,
        flag = true,
        content = checked,
        onToggle = onToggle,
    )
    // Runs even when enabled=false has hidden the toggle row, and gets the current checked value
    // so the caller can show dependent settings.
    content(checked)
}


@Composable
fun ValuePreference(
    label: String,
    enabled: Boolean = true,
    checked: Boolean = true,
    titleRes: Int,
    iconRes: Int,
    flag: Boolean,
    value: Any,
    onClick: (String, Any) -> Unit,
) {
    if (!enabled) return
    // Row and radio report the same (label, value) pair, so tapping an already selected row still
    // fires onClick; flag is both the radio's selected state and the text highlight.
    PreferenceRow(modifier = Modifier.clickable(enabled = checked) { onClick(label, value) }) {
        Column(modifier = Modifier.weight(1f)) {
            PreferenceText(titleRes = titleRes, checked = flag, enabled = checked)
            PreferenceSummary(summaryRes = iconRes, checked = flag, enabled = checked)
        }
        RadioButton(selected = flag, onClick = { onClick(label, value) }, enabled = checked)
    }
}

@Composable
fun PaddedColumn(
    paddingValues: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Scroll precedes padding, so the padding scrolls with the content; IntrinsicSize.Max sizes
    // the column to its widest child's maximum intrinsic width.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = content
    )
}

@Composable
fun GroupTitle(
    enabled: Boolean = true,
    title: String,
    titleRes: Int,
    content: @Composable () -> Unit,
) {
    if (!enabled) return
    // A titleRes of -1 falls back to the plain string, e.g. titleRes=-1, title="Sound" shows
    // "Sound".
    Text(
        text = titleRes.takeIf { it != -1 }?.let { stringResource(it) } ?: title,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
    )
    content()
}

@Composable
fun PreferenceRow(
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The caller's clickable or background comes before this padding, so the touch and background
    // areas include the 24dp/16dp insets.
    Row(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@Composable
fun PreferenceSummary(
    summaryRes: Int,
    summary: String? = null,
    checked: Boolean = false,
    enabled: Boolean,
) {
    // A valid summaryRes wins over summary, so summary is shown only when summaryRes is -1.
    if ((summary == null) && (summaryRes == -1)) return
    Text(
        text = summaryRes.takeIf { it != -1 }?.let { stringResource(it) } ?: summary.orEmpty(),
        modifier = Modifier.padding(top = 4.dp),
        color = when {
            // Disabled outranks checked: enabled=false with checked=true still uses the disabled
            // color.
            !enabled -> LocalAppTheme.current.onBackgroundDisabled
            checked -> MaterialTheme.colorScheme.primary
            else -> LocalAppTheme.current.onSurfaceVariant
        },
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun PreferenceText(
    titleRes: Int,
    checked: Boolean = false,
    enabled: Boolean,
) {
    Text(
        text = stringResource(titleRes),
        color = when {
            !enabled -> LocalAppTheme.current.onBackgroundDisabled
            checked -> MaterialTheme.colorScheme.primary
            else -> LocalAppTheme.current.value.onSurface
        },
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
    )
}

@Composable
fun MappedPreference(
    label: String,
    titleRes: Int,
    iconRes: Int = -1,
    enabled: Boolean = true,
    checked: Boolean = true,
    dialogState: MutableState<OptionsDialogState?>,
    options: Map<Int, Any>,
    selectedOption: Any?,
    onSelect: (String, Any) -> Unit,
) {
    if (!enabled) return
    // Clicking opens the options dialog instead of selecting directly.
    PreferenceRow(
        modifier = Modifier.clickable(enabled = checked) {
            dialogState.value = OptionsDialogState(label, titleRes, options, selectedOption, onSelect)
        }
    ) {
        Column(modifier = Modifier.weight(1f)) {
            PreferenceText(titleRes = titleRes, checked = false, enabled = checked)
            // The option keys serve as string resource ids: the key found for selectedOption is
            // shown as the current choice, and a null lookup becomes -1, which hides this line.
            PreferenceSummary(
                summaryRes = MapUtils.findKeyByValue(options, selectedOption) ?: -1,
                checked = false,
                enabled = checked
            )
            PreferenceSummary(summaryRes = iconRes, checked = false, enabled = checked)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TogglePreference(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = true,
    label: String,
    titleRes: Int,
    iconRes: Int = -1,
    summary: String? = null,
    flag: Boolean = false,
    content: Boolean,
    onToggle: (String, Boolean) -> Unit,
) {
    if (!enabled) return
    // The row click asks for the inverse of content while the switch reports its new value; the
    // switch only moves once the caller recomposes with the updated content.
    PreferenceRow(modifier = modifier.clickable(enabled = checked) { onToggle(label, !content) }) {
        Column(modifier = Modifier.weight(1f)) {
            PreferenceText(titleRes = titleRes, checked = flag, enabled = checked)
            PreferenceSummary(summaryRes = iconRes, summary = summary, checked = flag, enabled = checked)
        }
        // Keep the switch at its natural size inside the row.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Switch(checked = content, onCheckedChange = { onToggle(label, it) }, enabled = checked)
        }
    }
}
