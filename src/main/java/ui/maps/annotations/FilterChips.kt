package ui.maps.annotations

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.StopConstants
import app.graphics.ColorUtils
import app.ui.compose2.MyFlowRowForChips
import app.ui.compose2.spacerHeight8
import app.ui2.BasicText
import app.ui2.MaterialTheme
import app.ui2.PanelLayout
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
                onClick = { onConfigChanged(config.copy(items = config.items.withFilter(f.categoryId))) },
            )
        }
    }
    spacerHeight8()
}

@Composable
internal fun filterMenu(handler: FilterStateHolder) {
    // Until the settings flow emits, the panel shows a default AnnotationFilterConfig.
    val contentState =
        handler.settingsFlow.collectAsState(initial = AnnotationFilterConfig())
    filterPanel(
        selected = handler.enabledState.value,
        config = contentState.value,
        onClick = handler::hideMenu,
        onChange = handler::onConfigChanged,
    )
}

@Composable
internal fun filterPanel(
    config: AnnotationFilterConfig,
    selected: Boolean,
    onClick: () -> Unit,
    onChange: (AnnotationFilterConfig) -> Unit
) {
    // Whether the popup shows comes from enabledState, not from the config.
    selectionPopupBox(selected, StopConstants.action_filter, onClick, false) {
        PopUpCardContent(config, onChange)
    }
}

@Composable
internal fun categoryChip(
    modifier: Modifier = Modifier,
    label: String,
    category: MapAnnotationCategory,
    selected: Boolean,
    onClick: () -> Unit,
) {
    PanelLayout.DrawPanel(
        selected, onClick, modifier, false, null,
        rememberButtonColors(
            toggledColor = ColorUtils.color(0xff0277bdL),
        ),
        label = { FilterChipLabel(label) },
        icon = { AnnotationIcon(annotationIcon(category)) },
    )
}
