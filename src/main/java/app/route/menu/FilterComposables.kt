/*
 * Renders the stop filter sheet and its parts. FilterMenuContent hands the open flag, title and
 * favorites flag to StopSheet, filling one slot with an optional dialog taken from windowOptions
 * and the other with the sort/filter card. FilterChipRowContent draws a heading and one selectable
 * chip per filter; a tap reports a new config upward instead of changing the current one.
 * FilterCountLabel shows a tappable chip with the number of matching stops, and it is visible only
 * while that count is not null.
 */
package app.route.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.R
import app.sheet.StopSheet
import app.manager.StopFilter
import app.ui.AnimateVisible
import app.ui.ColoredChip
import app.ui.compose2.DialogBuilder
import app.ui.DialogHost
import app.ui.compose2.MyFlowRowForChips
import theme.SectionSpacer
import app.ui.compose2.ChipComponents.SelectableChip
import com.talsatro.base.api.models.StopFilterConfig

@Composable
fun FilterMenuContent(
    config: StopFilterConfig,
    filter: Boolean,
    windowOptions: MutableState<DialogBuilder?>,
    expanded: Boolean,
    hasFavorites: Boolean,
    onDismiss: () -> Unit,
    onConfigChange: (StopFilterConfig) -> Unit,
    openOptions: () -> Unit,
) {
    StopSheet(filter, R.string.action_filter, onDismiss, hasFavorites, {
        // windowOptions is read on every recomposition, so DialogHost appears as soon as a
        // DialogBuilder is stored and disappears when the value is set back to null.
        val options = windowOptions.value
        if (options != null) {
            DialogHost(options)
        }
    }, {
        StopSortFilterCardContent(expanded, config, onConfigChange, openOptions)
    })
}

/**
 * Labelled row of chips, one per filter; each chip toggles its filter in the config.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.FilterChipRowContent(
    config: StopFilterConfig,
    labelResId: Int,
    onConfigChange: (StopFilterConfig) -> Unit,
    filters: List<StopFilter>,
) {
    Text(stringResource(labelResId), style = MaterialTheme.typography.h6)
    SectionSpacer()
    MyFlowRowForChips {
        filters.forEach {
            val label = stringResource(it.labelResId)
            // The chip's selected state comes only from the config passed in, so the chip changes
            // only after the caller feeds back the config that flipId produced.
            SelectableChip(text = label, selected = config.isSelected(it.typeId), onClick = {
                onConfigChange(config.flipId(it.typeId))
            })
        }
    }
    SectionSpacer()
}

@Composable
fun FilterCountLabel(modifier: Modifier, resultCount: Int?, onClick: () -> Unit) {
    AnimateVisible(resultCount != null, modifier) {
        // Falls back to 0 so the plural lookup always receives an Int.
        val count = resultCount ?: 0
        // The count is passed twice: first to choose the plural form, then as the format argument,
        // so a count of 3 picks the plural form and inserts 3 into the text.
        ColoredChip(
            pluralStringResource(R.plurals.filter_stop_format, count, count),
            Color(0xFF0277BD),
            Color.White,
            null,
            onClick = onClick,
        )
    }
}
