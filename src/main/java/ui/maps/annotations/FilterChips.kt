/*
 * Builds the Compose UI for filtering map annotations by category. A filter row shows a heading
 * and one chip per filter, and a chip is selected when its category id is in the current config.
 * filterMenu reads the config from a holder's flow and hands it, with the holder's callbacks, to
 * the menu content, while filterPanel draws its card only while selected. Config changes leave
 * through callbacks and are not stored here.
 */
package ui.maps.annotations

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.res.stringResource
import com.talsatro.R
import androidx.compose.material3.FilterChip
import androidx.compose.ui.unit.dp
import app.ui.compose2.MyFlowRowForChips
import app.ui.compose2.spacerHeight8
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.MaterialTheme
import app.compose.AnnouncementsLambda
import com.talsatro.base.api.models.MapAnnotationCategory

@Composable
internal fun ColumnScope.filterRow(
    config: AnnotationFilterConfig,
    label: String,
    onConfigChanged: (AnnotationFilterConfig) -> Unit,
    filters: List<AnnotationFilter>,
) {
    BasicText(text = label, style = MaterialTheme.typography.h6)
    spacerHeight8()
    MyFlowRowForChips {
        filters.forEach { f ->
            val selected = f.categoryId in config.items
            categoryChip(
                label = f.label,
                category = f.category,
                selected = selected,
                onClick = AnnouncementsLambda(onConfigChanged, config, f, 1),
            )
        }
    }
    spacerHeight8()
}

@Composable
internal fun filterMenu(handler: FilterStateHolder) {
    val contentState =
        handler.settingsFlow.collectAsState(initial = AnnotationFilterConfig())
    ConfigContentLambda(
        config = contentState.value,
        enabled = handler.enabledState.value == true,
        onAction = handler::hideMenu,
        onSelect = handler::onConfigChanged,
    )()
}

@Composable
internal fun filterPanel(
    config: AnnotationFilterConfig,
    selected: Boolean,
    onClick: () -> Unit,
    onChange: (AnnotationFilterConfig) -> Unit
) {
    // When not selected, nothing is composed, so the card and its Done button disappear entirely.
    if (selected) {
        Card(Modifier.padding(16.dp)) {
            Column(Modifier.padding(16.dp)) {
                PopUpCardContentLambda(config, onChange)(this)
                TextButton(onClick = onClick) { Text(stringResource(R.string.action_done)) }
            }
        }
    }
}

@Composable
internal fun categoryChip(
    modifier: Modifier = Modifier,
    label: String,
    category: MapAnnotationCategory?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        label = { FilterChipLabelLambda(label)() },
        leadingIcon = { AnnotationIconLambda(category)() },
    )
}
